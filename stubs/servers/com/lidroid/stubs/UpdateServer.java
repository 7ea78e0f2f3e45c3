package com.lidroid.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the update kit's update server (no real host exists), on loopback. It serves the
 * releases published to it. {@code GET /api/<package>/<versionCode>/<sdk>/} answers 200 with
 * {"version_code", "version_name", "update_log", "url"} when a release of the package is newer than
 * the caller's versionCode, else 204; the url is {@code /apk/<package>-<versionCode>.apk} here, which
 * serves the release's bytes. Point the app at it with the system property
 * {@code lidroid.update.server} = {@link #baseUrl()}.
 */
public class UpdateServer extends LoopbackServer<UpdateServer> {

	static class Release {
		int versionCode;
		String versionName;
		String log;
		byte[] apk;
	}

	private final Map<String, Release> releases = new HashMap<String, Release>();

	/** Makes a release of the package available. */
	public synchronized void publish(String packageName, int versionCode, String versionName, String log, byte[] apk) {
		Release release = new Release();
		release.versionCode = versionCode;
		release.versionName = versionName;
		release.log = log;
		release.apk = apk;
		releases.put(packageName, release);
	}

	public void handle(HttpExchange exchange) throws IOException {
		String[] parts = exchange.getRequestURI().getPath().split("/", -1);
		Release release;
		synchronized (this) {
			release = parts.length > 2 ? releases.get(parts[2]) : null;
		}
		try {
			if (parts.length == 6 && parts[1].equals("api") && release != null) {
				// /api/<package>/<versionCode>/<sdk>/
				int callerVersion = Integer.parseInt(parts[3]);
				if (release.versionCode <= callerVersion) {
					exchange.sendResponseHeaders(204, -1);
					return;
				}
				String json = "{\"version_code\":" + release.versionCode
						+ ",\"version_name\":" + quote(release.versionName)
						+ ",\"update_log\":" + quote(release.log)
						+ ",\"url\":" + quote(baseUrl() + "/apk/" + parts[2] + "-" + release.versionCode + ".apk") + "}";
				send(exchange, 200, json.getBytes("UTF-8"));
			} else if (parts.length == 3 && parts[1].equals("apk")) {
				Release found = null;
				synchronized (this) {
					for (Map.Entry<String, Release> e : releases.entrySet())
						if (parts[2].equals(e.getKey() + "-" + e.getValue().versionCode + ".apk"))
							found = e.getValue();
				}
				if (found == null)
					send(exchange, 404, new byte[0]);
				else
					send(exchange, 200, found.apk);
			} else if (parts.length == 6 && parts[1].equals("api")) {
				exchange.sendResponseHeaders(204, -1);
			} else {
				send(exchange, 404, new byte[0]);
			}
		} catch (NumberFormatException e) {
			send(exchange, 400, new byte[0]);
		} finally {
			exchange.close();
		}
	}
}
