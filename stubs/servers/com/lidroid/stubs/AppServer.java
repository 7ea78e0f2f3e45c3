package com.lidroid.stubs;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the recommended-apps server (its hosts are placeholders), on loopback. It offers the
 * apps published to it. {@code GET /apiv1.0/apps/<sdk>/} answers a JSON array of the apps that run
 * on that sdk (api_level at most sdk), each {"name", "package_name", "version_code",
 * "version_name", "api_level", "size", "update_time", "description", "file", "icon"}, where file
 * and icon are paths on this server ({@code /files/<n>.apk}, {@code /icons/<n>.png}) serving the
 * app's package and icon. Point the app at it with the system properties
 * {@code lidroid.apps.server} (the list) and {@code lidroid.appstore.server} (files and icons),
 * both {@link #baseUrl()}.
 */
public class AppServer extends LoopbackServer<AppServer> {

	static class App {
		String name;
		String packageName;
		int versionCode;
		String versionName;
		int apiLevel;
		String description;
		long updateTime;
		byte[] apk;
		byte[] icon;
	}

	private final List<App> apps = new ArrayList<App>();

	/** Offers an app that runs from apiLevel on; icon may be null. */
	public synchronized void publish(String name, String packageName, int versionCode, String versionName, int apiLevel,
			String description, byte[] apk, byte[] icon) {
		App app = new App();
		app.name = name;
		app.packageName = packageName;
		app.versionCode = versionCode;
		app.versionName = versionName;
		app.apiLevel = apiLevel;
		app.description = description;
		app.updateTime = System.currentTimeMillis() / 1000;
		app.apk = apk;
		app.icon = icon;
		apps.add(app);
	}

	public void handle(HttpExchange exchange) throws IOException {
		String[] parts = exchange.getRequestURI().getPath().split("/", -1);
		try {
			if (parts.length == 5 && parts[1].equals("apiv1.0") && parts[2].equals("apps") && parts[4].isEmpty()) {
				int sdk = Integer.parseInt(parts[3]);
				JSONArray list = new JSONArray();
				synchronized (this) {
					for (int i = 0; i < apps.size(); i++) {
						App app = apps.get(i);
						if (app.apiLevel > sdk)
							continue;
						JSONObject item = new JSONObject();
						item.put("name", app.name);
						item.put("package_name", app.packageName);
						item.put("version_code", app.versionCode);
						item.put("version_name", app.versionName);
						item.put("api_level", app.apiLevel);
						item.put("size", app.apk.length);
						item.put("update_time", app.updateTime);
						item.put("description", app.description);
						item.put("file", "/files/" + i + ".apk");
						if (app.icon != null)
							item.put("icon", "/icons/" + i + ".png");
						list.put(item);
					}
				}
				send(exchange, 200, list.toString().getBytes("UTF-8"));
			} else if (parts.length == 3 && (parts[1].equals("files") || parts[1].equals("icons"))) {
				byte[] body = null;
				int dot = parts[2].indexOf('.');
				synchronized (this) {
					int i = Integer.parseInt(dot < 0 ? parts[2] : parts[2].substring(0, dot));
					if (i >= 0 && i < apps.size())
						body = parts[1].equals("files") ? apps.get(i).apk : apps.get(i).icon;
				}
				send(exchange, body == null ? 404 : 200, body == null ? new byte[0] : body);
			} else {
				send(exchange, 404, new byte[0]);
			}
		} catch (NumberFormatException e) {
			send(exchange, 400, new byte[0]);
		} catch (JSONException e) {
			send(exchange, 500, new byte[0]);
		} finally {
			exchange.close();
		}
	}
}
