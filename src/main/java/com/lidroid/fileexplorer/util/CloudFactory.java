/*
 * Factory for cloud paths, backed by a static map from account prefix to CloudService. Services
 * are registered and unregistered by prefix. responseTo extracts a path's prefix and answers only
 * if a service is registered for it. create looks the service up again to build a CloudFile. All
 * access to the map synchronizes on the map itself.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.os.Bundle;

import com.lidroid.fileexplorer.cloud.CloudService;
import com.lidroid.fileexplorer.model.CloudFile;
import com.lidroid.fileexplorer.model.FileBase;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers for "cloud://<user>:<id>" paths whose account has a registered service, and builds a
 * CloudFile on that service.
 */
public class CloudFactory implements FileFactory.Factory {

	private static final String KEY_SERVICE = "service_key";

	/**
	 * Same prefix as CloudFile's: "cloud://user:id" of "cloud://user:id:/a/b".
	 */
	private static final Pattern prefixPattern = Pattern.compile("^(cloud://[^:]+:[^:/]+)");

	private static final HashMap<String, CloudService> services = new HashMap<String, CloudService>();

	public static void registerService(String uri, CloudService service) {
		synchronized (services) {
			services.put(uri, service);
		}
	}

	public static void unregisterService(String uri) {
		synchronized (services) {
			services.remove(uri);
		}
	}

	@Override
	public Bundle responseTo(String path) {
		Matcher m = prefixPattern.matcher(path);
		if (!m.find()) {
			return null;
		}
		synchronized (services) {
			if (!services.containsKey(m.group(1))) {
				return null;
			}
		}
		Bundle options = new Bundle();
		options.putString(KEY_SERVICE, m.group(1));
		return options;
	}

	@Override
	public FileBase create(Context context, Bundle options, String path) {
		CloudService service;
		synchronized (services) {
			// The service is looked up at this moment rather than carried in the Bundle, so if the
			// prefix was unregistered after responseTo, CloudFile receives null.
			service = services.get(options.getString(KEY_SERVICE));
		}
		return new CloudFile(service, context, path);
	}
}
