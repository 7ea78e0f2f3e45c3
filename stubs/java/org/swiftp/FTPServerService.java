package org.swiftp;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import org.apache.ftpserver.ConnectionConfigFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.swiftp.server.CmdPASS;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SwiFTP's FTPServerService (not published as a library), written from its callers
 * and serving for real through Apache FtpServer. Started, it shares the external storage on the
 * port given to {@link #setPort}, shows the subclass's notification while it runs, and sends the
 * broadcast "FTPSERVICESTATE" with "state" = "started", then "stoped" when it stops. Only
 * "anonymous" logs in, and only while {@link CmdPASS#isAnonymousLogin} is set. It listens on every
 * address unless the system property "lidroid.ftp.address" names one (tests use 127.0.0.1).
 */
public abstract class FTPServerService extends Service {

    private static final String TAG = "FTPServerService";
    private static final int NOTIFICATION_ID = 0x46545053;

    private static int port;
    private static volatile FtpServer server;

    public static boolean isRunning() {
        return server != null && !server.isStopped();
    }

    public static void setPort(int port) {
        FTPServerService.port = port;
    }

    public int getPort() {
        return port;
    }

    protected abstract Notification buildServiceNotification();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isRunning()) {
            try {
                server = createServer();
                server.start();
            } catch (FtpException e) {
                Log.e(TAG, "cannot start on port " + port, e);
                server = null;
                stopSelf();
                return START_NOT_STICKY;
            }
            startForeground(NOTIFICATION_ID, buildServiceNotification());
            sendState("started");
        }
        return START_STICKY;
    }

    private FtpServer createServer() throws FtpException {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setPort(port);
        listener.setServerAddress(System.getProperty("lidroid.ftp.address"));
        factory.addListener("default", listener.createListener());

        ConnectionConfigFactory config = new ConnectionConfigFactory();
        config.setAnonymousLoginEnabled(CmdPASS.isAnonymousLogin);
        factory.setConnectionConfig(config.createConnectionConfig());

        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        if (CmdPASS.isAnonymousLogin) {
            BaseUser anonymous = new BaseUser();
            anonymous.setName("anonymous");
            anonymous.setHomeDirectory(Environment.getExternalStorageDirectory().getAbsolutePath());
            List<Authority> authorities = new ArrayList<Authority>();
            authorities.add(new WritePermission());
            anonymous.setAuthorities(authorities);
            users.save(anonymous);
        }
        factory.setUserManager(users);
        return factory.createServer();
    }

    @Override
    public void onDestroy() {
        FtpServer running = server;
        server = null;
        if (running != null) {
            running.stop();
            stopForeground(true);
        }
        sendState("stoped");
        super.onDestroy();
    }

    private void sendState(String state) {
        Intent intent = new Intent("FTPSERVICESTATE");
        intent.putExtra("state", state);
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
