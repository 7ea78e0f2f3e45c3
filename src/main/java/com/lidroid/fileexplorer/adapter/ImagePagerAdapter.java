/*
 * ViewPager adapter that gives each page a Volley NetworkImageView, which loads
 * PluginConstant.URL_LOCATION followed by that page's entry in urls. The view itself is the page
 * key, so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.lidroid.fileexplorer.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.lidroid.fileexplorer.util.PluginConstant;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private String[] urls;
    private ImageLoader imageLoader;
    private NetworkImageView currentImage;

    /**
     * 构造函数
     * 
     * @param context
     *            上下文
     * @param urls
     *            图片地址
     * @param imageLoader
     *            图片加载器
     */
    public ImagePagerAdapter(Context context, String[] urls, ImageLoader imageLoader) {
        this.context = context;
        this.urls = urls;
        this.imageLoader = imageLoader;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }

    @Override
    public int getCount() {
        // A null urls array yields an empty pager instead of a NullPointerException.
        return urls != null ? urls.length : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // currentImage is overwritten on every call, so it holds the last page created, which
        // ViewPager may have built for an offscreen neighbour.
        currentImage = new NetworkImageView(context);
        currentImage.setImageUrl(PluginConstant.URL_LOCATION + urls[position], imageLoader);
        ((ViewPager) container).addView(currentImage);
        return currentImage;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
