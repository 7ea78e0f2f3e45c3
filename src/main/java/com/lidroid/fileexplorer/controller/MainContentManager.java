/*
 * Process-wide singleton that lets other classes reach the MainActivity and its layout without
 * holding the activity themselves. setActivity must be called before switchFragment, resetContent,
 * hasBackStack or getContentContainer, which all forward to that activity and throw
 * NullPointerException while it is unset. The root view is only stored and returned.
 */
package com.lidroid.fileexplorer.controller;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.fileexplorer.MainActivity;
import com.lidroid.fileexplorer.R;

/**
 * 主界面布局控制器
 */
public class MainContentManager {

  private MainContentManager() {
  }

  private MainActivity activity;

  private View rootView;

  private static MainContentManager instance = null;

  /**
   * 每次其他类进行布局调用时通过此获取
   */
  public static MainContentManager getInstance() {
    // Double-checked: the unlocked test skips locking once the instance exists, and the second
    // test inside the lock stops two threads from both constructing it.
    if (instance == null) {
      // 防止多线程同步问题
      synchronized (MainContentManager.class) {
        if (instance == null) {
          instance = new MainContentManager();
        }
      }
    }
    return instance;
  }

  /**
   * 切换到主fragment
   *
   * @param fragmentToShow
   */
  public void switchFragment(Fragment fragmentToShow) {
    activity.switchContent(fragmentToShow);
  }

  /**
   * app初始时的设置
   *
   * @param activity
   */
  public void setActivity(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * 获取上下文对象
   */
  public FragmentActivity getActivity() {
    return this.activity;
  }

  /**
   * 获取根View
   */
  public View getRootView() {
    return rootView;
  }

  /**
   * 需要改变布局或者回到布局最顶部调用
   */
  public void resetContent() {
    activity.resetContent();
  }

  /**
   * 是否有可返回的内容
   */
  public boolean hasBackStack() {
    return activity.hasBackStack();
  }

  /**
   * 获取view控制容器
   */
  public ViewGroup getContentContainer() {
    // The overlay MainActivity lays over the content for the fly-to-drawer animation.
    return (ViewGroup) activity.findViewById(R.id.animatedAbsoluteLayout);
  }

  public ViewGroup getAnimationLayout() {
    // Returns the same ViewGroup as getContentContainer, looked up again on every call.
    return getContentContainer();
  }

  /**
   * 设置主布局
   *
   * @param rootView
   */
  public void setRootView(View rootView) {
    this.rootView = rootView;
  }
}
