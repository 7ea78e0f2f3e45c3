/*
 * Classifies the active connection as wifi, mobile data, roaming or unavailable, and reports
 * through a NetworkResult callback whether network work may go ahead. Wifi is accepted at once,
 * and no network shows an error dialog offering the wifi settings. Mobile data or roaming shows a
 * warning dialog unless the user has already agreed, which is remembered as use_data in the
 * network_settings preferences. checkWifi accepts wifi alone, and the two broadcast receivers
 * rerun these checks for a fragment while it is still added.
 */
package com.lidroid.fileexplorer.util;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.actionbarsherlock.app.SherlockFragment;
import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.app.AlertDialogBuilder;

import java.lang.ref.WeakReference;

public class NetworkUtil {

    public static interface NetworkResult {
        void onResult(int result);
    }

    public static final int RESULT_WAIT = 1;

    public static final int RESULT_OK = 2;

    public static final int RESULT_FAIL = 3;

    /**
     * Returned when background data is turned off too, not only when nothing is connected.
     */
    public static final int NETWORK_UNAVAILABLE = -1;

    public static final int NETWORK_WIFI = 1;

    public static final int NETWORK_DATA = 2;

    public static final int NETWORK_ROAMING = 3;

    /**
     * getNetworkState returns only the four NETWORK_ values, so one branch always runs; result may
     * be null, in which case the outcome is only shown, not reported.
     */
    public static void checkNetworkStateAndShowDialog(final Context context, final NetworkResult result) {
        final int networkState = getNetworkState(context);

        if (networkState == NETWORK_WIFI) {
            if (result != null) {
                result.onResult(NetworkUtil.RESULT_OK);
            }
        } else if (networkState == NETWORK_UNAVAILABLE) {
            showNetworkErrorDialog(context, result);
        } else if (networkState == NETWORK_DATA || networkState == NETWORK_ROAMING) {
            SharedPreferences sp = context.getSharedPreferences("network_settings", Context.MODE_PRIVATE);
            boolean useWap = sp.getBoolean("use_data", false);

            // Once the warning dialog has been accepted, mobile data and roaming pass straight
            // through with RESULT_OK.
            if (!useWap) {
                showNetworkWarningDialog(context, result);
            } else {
                if (result != null) {
                    result.onResult(NetworkUtil.RESULT_OK);
                }
            }
        }
    }

    public static void checkWifi(final Context context, final NetworkResult result) {
        final int nCheck = NetworkUtil.getNetworkState(context);

        // Anything but wifi, mobile data included, shows the error dialog.
        if (nCheck == NETWORK_WIFI) {
            if (result != null) {
                result.onResult(NetworkUtil.RESULT_OK);
            }
        } else {
            showNetworkErrorDialog(context, result);
        }
    }

    public static int getNetworkState(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        int state = NETWORK_UNAVAILABLE;
        // A null NetworkInfo means no active network; with the background data setting off, an
        // existing connection is treated as unavailable as well.
        if (networkInfo != null && connectivityManager.getBackgroundDataSetting()) {

            int nType = networkInfo.getType();

            if (nType == ConnectivityManager.TYPE_WIFI) {
                state = NETWORK_WIFI;
            } else {
                // Types other than wifi and mobile leave state at NETWORK_UNAVAILABLE.
                if (nType == ConnectivityManager.TYPE_MOBILE) {
                    if (telephonyManager.isNetworkRoaming()) {
                        state = NETWORK_ROAMING;
                    } else {
                        state = NETWORK_DATA;
                    }
                }
            }
        } else {
            state = NETWORK_UNAVAILABLE;
        }

        return state;
    }

    public static void showNetworkErrorDialog(final Context context, final NetworkResult result) {

        AlertDialog dialog = new AlertDialogBuilder(context).create();
        dialog.setTitle(R.string.network);
        dialog.setMessage(context.getString(R.string.tips_for_network_unavailable));

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // The positive button opens the system wifi settings and reports RESULT_WAIT,
                // because no connection exists yet; the negative button reports RESULT_FAIL. Both
                // buttons share this one listener and are told apart by which.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    context.startActivity(intent);
                }

                if (result != null) {
                    result.onResult(
                            which == DialogInterface.BUTTON_POSITIVE ? NetworkUtil.RESULT_WAIT : NetworkUtil.RESULT_FAIL);
                }
            }

        };

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), listener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), listener);
        dialog.show();
    }

    public static void showNetworkWarningDialog(final Context context, final NetworkResult result) {

        AlertDialog dialog = new AlertDialogBuilder(context).create();
        dialog.setTitle(R.string.network);

        dialog.setMessage(context.getString(R.string.tips_for_network_data));

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // Accepting stores use_data=true with a synchronous commit, so later checks skip
                // this dialog, and the callback gets RESULT_OK; cancel stores nothing and reports
                // RESULT_FAIL.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    SharedPreferences sp = context.getSharedPreferences("network_settings", Context.MODE_PRIVATE);
                    sp.edit().putBoolean("use_data", true).commit();
                }

                if (result != null) {
                    result.onResult(
                            which == DialogInterface.BUTTON_POSITIVE ? NetworkUtil.RESULT_OK : NetworkUtil.RESULT_FAIL);
                }
            }

        };

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), listener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), listener);
        dialog.show();
    }

    /**
     * Reruns the full network check on each broadcast it is registered for. The fragment is held
     * through a WeakReference so the receiver does not keep it alive. The check is skipped once
     * the fragment is gone or no longer added, so no dialog opens for a fragment off screen.
     */
    public static class NetworkReceiver extends BroadcastReceiver {
        WeakReference<SherlockFragment> fragmentRef;
        NetworkResult result;

        public NetworkReceiver(SherlockFragment fragment, NetworkResult result) {
            fragmentRef = new WeakReference<SherlockFragment>(fragment);
            this.result = result;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            SherlockFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                NetworkUtil.checkNetworkStateAndShowDialog(context, result);
            }
        }
    }

    /**
     * Works like NetworkReceiver but runs checkWifi, so anything other than wifi leads to the
     * error dialog.
     */
    public static class WifiReceiver extends BroadcastReceiver {
        WeakReference<SherlockFragment> fragmentRef;
        NetworkResult result;

        public WifiReceiver(SherlockFragment fragment, NetworkResult result) {
            fragmentRef = new WeakReference<SherlockFragment>(fragment);
            this.result = result;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            SherlockFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                NetworkUtil.checkWifi(context, result);
            }
        }
    }

}
