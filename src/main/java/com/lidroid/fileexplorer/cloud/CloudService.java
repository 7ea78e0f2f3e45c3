package com.lidroid.fileexplorer.cloud;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Back-end operations addressed by full path strings. Context is taken only by the methods that
 * return display text or an icon.
 */
public interface CloudService {

    /**
     * Returns a List, so a caller must handle both an empty list and null.
     */
    List<Meta> list(String dir);

    Meta getMeta(String path);

    UserInfo getUserInfo();

    /**
     * The has* methods stand beside getUserInfo, getThumb, search and getShare. Nothing here links
     * each pair, so an implementation must keep them consistent.
     */
    boolean hasUserInfo();

    Quota getQuota();

    String getTips(Context context);

    /**
     * 缩略图
     *
     * @param path 路径
     * @return Bitmap
     */
    Bitmap getThumb(String path);

    boolean hasThumb();

    /**
     * 搜索
     *
     * @param keyword 关键字
     * @return 搜索结果
     */
    List<Meta> search(String keyword);

    boolean hasSearch();

    /**
     * 重命名
     *
     * @param path    文件全路径
     * @param newName 新文件名
     * @return 操作是否成功
     */
    boolean rename(String path, String newName);

    /**
     * 删除
     *
     * @param path path
     * @return 操作是否成功
     */
    boolean delete(String path);

    /**
     * 复制
     *
     * @param fromPath srcPath
     * @param toPath   desPath
     * @return 操作是否成功
     */
    boolean copy(String fromPath, String toPath);

    /**
     * 剪切
     *
     * @param fromPath srcPath
     * @param toPath   desPath
     * @return 操作是否成功
     */
    boolean move(String fromPath, String toPath);

    /**
     * 获取文件输入流
     *
     * @param path   文件全路径
     * @param offset 偏移位置
     * @return 输入流
     */
    InputStream getInputStream(String path, long offset);

    /**
     * 获取文件输出流
     *
     * @param path     文件全路径
     * @param fileSize 文件大小
     * @return 文件写入流
     */
    OutputStream getOutputStream(String path, long fileSize);

    /**
     * 关闭文件输出流
     *
     * @param output 文件写入流
     */
    void closeOutputStream(OutputStream output);

    /**
     * 上传
     *
     * @return 上传执行类
     */
    Uploader getUploader();

    /**
     * 下载
     *
     * @return 下载执行类
     */
    Downloader getDownloader();

    /**
     * 新建文件夹
     *
     * @param path 文件夹全路径
     * @return 操作是否成功
     */
    boolean mkDir(String path);

    String getShare(String path);

    boolean hasShare();

    Drawable getIcon(Context context);

    String getLabel(Context context);
}
