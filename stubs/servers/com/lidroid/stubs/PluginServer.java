package com.lidroid.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the plugin server (no real host exists), on loopback. It serves the plugins
 * published to it, in the JSON the plugin screens read:
 * <ul>
 * <li>{@code GET /api/v1.0/plugins/?sdk=N&lang=CC&page=P}: {"error":0,"data":[…]}, the plugins that run
 * on sdk N, PAGE_SIZE per page, each {id, label, pkg_name, url, icon, developer, free, version_code,
 * version_name, brief, size}.</li>
 * <li>{@code GET /api/v1.0/plugin/?id=N&lang=CC}: {"error":0,"data":{"extra":{id, label, locale,
 * description, brief, history}, "plugin":{id, label, pkg_name, url, icon, developer, free,
 * android_sdk, virsion_code, version_name, order, state, size}, "images":[…]}}; an unknown id gets 404.</li>
 * <li>the icon and screenshots at the relative paths given there ({@code /icon/<id>.png},
 * {@code /image/<id>/<n>.png}), and the APK at the absolute url ({@code /apk/<pkg_name>-<version_code>.apk}).</li>
 * </ul>
 * While {@link #setDown(boolean) down} every request gets 503. The app finds it through the system
 * property {@code lidroid.plugin.server}, which it reads once (the first time it builds a plugin
 * address), so {@link #shared()} keeps one server per class loader and sets the property as it
 * starts it.
 */
public class PluginServer extends LoopbackServer<PluginServer> {

	public static final String PROPERTY = "lidroid.plugin.server";
	public static final int PAGE_SIZE = 20;

	/** One plugin on offer. */
	public static class Listing {
		public int id;
		public String label;
		public String packageName;
		public String developer;
		public boolean free = true;
		public int androidSdk = 1;
		public int versionCode = 1;
		public String versionName = "1.0";
		public String brief;
		public String description;
		public String history = "";
		public byte[] icon;
		public List<byte[]> images = new ArrayList<byte[]>();
		public byte[] apk;
	}

	private static PluginServer shared;

	private final Map<Integer, Listing> listings = new LinkedHashMap<Integer, Listing>();
	private volatile boolean down;

	/** The server of this class loader, started on first use; the property points at it. */
	public static synchronized PluginServer shared() throws IOException {
		if (shared == null) {
			shared = new PluginServer().start();
		}
		System.setProperty(PROPERTY, shared.baseUrl());
		return shared;
	}

	/** Offers the plugin (replacing one with its id). */
	public synchronized void publish(Listing listing) {
		listings.put(listing.id, listing);
	}

	/** Offers nothing and answers again. */
	public synchronized void reset() {
		listings.clear();
		down = false;
	}

	public void setDown(boolean down) {
		this.down = down;
	}

	public void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String path = uri.getPath();
		Map<String, String> query = query(uri.getRawQuery());
		try {
			if (down) {
				send(exchange, 503, "text/plain", new byte[0]);
			} else if (path.equals("/api/v1.0/plugins/")) {
				send(exchange, 200, "application/json", listJson(query).getBytes("UTF-8"));
			} else if (path.equals("/api/v1.0/plugin/")) {
				Listing l = find(Integer.parseInt(query.get("id")));
				if (l == null)
					send(exchange, 404, "text/plain", new byte[0]);
				else
					send(exchange, 200, "application/json", detailJson(l, query.get("lang")).getBytes("UTF-8"));
			} else {
				byte[] file = file(path);
				if (file == null)
					send(exchange, 404, "text/plain", new byte[0]);
				else
					send(exchange, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png", file);
			}
		} catch (NumberFormatException e) {
			send(exchange, 400, "text/plain", new byte[0]);
		} finally {
			exchange.close();
		}
	}

	private synchronized Listing find(int id) {
		return listings.get(id);
	}

	private synchronized String listJson(Map<String, String> query) {
		int sdk = query.containsKey("sdk") ? Integer.parseInt(query.get("sdk")) : Integer.MAX_VALUE;
		int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
		List<Listing> fits = new ArrayList<Listing>();
		for (Listing l : listings.values())
			if (l.androidSdk <= sdk)
				fits.add(l);
		StringBuilder sb = new StringBuilder("{\"error\":0,\"data\":[");
		int from = (page - 1) * PAGE_SIZE;
		for (int i = Math.max(0, from); i < fits.size() && i < from + PAGE_SIZE; i++) {
			Listing l = fits.get(i);
			if (i > from)
				sb.append(',');
			sb.append("{\"id\":").append(l.id)
					.append(",\"label\":").append(quote(l.label))
					.append(",\"pkg_name\":").append(quote(l.packageName))
					.append(",\"url\":").append(quote(apkUrl(l)))
					.append(",\"icon\":").append(quote(iconPath(l)))
					.append(",\"developer\":").append(quote(l.developer))
					.append(",\"free\":").append(l.free)
					.append(",\"version_code\":").append(l.versionCode)
					.append(",\"version_name\":").append(quote(l.versionName))
					.append(",\"brief\":").append(quote(l.brief))
					.append(",\"size\":").append(l.apk.length).append('}');
		}
		return sb.append("]}").toString();
	}

	private String detailJson(Listing l, String lang) {
		StringBuilder sb = new StringBuilder("{\"error\":0,\"data\":{\"extra\":{\"id\":").append(l.id)
				.append(",\"label\":").append(quote(l.label))
				.append(",\"locale\":").append(quote(lang == null ? "" : lang))
				.append(",\"description\":").append(quote(l.description))
				.append(",\"brief\":").append(quote(l.brief))
				.append(",\"history\":").append(quote(l.history))
				.append("},\"plugin\":{\"id\":").append(l.id)
				.append(",\"label\":").append(quote(l.label))
				.append(",\"pkg_name\":").append(quote(l.packageName))
				.append(",\"url\":").append(quote(apkUrl(l)))
				.append(",\"icon\":").append(quote(iconPath(l)))
				.append(",\"developer\":").append(quote(l.developer))
				.append(",\"free\":").append(l.free)
				.append(",\"android_sdk\":").append(l.androidSdk)
				.append(",\"virsion_code\":").append(l.versionCode)
				.append(",\"version_name\":").append(quote(l.versionName))
				.append(",\"order\":").append(l.id)
				.append(",\"state\":1")
				.append(",\"size\":").append(l.apk.length)
				.append("},\"images\":[");
		for (int i = 0; i < l.images.size(); i++)
			sb.append(i > 0 ? "," : "").append(quote("/image/" + l.id + "/" + i + ".png"));
		return sb.append("]}}").toString();
	}

	private String apkUrl(Listing l) {
		return baseUrl() + "/apk/" + l.packageName + "-" + l.versionCode + ".apk";
	}

	private static String iconPath(Listing l) {
		return "/icon/" + l.id + ".png";
	}

	private synchronized byte[] file(String path) {
		for (Listing l : listings.values()) {
			if (path.equals(iconPath(l)))
				return l.icon;
			if (path.equals("/apk/" + l.packageName + "-" + l.versionCode + ".apk"))
				return l.apk;
			for (int i = 0; i < l.images.size(); i++)
				if (path.equals("/image/" + l.id + "/" + i + ".png"))
					return l.images.get(i);
		}
		return null;
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		send(exchange, code, body);
	}
}
