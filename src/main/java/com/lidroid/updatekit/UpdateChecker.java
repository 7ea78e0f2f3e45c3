/*
 * Starts UpdateService by an explicit intent from any Context; checkUpdate returns without waiting
 * for the check.
 */
package com.lidroid.updatekit;

import android.content.Context;
import android.content.Intent;

/**
 * Entry point for an update check: the service asks the update server and offers a newer version.
 */
public class UpdateChecker {
	public static void checkUpdate(Context context) {
		context.startService(new Intent(context, UpdateService.class));
	}
}
