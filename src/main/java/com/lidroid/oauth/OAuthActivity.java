/*
 * Hosts an OAuth sign-in screen built around a WebView. onCreate reads an API class name, a code
 * path and an OAuthConfig from the launching intent, loads that class through its own
 * PathClassLoader, asks it for an OAuthService and starts a VersionCheckTask with the service's
 * version. The WebView gets an OAuthWebViewClient and a WebPictureListener, both handed this
 * activity, and requestAccessToken starts an AccessTokenTask for a request token and verifier. The
 * action bar shows a custom title row that setupActionBar builds and resetViews fills.
 */
package com.lidroid.oauth;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.lidroid.fileexplorer.util.NetworkUtil;
import com.lidroid.fileexplorer.widget.ActionListView;
import com.lidroid.fileexplorer.widget.BreadcrumbView;
import com.lidroid.oauth.api.Api;

import dalvik.system.PathClassLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OAuthActivity extends SherlockFragmentActivity {

    public final static String EXTRA_API_CLASS = "api_class";

    public final static String EXTRA_SOURCE_DIR = "source_dir";

    public final static String EXTRA_CONFIG = "config";

    public final static String EXTRA_ACCESS_TOKEN = "access_token";

    WebView webView;

    Api api;

    OAuthService service;

    Token token;

    OAuthConfig oauthConfig;

    private TextView titleView;

    private ImageView iconView;

    private ActionListView actionListView;

    View rootView;

    /**
     * The app's own loader is the parent, so by parent delegation Api resolves to the same class
     * the app uses, which is what lets the cast to Api in onCreate succeed for the loaded class.
     */
    private Class<?> loadApiClass(String className, String sourceDir) throws ClassNotFoundException {
        ClassLoader parent = getClassLoader();
        final PathClassLoader pathClassLoader = new PathClassLoader(sourceDir, parent);
        Class<?> classToLoad = pathClassLoader.loadClass(className);
        return classToLoad;
    }

    /**
     * JavaScript and file access are enabled and caching is off, so every load fetches the page
     * again; the client and picture listener both receive this activity.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void configureWebView() {
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new OAuthWebViewClient(this));
        webView.setPictureListener(new WebPictureListener(this));
    }

    private void startVersionTask(String addtionalVersion) {
        VersionCheckTask task = new VersionCheckTask(this, addtionalVersion);
        task.execute();
    }

    /**
     * Looks up a public method on the loaded Api by name and by the runtime classes of the
     * arguments, then calls it; a null params array makes getMethod search for a no-argument
     * method.
     */
    private void invokeApiMethod(String methodName, Object... params) {
        Class[] paramTypes = null;
        if (params != null) {
            paramTypes = new Class[params.length];
            for (int i = 0, j = params.length; i < j; i++) {
                // Exact runtime classes are used, so an Integer argument finds only a method
                // declared with Integer, not int or Number, and a null argument matches only an
                // Object parameter.
                paramTypes[i] = params[i] == null ? Object.class : params[i].getClass();
            }
        }
        Class<? extends Api> clazz = api.getClass();
        try {
            // If no method matches, the NoSuchMethodException is swallowed and nothing is called;
            // the other reflection failures are only printed.
            Method method = clazz.getMethod(methodName, paramTypes);
            method.setAccessible(true);
            method.invoke(api, params);
        } catch (NoSuchMethodException e) {
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the default cloud icon and title and clears the action list; it needs the fields
     * that setupActionBar assigns, so it must run after it.
     */
    private void resetViews() {
        iconView.setImageResource(R.drawable.app_cloud_holo_dark);
        titleView.setText(R.string.title_cloud_service);
        actionListView.removeAllViews();
    }

    /**
     * Inflates the navigation row, keeps its title, icon and action list in fields, hides the
     * breadcrumb and installs the row as the only visible action bar content.
     */
    private void setupActionBar() {
        LinearLayout navigationLinearLayout = (LinearLayout)LayoutInflater.from(this).inflate(
                R.layout.actionbar_navigation_title, null);

        titleView = (TextView)navigationLinearLayout.findViewById(R.id.title);
        titleView.setVisibility(View.VISIBLE);
        iconView = (ImageView)navigationLinearLayout.findViewById(R.id.title_filetype_icon);
        actionListView = (ActionListView)navigationLinearLayout.findViewById(R.id.actionview);
        ((BreadcrumbView)navigationLinearLayout.findViewById(R.id.breadcrumb)).setVisibility(View.GONE);

        final ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);

        getSupportActionBar().setCustomView(navigationLinearLayout, params);

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Takes the request token and verifier from the sign-in flow and hands the exchange to
     * AccessTokenTask.
     */
    public void requestAccessToken(Token request, Verifier verifier) {
        AccessTokenTask accessTokenTask = new AccessTokenTask(this, request, verifier);
        accessTokenTask.execute();
    }

    @Override
    public void onBackPressed() {
        // The hint toast is shown before the default back handling finishes the activity.
        Toast.makeText(this, R.string.after_authentication, Toast.LENGTH_SHORT).show();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "fullscreen" shared preference defaults to false when it was never stored.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("fullscreen", false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The action bar views are built and reset before the layout is set.
        setupActionBar();
        resetViews();
        setContentView(R.layout.oauth_activity);

        rootView = findViewById(R.id.root_container);

        // The WebView exists only after setContentView, and configureWebView dereferences it, so
        // this order is required.
        webView = (WebView)findViewById(R.id.webview);
        configureWebView();

        String apiClass = getIntent().getStringExtra(EXTRA_API_CLASS);
        String sourceDir = getIntent().getStringExtra(EXTRA_SOURCE_DIR);
        oauthConfig = getIntent().getParcelableExtra(EXTRA_CONFIG);
        try {
            // Any failure while loading, instantiating or casting the class, or while creating the
            // service, lands in the catch below, which shows a toast and leaves api or service
            // unset.
            api = (Api)loadApiClass(apiClass, sourceDir).newInstance();
            service = api.createService(oauthConfig);
            if (service != null && api != null) {
                // The version check runs only when a service was created.
                startVersionTask(service.getVersion());
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), R.string.load_failed, Toast.LENGTH_SHORT).show();
        }
        // The network check and its dialog run whether or not the API loaded.
        NetworkUtil.checkNetworkStateAndShowDialog(this, null);

    }
}
