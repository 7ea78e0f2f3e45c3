/*
 * Callback handed a Request to adjust, passed to OAuthService.getAccessToken.
 */
package com.lidroid.oauth;

public abstract class RequestTuner {
	public abstract void tune(Request request);
}
