package com.lidroid.fileexplorer.cloud;

/**
 * Thrown by a service for an operation it does not offer, e.g. getOutputStream when it only
 * uploads through its Uploader. Unchecked, as CloudService declares no exceptions.
 */
public class NotSupportException extends RuntimeException {
}
