/*
 * Fetches a file, or reuses a saved copy, and starts any download on a separate thread. One
 * constructor sets up a thumbnail fetch, which uses a "thumb__" name prefix and the thumbnail URL.
 * The other sets up a full download and picks its URL from the request type. Both place the save
 * directory under external storage and create it if it is missing. fetch() reports an existing
 * file to the callback at once; otherwise it signals the start and launches a thread chosen by
 * isOriginal, passing it this object.
 */
package com.tencent.tauth;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class ImageDownloader {
	
	
    String fileName;  
    String fileId;   
	String saveDir;   
	DownloadCallback callback;  
	long sizeLimit;   
	ShareContext client;  
	String requestUrl; 
    boolean  isOriginal; 
    String thumbKey;
     int retryCount = 10;
    private int requestType;	
    /**
     * Bound to the main looper, so work posted through it runs on the UI thread.
     */
    Handler mainHandler = new MainThreadHandler(this,Looper.getMainLooper());

    String sourceUrl;
    String cacheKey;
    String mediaTitle;
    String mediaName;
    String thumbUrl;
   	int mediaType;
	
	private final static int TYPE_NONE = 0;
	private final static int TYPE_PHOTO = 1;
	private final static int TYPE_MUSIC = 2;
	private final static int TYPE_VIDEO = 3;
	
	private static final String PHOTO_URL = "https://graph.qq.com/weiyun/download_photo";  	// 下载原图地址
	private static final String THUMB_URL = "https://graph.qq.com/weiyun/get_photo_thumb";   // 获取图片缩略图地址
	private static final String MUSIC_URL = "https://graph.qq.com/weiyun/download_music";	// 下载歌曲地址
	private static final String VIDEO_URL = "https://graph.qq.com/weiyun/download_video";
	private static final String PLACEHOLDER_ID = "222222";
	
	public ImageDownloader(ShareContext client, String fileId, String thumbKey, String saveDir,String fileName, DownloadCallback callback){
		super();
		// Concatenating with an empty string turns a null id into the text "null" instead of null.
		this.fileId = fileId+"";
		this.thumbKey = thumbKey;
		this.callback = callback;
		this.fileName = "thumb__" + fileName;
		this.client = client;
		this.isOriginal = false;
		this.saveDir =  Environment.getExternalStorageDirectory() + "/" +  saveDir;
		File savePath = new File(this.saveDir);
    	if(!savePath.exists()){
    		savePath.mkdirs();
    	}
		// Thumbnail mode always uses request type 1001 with THUMB_URL, unlike the full-download
		// mapping where 1001 means the photo URL.
		requestType = 1001;
		requestUrl = THUMB_URL;		
	}
	
	public ImageDownloader(ShareContext client, String fileId, int requestType, int sizeLimit,String saveDir,String fileName, DownloadCallback callback){
		super();
		this.fileId = fileId+"";
		this.callback = callback;
		this.sizeLimit = sizeLimit;
		this.fileName = fileName;
		this.isOriginal = true;
		
		this.client = client;
		this.saveDir =  Environment.getExternalStorageDirectory() + "/" +  saveDir;
		File savePath = new File(this.saveDir);
    	if(!savePath.exists()){
    		savePath.mkdirs();
    	}
		this.requestType = requestType;
		// Only 1001, 1002 and 1004 map to a URL; any other type leaves requestUrl null.
		switch(this.requestType){
		case 1001:
			requestUrl = PHOTO_URL;
			break;
		case 1002:
			requestUrl = MUSIC_URL;
			break;
		case 1004:
			requestUrl = VIDEO_URL;
			break;
		}
	}
	
	private void startFullDownload(){
		FullDownloadThread task = new FullDownloadThread(this);
		task.start();
	}
	
	final void startThumbDownload(){
		ThumbDownloadThread task = new ThumbDownloadThread(this);
		task.start();
	}
	
    // Uses the saved file when present, otherwise starts a download
    public void fetch() {
    	
    	
    	// For thumbnails the looked-up name already has the thumb__ prefix, so a thumbnail and an
    	// original with the same name do not collide.
    	File file = new File(saveDir, fileName);
    	if (file.exists()){ 
       		
    		callback.onFileReady(saveDir + "/" + fileName);
    		
    	}else{ 
    		callback.onDownloadStart();
    		if (isOriginal) {
    			startFullDownload();
    		} else {
    			startThumbDownload();
    		}
    	}
    	
    }
    	
}
