/*
 * Serves Volley requests without HTTP: a subclass turns the request URL into bytes, which are
 * wrapped unchanged as a status 200 response.
 */
package com.android.volley.toolbox;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public abstract class ImageWorker implements Network {

	@Override
	public final NetworkResponse performRequest(Request<?> request) throws VolleyError {
		byte[] bytes = processData(request.getUrl());
		// A null result from processData is the only failure signal and becomes a bare
		// VolleyError.
		if (bytes == null) {
			throw new VolleyError();
		}
		Map<String, String> responseHeaders = new HashMap<String, String>();
		// Only cacheable requests get a header; 3600 * 24 * 30 * 12 gives a max-age of 31104000
		// seconds (360 days), which fits in an int.
		if (request.shouldCache()) {
			responseHeaders.put(
					"Cache-Control", 
					"public, max-age=" + 3600 * 24 * 30 * 12
					);
		}
		return new NetworkResponse(200, bytes, responseHeaders, false);
	}

	protected abstract byte[] processData(String url);

}
