/*
 * Declares no methods; CloudService.getDownloader returns this type.
 */
package com.lidroid.fileexplorer.cloud;

public interface Downloader {
}
