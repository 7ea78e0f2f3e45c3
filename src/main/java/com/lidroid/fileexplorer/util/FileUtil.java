/*
 * Opens FileBase items in IntentsActivity through view intents and starts background batch tasks
 * on them. openFile(Context, FileBase) first asks the item to open itself and views the local file
 * it returns. If the item refuses or fails, the item is served over local HTTP when canServAsHttp
 * allows it. Otherwise downloadAndOpen copies it into the external cache behind a loading dialog
 * and views the copy. compress, delete and installApks turn the list into an array and pass it to
 * FileOperationAsyncTask or SystemFileOperationAsyncTask with an operation code, and completion is
 * reported through OnCompletedListener.
 */
package com.lidroid.fileexplorer.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.fileexplorer.IntentsActivity;
import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.app.AlertDialogBuilder;
import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.http.LidroidHttpd;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.SystemFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.List;

public class FileUtil {

    /**
     * Builds a dialog whose view is a row holding a spinner followed by the message, with 15
     * pixels between them. The caller shows and dismisses it.
     */
    private static AlertDialog createMessageDialog(Context context, String msg) {
        AlertDialog dialog = new AlertDialogBuilder(context).create();

        dialog.setInverseBackgroundForced(true);

        LinearLayout dialogContainer = new LinearLayout(context);
        dialogContainer.setPadding(5, 0, 0, 0);
        dialogContainer.setGravity(Gravity.CENTER_VERTICAL);

        ProgressBar progressBar = new ProgressBar(context);

        TextView text = new TextView(context);
        text.setText(msg);
        text.setPadding(15, 0, 0, 0);

        dialogContainer.addView(progressBar);
        dialogContainer.addView(text);

        dialog.setView(dialogContainer);

        return dialog;
    }

    /**
     * Opens one FileBase off the main thread while a loading dialog is up, then views the result.
     * Cancelling the dialog does not stop the work; it only clears shouldOpen, so the finished
     * result is dropped.
     */
    final static class LoadAndOpenFileTask extends AsyncTask<FileBase, Object, File> {

        AlertDialog dialog;
        boolean shouldOpen = true;
        private final Context context;

        private LoadAndOpenFileTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            dialog = createMessageDialog(context, context.getString(R.string.loading));
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    shouldOpen = false;
                }
            });
            dialog.show();
        }

        @Override
        protected File doInBackground(FileBase... params) {
            File file = null;
            try {
                // Only the first argument is opened. Either exception leaves file null, so
                // onPostExecute shows nothing and gives no message.
                file = params[0].open();
            } catch (FileDisallowOperateException e) {
            } catch (FileOpenException e) {
            }
            return file;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            dialog.dismiss();
            if (shouldOpen && file != null) {
                startViewIntent(context, Uri.fromFile(file));
            }
        }
    }

    private static Uri buildNetUri(FileBase file) {
        return Uri.parse("http://127.0.0.1:8888/net/" + URLEncoder.encode(file.getPath().substring("net://".length())));
    }

    private static Uri buildSmbUri(FileBase file) {
        return Uri.parse("http://127.0.0.1:8888/smb/" + URLEncoder.encode(file.getPath().substring("smb://".length())));
    }

    /**
     * setClass pins the intent to IntentsActivity, so only that activity receives it.
     */
    private static void startViewIntent(Context context, Uri uri) {
        Intent i = new Intent(android.content.Intent.ACTION_VIEW);
        i.setClass(context, IntentsActivity.class);
        i.setData(uri);
        context.startActivity(i);
    }

    /**
     * Copies the item into the app's external cache under its own name, replacing any earlier copy
     * with that name, then views the copy. The loading dialog doubles as the cancel signal: once
     * it stops showing, the copy loop ends and onPostExecute skips opening.
     */
    private static void downloadAndOpen(final Context context, final FileBase file) {
        new AsyncTask<Void, Object, File>() {
            AlertDialog loadingDialog;

            @Override
            protected void onPreExecute() {
                loadingDialog = FileUtils.createLoadingDialog(context, R.string.loading);
                loadingDialog.show();
            }

            @Override
            protected File doInBackground(Void... params) {
                String diskRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
                File cacheDirectory = context.getExternalCacheDir();
                if (!cacheDirectory.exists()) {
                    cacheDirectory.mkdirs();
                }
                File file2View = new File(cacheDirectory, file.getName());
                byte[] buffer = new byte[20 * 1024];
                InputStream in = null;
                OutputStream out = null;

                try {
                    in = file.getInputStream();
                    out = new FileOutputStream(file2View);

                    int len;
                    // The dialog is checked after each 20 KB read, so dismissing it stops the copy
                    // within one buffer and leaves a partial file.
                    while ((len = in.read(buffer)) != -1 && loadingDialog.isShowing()) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                } catch (Exception e) {
                    // whatever was copied is still handed back
                } finally {
                    IO.close(in);
                    IO.close(out);
                }

                return file2View;
            }

            @Override
            protected void onPostExecute(File file2View) {
                boolean dismissed = false;
                // dismissed is true only when the dialog was still up, that is, not cancelled;
                // only then is the copy opened or the failure toast shown.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    dismissed = true;
                }
                if (dismissed) {
                    // The toast appears only when the cache file is missing or unreadable, for
                    // example when the source stream could not be opened and no earlier copy
                    // exists.
                    if (file2View.exists() && file2View.canRead()) {
                        Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                        i.setClass(context, IntentsActivity.class);
                        i.setData(Uri.fromFile(file2View));
                        context.startActivity(i);
                    } else {
                        Toast.makeText(context, R.string.file_open_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }.execute();
    }

    
    /**
     * Returns false when the candidate path starts with a collected path or is the direct parent
     * of one. With "/a/b" collected, "/a/b/c" gives false by prefix and "/a" gives false as the
     * parent of "/a/b". The loop returns true as soon as it meets an entry of a different class,
     * without checking later entries; an empty list gives true.
     */
    private static boolean isCoveredBy(List<FileBase> files, FileBase file) {
        boolean answer = true;
        for(int i=0;i<files.size();i++) {
            FileBase collectedSrc = files.get(i);
            String collectedName = collectedSrc.getPath();
            String currentName = file.getPath();
            
            //files with different types cannot cover each other.
            if(!collectedSrc.getClass().equals(file.getClass())){
                return answer;
            }
            else if(currentName.startsWith(collectedName)){ //collected src covers the candidate
               return false;
            }else if(new File(collectedName).getParent().equals(currentName)) { 
                return false;
            }
        }
        return answer;
    }
    
    /**
     * Open the file through the local HTTP server.
     */
    private static void openViaHttp(Context context, FileBase file) {
        // The whole path, slashes included, is encoded into one segment after LidroidHttpd.port,
        // so "/sdcard/a b.txt" becomes "%2Fsdcard%2Fa+b.txt".
        String path = file.getPath();
        String name = URLEncoder.encode(path);
        Uri uri = Uri.parse("http://127.0.0.1:" + LidroidHttpd.port + "/" + name);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setClass(context, IntentsActivity.class);
        i.setData(uri);
        // The parent_path extra is attached only when the item has a parent.
        FileBase parentDirectory = file.getParentFile();
        if (parentDirectory != null) {
            Bundle bundle = new Bundle();
            bundle.putString("parent_path", parentDirectory.getPath());
            i.putExtras(bundle);
        }
        context.startActivity(i);
    }

    public interface OnCompletedListener {
        void onCompleted();
    }
    
    /**
     * compress the files
     * 
     * @param context            Context
     * @param files              the files that should be compressed
     * @param newFile            the new file
     * @param onCompletedListener notifies when finished 
     */
    public static void compress(Context context, List<FileBase> files, FileBase newFile,
            OnCompletedListener onCompletedListener) {
            // compress always uses FileOperationAsyncTask with code 3 and newFile as the target,
            // even when the list holds SystemFile items.
            FileOperationAsyncTask task = null;
            FileBase[] arr = new FileBase[files.size()];
            arr = files.toArray(arr);
            task = new FileOperationAsyncTask(context, 3, newFile, onCompletedListener);
            task.execute(arr);
    }
    
    /**
     * delete the files
     * 
     * @param context            Context
     * @param files              the files that should be deleted 
     * @param onCompletedListener notifies when finished 
     */
    public static void delete(Context context, List<FileBase> files, 
           OnCompletedListener onCompletedListener) {
        FileOperationAsyncTask task = null;
        boolean superUser = false;
        // One SystemFile is enough to send the whole batch to SystemFileOperationAsyncTask. For
        // example, [regular, SystemFile] is deleted entirely by the system task. Both branches
        // pass code 2 and no target.
        for (FileBase sorceFile : files) {
            if (sorceFile instanceof SystemFile) {
                superUser = true;
                break;
            }
        }
        FileBase[] arr = new FileBase[files.size()];
        arr = files.toArray(arr);
        if (superUser) {
            task = new SystemFileOperationAsyncTask(context, 2, null, onCompletedListener);
        } else{
            task = new FileOperationAsyncTask(context, 2, null, onCompletedListener);
        }
        task.execute(arr);
    }
    
    /**
     * install the apk files
     * 
     * @param context            Context
     * @param files              the apk files that should be installed 
     * @param onCompletedListener notifies when finished 
     */
    public static void installApks(final Context context, final List<FileBase> files, 
           final OnCompletedListener onCompletedListener) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one. The root check and the task launch run later on that thread, not during
        // this call.
        android.os.Handler mHandler = new Handler();
        mHandler.post(
                new Runnable() {
                    public void run() {
                        // root
                        if (!RootCommand.getInstance(context).isSuUser()) {
                            Toast.makeText(context, context.getString(R.string.no_super_user), Toast.LENGTH_SHORT).show();
                        } else {
                            FileBase[] arr = new FileBase[files.size()];
                            arr = files.toArray(arr);
                            new SystemFileOperationAsyncTask(context, 
                            4, null, onCompletedListener)
                            .execute(arr);  
                        }
                    }
                }
            );
    }
        
    /**
     * Open a file or a directory.
     * 
     * @param context
     * @param uri
     * @param bundle
     *            File metadata
     */
    public static void openFile(Context context, Uri uri, Bundle bundle) {
        // Every entry of bundle is copied into the intent's extras; the caller decides what
        // metadata it holds.
        Intent i = new Intent(android.content.Intent.ACTION_VIEW);
        i.setClass(context, IntentsActivity.class);
        i.setData(uri);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    /**
     * Open a file or a directory uniformly.
     * 
     * @param context
     * @param file
     */
    public static void openFile(Context context, FileBase file) {
        // If the source refuses or fails to open, it is served over HTTP when canServAsHttp allows
        // it, and otherwise copied into the cache and opened from there.
        try {
            // open() runs on the calling thread and blocks it; the background copy path is used
            // only after open() throws.
            File output = file.open();
            openFile(context, file, output);
        } catch (FileDisallowOperateException e) {
            if (file.canServAsHttp()) {
                openViaHttp(context, file);
            } else {
                downloadAndOpen(context, file);
            }
        } catch (FileOpenException e) {
            if (file.canServAsHttp()) {
                openViaHttp(context, file);
            } else {
                downloadAndOpen(context, file);
            }
        }
    }

    /**
     * Open the given file-like object
     * 
     * @param context
     * @param file
     *            The given file-like object
     * @param output
     *            The file that need to be opened
     */
    public static void openFile(Context context, FileBase file, File output) {
        // The data URI comes from output, but parent_path is taken from file, so the extra names
        // the source's directory rather than output's.
        Uri uri = Uri.fromFile(output);
        Intent i = new Intent(android.content.Intent.ACTION_VIEW);
        i.setClass(context, IntentsActivity.class);
        i.setData(uri);
        FileBase parent = file.getParentFile();
        if (parent != null) {
            Bundle bundle = new Bundle();
            bundle.putString("parent_path", parent.getPath());
            i.putExtras(bundle);
        }
        context.startActivity(i);
    }
}
