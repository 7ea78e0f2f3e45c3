/*
 * Controls an FTP server service from a screen showing Wi-Fi state and the server address.
 * onActivityCreated stores the activity as context and builds the panel. onStart registers
 * receivers for Wi-Fi and connectivity changes, an "FTPSERVICESTATE" broadcast and media unmounts,
 * then calls refreshState, and onStop unregisters the same three receivers. startServer picks a
 * random or fixed port according to PortUtils and starts FTPServerService, stopServer stops it,
 * and refreshState sets the labels, icons, button and address from the Wi-Fi state.
 */
package com.lidroid.fileexplorer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.fileexplorer.app.AppHolder;
import com.lidroid.fileexplorer.util.Analytics;
import com.lidroid.fileexplorer.util.DialogHelper;
import com.lidroid.fileexplorer.util.PortUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Random;

import org.swiftp.FTPServerService;

public class RemoteFragment extends BaseFragment {

	/**
	 * Static, so the port chosen in the latest startServer call is what refreshState shows in the
	 * address, even in a new instance.
	 */
	static int serverPort;
	TextView wlanStateText,addressHintText;

	ImageView wlanImage;

	TextView addressText;

	TextView serverStateView;

	LinearLayout startButton;
    
	WifiStateReceiver wifiReceiver;

	MediaStateReceiver mediaReceiver;

	FtpStateReceiver ftpStateReceiver;
	
	private LinearLayout contentLayout3;
	Random random = new Random();
	/**
	 * Used when the random-port setting is off.
	 */
	private int defaultPort=2121;
	private View rootView;
	
	final void startServer() {
		Context context = this.context;
		Intent intent = new Intent(context,FTPServerService.class);
		boolean random = PortUtils.isRandomPort(
				getActivity());
		if (random) {
			// nextInt(2000) gives 0 to 1999, so the random port lies between 4000 and 5999; for
			// example, a draw of 137 gives 4137.
			serverPort = this.random.nextInt(2000) + 4000;
		} else {
			serverPort = defaultPort;
		}
		// The port is passed before the start check, so it is set whether or not the service is
		// started; the service is started only when the no-argument FTPServerService.a() returns
		// false.
		FTPServerService.a(serverPort);
		if(!FTPServerService.a()) {
			// The warning is only a toast shown when external storage isn't mounted; the service
			// is started either way.
			showStorageWarning();
			context.startService(intent);
		}
	}

	private void showStorageWarning() {
		
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast warning = Toast.makeText(context,
					R.string.storage_warning, Toast.LENGTH_LONG);
			warning.setGravity(Gravity.CENTER, 0, 0);
			warning.show();
		} 
	}

	final void stopServer() {
		Context context = this.context;
		Intent intent = new Intent(context, FTPServerService.class);
		context.stopService(intent);
	}

	final String getLocalIpAddress() {
		// context is set in onActivityCreated, so calling this any earlier throws the
		// NullPointerException here.
		if(context==null){
			throw new NullPointerException("Global context is null");
		}
		Context context = this.context;
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		String address = null;
		boolean wifiConnected = isWifiConnected();
		if (wifiConnected) {
			WifiInfo connectionInfo = wifiManager.getConnectionInfo();
			int ipAddress = connectionInfo.getIpAddress();
			// A reported IP of 0 yields null, and so does Wi-Fi that isn't connected.
			address = (ipAddress == 0) ? null : intToInetAddress(ipAddress).toString();
		}
		return address;
	}

	/**
	 * Needs the views from onActivityCreated, which Android runs before onStart, the first caller.
	 * Without Wi-Fi the start button is made unclickable; with it, the boolean from
	 * FTPServerService.a() chooses between the running and stopped labels.
	 */
	private void refreshState(boolean isWifiEnabled) {
		Context context = this.context;
		SharedPreferences sharedPreferences = context.getSharedPreferences("ConnectInfo", 0);
	    if (isWifiEnabled) {
	    	 wlanStateText.setText(context.getResources().getText(
				R.string.wlan_ok));
			 wlanImage.setImageResource(R.drawable.wifi_on);
	       startButton.setClickable(true);
	       final boolean ftpServiceRunning = FTPServerService.a();
	       if (ftpServiceRunning) {
	    	   addressHintText.setText(context.getResources().getText(
						R.string.openftp_str_ok));
	    	serverStateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pause, 0, 0, 0);
	       	serverStateView.setText(context.getResources().getText(
						R.string.ftp_stop));
	       	addressText.setVisibility(View.VISIBLE);
	       	ftpUrl = "ftp:/" + this.getLocalIpAddress() + ":"
	       				+ serverPort;
	       	addressText.setText(ftpUrl);
	       }
	       else {
	    	   addressHintText.setText(context.getResources().getText(
						R.string.openftp_str));
	    	   serverStateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.start, 0, 0, 0);
	    	   serverStateView.setText(context.getResources().getText(
						R.string.ftp_open));
	    	   addressText.setVisibility(View.INVISIBLE);
	       }
	    } else {
	       wlanStateText.setText(context.getResources().getText(
					R.string.wlan_no1));
		 	wlanImage.setImageResource(R.drawable.wifi_off);
		 	serverStateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		 	serverStateView.setText(context.getResources().getText(
					R.string.ftp_no));
		 	addressText.setVisibility(View.INVISIBLE);
	       	startButton.setClickable(false);
	      }
	}

	public boolean isWifiConnected() {
		if(context==null){
			throw new NullPointerException("Global context is null");
		}
		Context context = this.context;
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		// The Wi-Fi adapter must be enabled and the Wi-Fi network must also report connected;
		// enabled but not yet connected returns false.
		if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
			ConnectivityManager connManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiInfo = connManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (wifiInfo.isConnected()) {
				return true;
			}
		}
		return false;
	}

	String ftpUrl;
	private Context context;

	/**
	 * Shifts right by 8*i bits and keeps the low byte, so i = 0 gives the least significant byte.
	 */
	public byte extractByte(int ip, int i) {
		return (byte) (ip >> i * 8);
	}

	/**
	 * Bytes are taken lowest first, matching the little-endian int from WifiInfo.getIpAddress:
	 * 0x0501A8C0 gives C0, A8, 01, 05, that is 192.168.1.5.
	 */
	public InetAddress intToInetAddress(int hostAddress) {
		byte[] addressBytes = { extractByte(hostAddress, 0),
				extractByte(hostAddress, 1), extractByte(hostAddress, 2), extractByte(hostAddress, 3) };
		InetAddress address = null;
		try {
			address = InetAddress.getByAddress(addressBytes);
		} catch (UnknownHostException e) {
		}
		return address;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		contentLayout3 = (LinearLayout)v.findViewById(R.id.content);
        
        // The panel itself is added in onActivityCreated, not here; only the content layout
        // reference is kept.
        setToolbarVisibility(View.GONE);
        return v;
	}
	
	@Override
	protected void onActionButtonClick() {
		if (!AppHolder.getInstance().isMenuShowing()) {
			AppHolder.getInstance().showMenu(null);
		} else {
            Dialog dialog = DialogHelper.createDialog(getActivity(), new Handler());
            dialog.show();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		wifiReceiver = new WifiStateReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Each receiver is created anew on every start and must be the same instance passed to
		// unregisterReceiver in onStop; the refreshState call below sets the initial state before
		// any broadcast arrives.
		context.registerReceiver(wifiReceiver, filter);
		ftpStateReceiver = new FtpStateReceiver(this);
		IntentFilter filterFtpState = new IntentFilter();
		filterFtpState.addAction("FTPSERVICESTATE");
		context.registerReceiver(ftpStateReceiver, filterFtpState);
		mediaReceiver = new MediaStateReceiver(this);
		IntentFilter filterMedia = new IntentFilter();
		filterMedia.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		filterMedia.addDataScheme("file");
		context.registerReceiver(mediaReceiver, filterMedia);
		boolean wifiConnected = isWifiConnected();
		refreshState(wifiConnected);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
       
		context = getActivity();
        setIconRes(R.drawable.title_menu);
        setTitleText(getActivity().getString(R.string.ftp_manage));
        getActionList().removeAllViews();
        
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.remoteframe, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        rootView.setLayoutParams(params);
        contentLayout3.addView(rootView);
        wlanStateText = (TextView)rootView.findViewById(R.id.wlanState);
        wlanImage = (ImageView)rootView.findViewById(R.id.wlanImage);
        addressHintText = (TextView)rootView.findViewById(R.id.addressPanduan);
        addressText = (TextView)rootView.findViewById(R.id.address);
        startButton = (LinearLayout)rootView.findViewById(R.id.startServer);
        startButton.setOnClickListener(new StartServerClickListener(this));
        serverStateView = (TextView)rootView.findViewById(R.id.serverStateText);
	}
	
	@Override
	public void onStop() {
		// Unregisters before super.onStop, matching the three registrations made in onStart.
		context.unregisterReceiver(wifiReceiver);
		context.unregisterReceiver(ftpStateReceiver);
		context.unregisterReceiver(mediaReceiver);
		super.onStop();
	}
	
	@Override
	public void onResume() {
		Analytics.logEvent(getActivity(), "on_ftp_fragment", "FTP");
		super.onResume();
	}
	
	@Override
	public void n() {
		super.n();
	}
}
