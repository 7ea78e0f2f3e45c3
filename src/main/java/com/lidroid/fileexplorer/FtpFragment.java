/*
 * Screen that starts and stops the FTP service and shows the wifi state, service state and
 * address. onCreateContentView only stores the fl_container view, and onActivityCreated inflates
 * the layout into it, finds the texts and wires the toggle to FtpToggleListener. onStart registers
 * three receivers, for wifi and connectivity, the FTPSERVICESTATE broadcast and media unmounts,
 * and onStop unregisters the same three; all of them lead to updateState. The static port lets the
 * receivers and the address text use the value chosen by the last startServer.
 */
package com.lidroid.fileexplorer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.fileexplorer.service.FTPService;
import com.lidroid.fileexplorer.util.IpUtil;
import com.lidroid.fileexplorer.util.NetworkUtil;
import com.lidroid.fileexplorer.util.PersistenceUtil;
import com.lidroid.fileexplorer.util.Stat;

import java.util.Random;

public class FtpFragment extends BaseContentFragment {

    TextView hintText;
    TextView wifiText;
    /**
     * 开启或者停止服务的文字
     */
    TextView actionText;
    /**
     * 状态：未开启或者已开启
     */
    TextView stateText;
    TextView descText;
    /**
     * 连接的地址
     */
    TextView addressText;
    /**
     * 点击开启或停止FTP服务
     */
    LinearLayout toggleLayout;
    EditText userField;
    EditText passField;
    EditText rootField;

    /**
     * Created anew in each onStart and released in onStop, so unregistering always uses the
     * instances that were registered.
     */
    WifiStateReceiver wifiReceiver;
    FtpStateReceiver ftpStateReceiver;
    MediaUnmountReceiver mediaReceiver;

    LinearLayout buttonLayout;
    Button startButton, stopButton;

    /**
     * The last address built, rebuilt by updateState and by FtpStateReceiver.
     */
    String address;
    Random random = new Random();

    /**
     * Set in onActivityCreated; updateState, startServer and stopServer all use it, so none of
     * them may run before that.
     */
    private Context context;
    private View contentView;
    private ViewGroup container;
    /**
     * Used when the random-port preference is off.
     */
    private int defaultPort = 2121;

    /**
     * 根据WIFI是否可用以及FTP服务状态更新界面
     * 用于广播：监听wifi状态、FTP服务状态；成功启动、停止FTP服务
     *
     * @param wifiAvailable WIFI是否可用
     */
    final void updateState(boolean wifiAvailable) {
        // With wifi on, the state, action and address texts follow FTPService.isRunning(); with
        // wifi off the address is hidden whatever the service state.
        if (wifiAvailable) {
            wifiText.setText(getString(R.string.xset_ftp_wifi_ssid_prefix) + IpUtil.getSSID(getActivity()));
            descText.setText(context.getResources().getText(R.string.xtextview_turn_on_ftp_server_desc));
            toggleLayout.setClickable(true);
            if (FTPService.isRunning()) {
                stateText.setText(context.getResources().getText(R.string.xtextview_ftp_server_state_running));
                actionText.setText(context.getResources().getText(R.string.xtextview_stop_ftp_action));
                addressText.setVisibility(View.VISIBLE);
                // Reads the static port written by startServer, so the shown address matches the
                // port last handed to the service.
                address = "ftp:/" + IpUtil.getLocalIpAddress(context) + ":" + port;
                addressText.setText(address);
            } else {
                stateText.setText(context.getResources().getText(R.string.xtextview_ftp_server_state));
                actionText.setText(context.getResources().getText(R.string.xtextview_start_ftp_action));
                addressText.setVisibility(View.GONE);
            }
        } else {
            wifiText.setText(R.string.xtextview_wifi_not_enabled);
            descText.setText(context.getResources().getText(R.string.xtextview_wifi_not_enabled));
            actionText.setText(context.getResources().getText(R.string.xtextview_wifi_setting));
            addressText.setVisibility(View.GONE);
            // 当wifi不可用时，不让FTP能点击，起到一个禁止FTP的作用
            toggleLayout.setClickable(false);
        }
    }

    /**
     * Static so FtpStateReceiver can read FtpFragment.port without an instance, and so the value
     * outlives this fragment when it is recreated.
     */
    static int port;

    /**
     * 开启FTP服务
     */
    final void startServer() {
        Intent intent = new Intent(context, FTPService.class);
        if (PersistenceUtil.isRandomPort(getActivity())) {
            // nextInt(2000) yields 0 to 1999, so a random port lies between 4000 and 5999; a draw
            // of 137 gives 4137.
            port = random.nextInt(2000) + 4000;
        } else {
            port = defaultPort;
        }
        // The port is set even when the service is already running, in which case startService is
        // skipped.
        FTPService.setPort(port);
        if (!FTPService.isRunning()) {
            // The storage check only warns with a toast; startService is called either way.
            checkStorage();
            context.startService(intent);
        }
    }

    private void checkStorage() {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast toast = Toast.makeText(context, R.string.mounterror, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    final void stopServer() {
        Intent intent = new Intent(context, FTPService.class);
        context.stopService(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        setTitleIcon(R.drawable.title_ftp_server);
        getTitleIcon().setBackgroundResource(R.drawable.frame);
        setTitle(getActivity().getString(R.string.ftp_fragment_title));
        // Keeps the screen on while the action list is shown, and clears any action views left in
        // it by an earlier screen.
        getActionList().setKeepScreenOn(true);
        getActionList().removeAllViews();

        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.ftp_server_main_layout, null);
        ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(contentParams);
        // container comes from onCreateContentView, which must have run before this.
        container.addView(contentView);

        wifiText = (TextView) contentView.findViewById(R.id.tv_wifi_option);
        descText = (TextView) contentView.findViewById(R.id.tv_information_option);
        stateText = (TextView) contentView.findViewById(R.id.tv_button_state_label);
        addressText = (TextView) contentView.findViewById(R.id.tv_address_value);
        toggleLayout = (LinearLayout) contentView.findViewById(R.id.ll_button);
        toggleLayout.setOnClickListener(new FtpToggleListener(this));
        actionText = (TextView) contentView.findViewById(R.id.tv_button_action_label);
        NetworkUtil.checkWifi(getActivity(), null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Replaces itself with a fresh FtpFragment, so views and receivers are rebuilt for the new
        // configuration.
        super.onConfigurationChanged(newConfig);
        ((MainActivity) getActivity()).switchContent(new FtpFragment());
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // Only records the container; returning null leaves the content to be inflated in
        // onActivityCreated.
        container = (ViewGroup) root.findViewById(R.id.fl_container);
        return null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each receiver registered in onStart must be unregistered here, since unregisterReceiver
        // throws for a receiver that is not registered.
        context.unregisterReceiver(wifiReceiver);
        context.unregisterReceiver(ftpStateReceiver);
        context.unregisterReceiver(mediaReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        // Reports an on_ftp_fragment event through Stat each time the screen resumes.
        Stat.event(getActivity(), "on_ftp_fragment", "FTP");
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        wifiReceiver = new WifiStateReceiver(this);
        IntentFilter wifiFilter = new IntentFilter();
        wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Both wifi switching and connectivity changes lead to updateState.
        wifiFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(wifiReceiver, wifiFilter);

        ftpStateReceiver = new FtpStateReceiver(this);
        IntentFilter ftpFilter = new IntentFilter();
        ftpFilter.addAction("FTPSERVICESTATE");
        context.registerReceiver(ftpStateReceiver, ftpFilter);

        mediaReceiver = new MediaUnmountReceiver(this);
        IntentFilter mediaFilter = new IntentFilter();
        mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        // ACTION_MEDIA_UNMOUNTED carries a file: data URI, and a filter without this scheme would
        // not match it.
        mediaFilter.addDataScheme("file");
        context.registerReceiver(mediaReceiver, mediaFilter);
        // Draws the current state at once instead of waiting for the first broadcast.
        updateState(IpUtil.isWifiEnabled(context));
    }
}
