/*
 * Finds the device's local IP address as a string starting with "/". It prefers the address the
 * wifi manager reports for a connected wifi network. Otherwise it falls back to the first
 * non-loopback address found by scanning the network interfaces, a scan that is skipped when the
 * active network is mobile data, so a mobile-only device yields null. isWifiEnabled decides which
 * path getLocalIpAddress takes, and intToInet with byteOfInt turns the wifi manager's packed int
 * into an address; getSSID stands apart and reads the current wifi network name.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

public  class IpUtil {

    /**
     * Returns the host string of the first non-loopback address in interface enumeration order,
     * which may be IPv6 and may belong to any interface. Having no active network (type -1) still
     * runs the scan, while a SocketException or no match gives null.
     */
    private static String getInterfaceIpAddress(Context context) {
        int nettype = getActiveNetworkType(context);
        if (nettype != ConnectivityManager.TYPE_MOBILE) {
            try {
                for (Enumeration<NetworkInterface> en= NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr= intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            return inetAddress.getHostAddress().toString();
                        }
                    }
                }
            } catch (SocketException ex) {
            }
            return null;
        }
        return null;
    }

    private static int getActiveNetworkType(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager
                    .getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                return networkInfo.getType();
            } else {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Picks byte number which (0 = least significant) by shifting right and keeping the low 8 bits
     * in the byte cast; for 0x12345678, which 1 gives 0x56.
     */
    public static byte byteOfInt(int value, int which) {
        int shift = which * 8;
        return (byte) (value >> shift);
    }

    public static String getLocalIpAddress(Context context) {

        if (context == null) {
            throw new NullPointerException("Global context is null");
        }

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        String ip = null;
        if (isWifiEnabled(context)) {
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            // Zero means wifi reports no assigned address, so the interface scan is used and "/"
            // is prepended to match the "/a.b.c.d" form that InetAddress.toString() gives for the
            // host-less address built in the else branch.
            if (ipAddress == 0) {
                ip = getInterfaceIpAddress(context);
                if(ip==null){
                    ip = null;
                }else{
                    ip = "/" + ip;
                }
            } else {
                ip = intToInet(ipAddress).toString();
            }
        } else {
            ip = getInterfaceIpAddress(context);
            if (ip != null) {
                ip = "/" + ip;
            } else {
                ip = null;
            }
        }

        return ip;
    }

    public static String getSSID(Context context) {

        String ssid = "";

        if (context == null) {
            ssid = "";
        } else {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            ssid = (wifiManager.getConnectionInfo() == null) ? ""
                    : wifiManager.getConnectionInfo().getSSID();
        }

        return ssid;
    }

    /**
     * Puts the lowest byte into the first octet, so 0x0100A8C0 becomes bytes C0, A8, 00, 01, that
     * is 192.168.0.1.
     */
    public static InetAddress intToInet(int value) {
        byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            bytes[i] = byteOfInt(value, i);
        }
        try {
            return InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            return null;
        }
    }

    /**
     * True only when the wifi radio is enabled and the wifi network is also connected; a null
     * context gives false.
     */
    public static boolean isWifiEnabled(Context context) {

        if (context == null) {
            return false;
        }

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {

            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (networkInfo.isConnected()) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }
}
