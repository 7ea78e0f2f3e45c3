/*
 * Fragment that lists downloadable plugins and tracks each one's download and install state. On
 * activity creation it sets up a Volley queue and an image-loading list, then runs PluginLoadTask,
 * which reads local download records into pluginRecords and requests the plugin list; the response
 * path calls updateAppCondition per item and installs a PluginAdapter. Download callbacks, a
 * package add/remove receiver and the detail screen's result each find an item by URL or package
 * name and update its appCondition or progress. The load task is cancelled on pause and restarted
 * on resume if it was cancelled.
 */
package com.lidroid.fileexplorer;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lidroid.annotation.Inject;
import com.lidroid.fileexplorer.adapter.PluginAdapter;
import com.lidroid.fileexplorer.model.PluginDownloadRecord;
import com.lidroid.fileexplorer.model.PluginsResponse;
import com.lidroid.fileexplorer.util.NetworkUtil;
import com.lidroid.fileexplorer.util.PluginDownloadReceiver;
import com.lidroid.fileexplorer.util.PluginLoader;
import com.lidroid.fileexplorer.view.PluginItemHolder;
import com.lidroid.fileexplorer.widget.RetryView;
import com.lidroid.util.ViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.lucasr.smoothie.AsyncListView;
import org.lucasr.smoothie.ItemManager;

public class PluginListFragment extends BaseContentFragment implements
        AdapterView.OnItemClickListener, PluginDownloadReceiver.OnDowloadStateChangedListener {

    /**
     * Download records filled by PluginLoadTask; while null, isDownloaded treats every plugin as
     * not downloaded.
     */
    ArrayList<PluginDownloadRecord> pluginRecords;

    /**
     * Created in onActivityCreated, stopped in onDestroy; onStop cancels its requests tagged with
     * the activity.
     */
    protected RequestQueue requestQueue;
    @Inject(id = R.id.listView)
    public AsyncListView listView;
    /**
     * Set by PluginLoadTask only once a non-empty plugin list arrives; PluginPackageReceiver and
     * onResume check it for null.
     */
    PluginAdapter adapter;
    private PluginPackageReceiver receiver;
    private PackageManager packageManager;
    /**
     * Replaced by a new task in onResume when the previous one was cancelled, because an AsyncTask
     * instance can execute only once.
     */
    private PluginLoadTask loadTask;
    @Inject(id = R.id.retryView)
    RetryView retryView;
    @Inject(id = R.id.loadingView)
    private View loadingView;
    boolean loading = false;

    final void showLoading() {
        this.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Finishes the current activity and starts SplashActivity with the given key in the
     * "processor_key" extra; finish only schedules destruction, so getActivity() still returns the
     * activity afterwards.
     */
    void launchProcessor(String process) {
        getActivity().finish();
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        intent.putExtra("processor_key", process);
        getActivity().startActivity(intent);
    }

    /**
     * A plugin counts as downloaded only when a record matches both package name and version name
     * and the recorded file still exists; the first matching record decides, so a missing file
     * returns false without checking later records.
     */
    private boolean isDownloaded(PluginsResponse.Data data) {
        if (this.pluginRecords != null) {
            for (int i = 0; i < this.pluginRecords.size(); i++) {
                if (pluginRecords.get(i).packName.equals(data.pkg_name) &&
                        pluginRecords.get(i).versions.equals(data.version_name)) {
                    File file = new File(pluginRecords.get(i).getPath());
                    return file.exists();
                }
            }
        }
        return false;
    }

    final void hideLoading() {
        this.loadingView.setVisibility(View.GONE);
    }

    // appCondition: 0 not downloaded, 1 update available, 2 downloaded, 3 installed
    final void updateAppCondition(PluginsResponse.Data data) {
        // The installed version code comes from the package manager, and NameNotFoundException
        // leaves it at 0, which reads as not installed. Example: installed code 3 and server code
        // 5 give 2 if the file is downloaded or 1 if not; installed code 5 or higher gives 3.
        boolean downloaded = isDownloaded(data);
        int versionCode = 0;
        try {
            PackageInfo pi = packageManager.getPackageInfo(data.pkg_name, 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (versionCode == 0) {
            data.appCondition = downloaded ? 2 : 0;
        } else if (versionCode < data.version_code) {
            data.appCondition = downloaded ? 2 : 1;
        } else {
            data.appCondition = 3;
        }
    }

    /**
     * The "package" data scheme is needed because these broadcasts carry a package: URI, and a
     * filter without a scheme would not match them; onDestroy unregisters this receiver.
     */
    private void registerPackageReceiver() {
        this.receiver = new PluginPackageReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        intentFilter.addDataScheme("package");
        this.getActivity().registerReceiver(receiver, intentFilter);
    }

    /**
     * Builds e.g. "?sdk=19&lang=US" on API level 19 with a US-country locale; lang takes the
     * country code, which is empty when the default locale has no country.
     */
    final String getQuerySuffix() {
        int sdkVersion = 0;
        try {
            sdkVersion = Build.VERSION.SDK_INT;
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        String suffix = "?sdk=" + sdkVersion + "&lang=" + Locale.getDefault().getCountry();
        return suffix;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.requestQueue = Volley.newRequestQueue(this.getActivity());
        this.setTitleIcon(R.drawable.storage);
        this.setTitle(R.string.plugins_plugins);

        // Rows are bound through an ItemManager that preloads 5 items ahead on 4 loader threads,
        // with images held in the shared bitmap LRU cache.
        uk.co.senab.bitmapcache.BitmapLruCache imageCache = ImageCacheManager.getInstance(this.getActivity()).getCache();
        PluginLoader imageLoader = new PluginLoader(imageCache);
        ItemManager.Builder builder = new ItemManager.Builder(imageLoader);
        builder.setPreloadItemsEnabled(true).setPreloadItemsCount(5);
        builder.setThreadPoolSize(4);
        this.listView.setOnItemClickListener(this);
        this.listView.setItemManager(builder.build());

        NetworkUtil.checkNetworkStateAndShowDialog(this.getActivity(), null);

        // Must be set before the load task starts, because its response path calls
        // updateAppCondition, which queries this manager.
        this.packageManager = getActivity().getPackageManager();

        loadTask = new PluginLoadTask(this);
        loadTask.execute();

        this.registerPackageReceiver();
    }


    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches onItemClick's startActivityForResult. The returned package's row gets
        // the new AppCondition, and its holder's buttons are refreshed. Any exception, such as a
        // null result intent or an off-screen row for which getChildAt returns null, is swallowed.
        if (requestCode == 100) {
            try {
                Bundle bundle = data.getExtras();
                String packName = bundle.getString("packName");
                int appCondition = bundle.getInt("AppCondition");
                PluginAdapter adapter = (PluginAdapter) this.listView.getAdapter();
                for (int i = 0; i < adapter.getCount(); i++) {
                    PluginsResponse.Data d = adapter.getDataAt(i);
                    if (packName.equals(d.pkg_name)) {
                        d.appCondition = appCondition;
                        // Turns adapter position into child index: position 12 with first visible
                        // position 10 gives child 2.
                        int p = i - listView.getFirstVisiblePosition();
                        PluginItemHolder holder = (PluginItemHolder) listView
                                .getChildAt(p).getTag();
                        holder.updateButtons();
                        return;
                    }
                }

            } catch (Exception e) {
            }
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.plugin_list, null);
        // Fills the @Inject fields listView, retryView and loadingView from the inflated layout;
        // the next two lines depend on it.
        ViewHelper.inject(rootView, this);
        retryView.setVisibility(View.GONE);
        hideLoading();
        return rootView;
    }


    @Override
    public void onDestroy() {
        // Undoes the receiver registration and queue creation from onActivityCreated before the
        // superclass teardown.
        this.getActivity().unregisterReceiver(receiver);
        this.requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onDownloadCanceled(String url) {

        // Clears the downloading flag of the item with this URL and redraws the list; its
        // appCondition is left unchanged.
        PluginAdapter pluginAdapter = (PluginAdapter) this.listView.getAdapter();
        PluginsResponse.Data temp = pluginAdapter.findByUrl(url);
        if (temp != null) {
            temp.isDownloaidng = false;
            pluginAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDownloadFaild(String url) {
        // On failure the item goes back to condition 0 and a toast is shown; an unknown URL is
        // ignored with no toast.
        PluginAdapter pluginAdapter = (PluginAdapter) this.listView.getAdapter();
        PluginsResponse.Data temp = pluginAdapter.findByUrl(url);
        if (temp != null) {
            temp.isDownloaidng = false;
            temp.appCondition = 0;
            pluginAdapter.notifyDataSetChanged();
            Toast.makeText(getActivity(), R.string.plugins_download_faild, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDownloadSuccess(String url) {
        // Marks the item as downloaded (condition 2) and clears its downloading flag.
        PluginAdapter pluginAdapter = (PluginAdapter) this.listView.getAdapter();
        PluginsResponse.Data temp = pluginAdapter.findByUrl(url);
        if (temp != null) {
            temp.appCondition = 2;
            temp.isDownloaidng = false;
            pluginAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDownloading(String url, int totle, int progress) {
        // Only visible rows are searched, so progress for an off-screen item is not recorded; the
        // matched row's holder is updated directly instead of notifying the whole adapter.
        // Example: a match at position 7 with first visible position 5 updates child 2.
        PluginAdapter pluginAdapter = (PluginAdapter) this.listView.getAdapter();
        PluginsResponse.Data temp = null;
        int index = -1;
        for (int i = this.listView.getFirstVisiblePosition(); i <= this.listView
                .getLastVisiblePosition(); i++) {
            PluginsResponse.Data candidate = pluginAdapter.getDataAt(i);
            if (url.equals(candidate.url)) {
                temp = candidate;
                index = i;
                break;
            }
        }
        if (temp != null) {
            temp.totle = totle;
            temp.progress = progress;
            try {
                int p = index - this.listView.getFirstVisiblePosition();
                PluginItemHolder holder = (PluginItemHolder) this.listView
                        .getChildAt(p).getTag();
                holder.updateProgress();
            } catch (ClassCastException e) {
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PluginsResponse.Data data = this.adapter.getDataAt(position);
        // Items with a null url do nothing; the others open PluginDetailActivity under request
        // code 100 so onActivityResult can apply the returned condition.
        if (data.url != null) {
            Intent intent = new Intent();
            intent.putExtra("locale", Locale.getDefault().toString());
            intent.putExtra("appCondition", data.appCondition);
            intent.putExtra("id", data.id);
            intent.setClass(getActivity(), PluginDetailActivity.class);
            startActivityForResult(intent, 100);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // A cancelled task never reaches onPostExecute, so no plugin request is sent; onResume
        // starts a replacement.
        if (this.loadTask != null && this.loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.loadTask.cancel(true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only a cancelled task is replaced, so a task that already finished is not run again.
        if (this.loadTask != null && this.loadTask.isCancelled()) {
            loadTask = new PluginLoadTask(this);
            loadTask.execute();
        }
        // Redraws the existing rows so that any changes to item conditions are shown.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending Volley requests whose tag is the activity.
        this.requestQueue.cancelAll(this.getActivity());
    }


}
