/*
 * Runs a delete or zip-compress job over a set of FileBase items on a background thread while a
 * dialog shows progress. onPreExecute builds and shows the dialog and captures its progress bar
 * and text views. doInBackground first walks every item to total the file count and byte size,
 * then for DELETE_TASK deletes recursively, or for COMPRESS_TASK writes all items into one zip at
 * the target path. Worker code reports through publishProgress with strings prefixed "CT" (next
 * file name) or "JD" (bytes done), which onProgressUpdate parses on the UI thread. Cancelling the
 * dialog sets cancelFlag, which every loop polls, and errors are posted to exceptionHandler, which
 * shows a toast.
 */
package com.lidroid.fileexplorer.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.fileexplorer.app.AlertDialogBuilder;
import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.http.TransferBufferBase;
import com.lidroid.fileexplorer.model.FileBase;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;

@SuppressLint("HandlerLeak")
public class FileOperationAsyncTask extends AsyncTask<FileBase, String, Long> {

    /**
     * Values for task: doInBackground acts only on DELETE_TASK and COMPRESS_TASK, while
     * onPreExecute also uses them to choose the title, label and speed view.
     */
    public static final int COPY_TASK = 0;
    public static final int MOVE_TASK = 1;
    public static final int DELETE_TASK = 2;
    public static final int COMPRESS_TASK = 3;
    public static final int INSTALL_TASK = 4;

    protected Context context;
    protected int task;
    /**
     * Advanced once per "CT" progress message and shown as currentCount/allCount, where allCount
     * is the number of non-directory files getSizeAndCount found.
     */
    protected long currentCount;
    protected long allCount;
    protected boolean cancelFlag = false;
    /**
     * Sum of all file sizes in bytes; the bar's maximum is this value cast to int, so the bar only
     * tracks totals that fit in an int.
     */
    protected long allSize = 0;
    protected FileUtil.OnCompletedListener callback;
    protected AlertDialog dialog;
    protected ProgressBar bar;
    protected TextView currentFileName;
    protected TextView opFileCount;
    /**
     * Prefixes for progress strings: "JD" is followed by a byte count and "CT" by a file name, and
     * onProgressUpdate splits on the prefix to get that payload.
     */
    protected static final String OP_JD = "JD";
    protected static final String OP_COUNT = "CT";
    protected static final String OP_NAME = "OP";
    protected static byte[] buf = new byte[1024];

    protected FileBase[] bases;
    protected FileBase to;
    /**
     * Running total of bytes from "JD" messages; it drives the bar position and is sampled by
     * SpeedRunnable to compute the speed.
     */
    protected long currentRate;
    /**
     * Created with the constructing thread's looper, so runnables posted from doInBackground,
     * which touch views, run on that thread.
     */
    protected Handler handler = new Handler();
    protected Handler exceptionHandler = new ExceptionHandler(this);
    /**
     * Only assigned for COPY_TASK and COMPRESS_TASK in onPreExecute.
     */
    TextView speed;

    /**
     * to is the destination; COMPRESS_TASK creates the zip at its path. callback is run from
     * onPostExecute after the dialog is dismissed.
     */
    public FileOperationAsyncTask(Context context, int task, FileBase to, FileUtil.OnCompletedListener callback) {
        this.task = task;
        this.to = to;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Shows the same fixed string as a short toast for every message it receives, whatever msg.obj
     * holds.
     */
    class ExceptionHandler extends Handler {

        final FileOperationAsyncTask task;

        ExceptionHandler(FileOperationAsyncTask task) {
            this.task = task;
        }

        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(task.context, 2131231009, 0).show();
        }
    }

    /**
     * Returns an unshown dialog whose body is a default ProgressBar followed by message in a
     * horizontally laid out LinearLayout.
     */
    protected AlertDialog createLoadingDialog(String message) {
        AlertDialog dialog = new AlertDialogBuilder(context).create();
        dialog.setInverseBackgroundForced(true);
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(5, 0, 0, 0);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        ProgressBar bar = new ProgressBar(context);
        TextView text = new TextView(context);
        text.setTextColor(context.getResources().getColor(2131165205));
        text.setText(message);
        text.setPadding(15, 0, 0, 0);
        layout.addView(bar);
        layout.addView(text);
        dialog.setView(layout);
        return dialog;
    }

    /**
     * Inflates resourceId as the dialog body; both the negative button (-2 is
     * DialogInterface.BUTTON_NEGATIVE) and any other cancel, such as the back key, end in
     * CancelListener setting cancelFlag.
     */
    protected AlertDialog createOpDialog(Context context, String title, int resourceId, int cancelButtonId) {
        AlertDialog dialog = new AlertDialogBuilder(context).create();
        dialog.setTitle(title);
        dialog.setView(LayoutInflater.from(context).inflate(resourceId, null));
        dialog.setButton(-2, context.getString(cancelButtonId), new CancelButtonListener(this));
        dialog.setOnCancelListener(new CancelListener(this));
        dialog.setInverseBackgroundForced(true);
        return dialog;
    }

    /**
     * Calls cancel rather than dismiss so that the dialog's OnCancelListener fires and sets the
     * flag.
     */
    static class CancelButtonListener implements android.content.DialogInterface.OnClickListener {

        final FileOperationAsyncTask task;

        CancelButtonListener(FileOperationAsyncTask task) {
            this.task = task;
        }

        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    /**
     * Only raises the flag; workers notice it at their next check, so a chunk already being
     * written finishes first.
     */
    static class CancelListener implements android.content.DialogInterface.OnCancelListener {

        final FileOperationAsyncTask task;

        CancelListener(FileOperationAsyncTask task) {
            this.task = task;
        }

        public void onCancel(DialogInterface dialog) {
            task.cancelFlag = true;
        }
    }

    protected Long doInBackground(FileBase[] params) {
        bases = params;
        FileBase arr[] = params;
        int len = arr.length;
        for(int i = 0; i < len; i++) {
            FileBase base = arr[i];
            // Totals are gathered before any work starts, so the bar maximum and the count
            // denominator are known when the first progress arrives.
            getSizeAndCount(base);
        }
        bar.setMax((int)allSize);
        // ShowProgressRunnable hides one dialog view and shows another on the handler's thread.
        handler.post(new ShowProgressRunnable(this));
        // A FileDisallowOperateException ends only the current top-level item and is reported,
        // while a FileOpenException is dropped silently; in both cases the loop moves on to the
        // next item.
        if(task == DELETE_TASK) {
            FileBase arr1[] = params;
            int len2 = arr1.length;
            for(int i = 0; i < len2; i++) {
                FileBase base = arr1[i];
                try {
                    delete_(base);
                }
                catch(FileDisallowOperateException e) {
                    Message message = exceptionHandler.obtainMessage();
                    message.obj = e.getMessage();
                    exceptionHandler.sendMessage(message);
                }
                catch(FileOpenException e) { }
            }

        }
        if(task == COMPRESS_TASK) {
            // Speed sampling starts from the current byte total, so the first reading is 0.
            SpeedControl sc = new SpeedControl(this, currentRate);
            sc.startSpeedUpdate();
            ZipOutputStream aw = null;
            try {
                aw = new ZipOutputStream(new File(to.getPath()));
                FileBase arr2[] = params;
                int len3 = arr2.length;
                for(int i = 0; i < len3; i++) {
                    FileBase base = arr2[i];
                    // A cancel between items returns 0 at once; the finally block still closes the
                    // zip.
                    if(cancelFlag) {
                        sc.stopSpeedUpdate();
                        return 0L;
                    }
                    // For a directory, entry names are made relative to its parent so the
                    // directory becomes a top folder in the zip: with parent /sd, /sd/a gives "a/"
                    // and /sd/a/b.txt gives "a/b.txt". A plain file is stored under its bare name.
                    String base_dir_ = null;
                    if(base.isDirectory())
                        base_dir_ = base.getParentFile().getPath();
                    compress(base, base_dir_, aw);
                }

            }
            catch(IOException e) {
                Message message = exceptionHandler.obtainMessage();
                message.obj = e.getMessage();
                exceptionHandler.sendMessage(message);
            }
            finally {
                try {
                    if(aw != null)
                        aw.close();
                }
                catch(Exception ex) { }
            }
            sc.stopSpeedUpdate();
        }
        // onPostExecute ignores the result, so returning null here and 0 on cancel lead to the
        // same finish.
        return null;
    }

    /**
     * cancelFlag is separate from AsyncTask cancellation, so a flag-driven early exit still
     * reaches this point and fires callback.
     */
    protected void onPostExecute(Long result) {
        super.onPostExecute(result);
        dialog.dismiss();
        callback.onCompleted();
    }

    /**
     * Runs before doInBackground, so bar and the text views are set before workers use them.
     * COPY_TASK and MOVE_TASK get an empty title.
     */
    protected void onPreExecute() {
        super.onPreExecute();
        String title = "";
        if(task == DELETE_TASK)
            title = context.getString(2131230798);
        else
        if(task == COMPRESS_TASK)
            title = context.getString(2131230955);
        else
        if(task == INSTALL_TASK)
            title = context.getString(2131230930);
        AlertDialog dialog = createOpDialog(context, title, 2130903109, 17039360);
        dialog.show();
        this.dialog = dialog;
        // Views are looked up after show(), because an AlertDialog's content is only built when it
        // is first shown.
        bar = (ProgressBar)dialog.findViewById(2131427478);
        currentFileName = (TextView)dialog.findViewById(2131427477);
        opFileCount = (TextView)dialog.findViewById(2131427479);
        if(task != MOVE_TASK)
            ((TextView)dialog.findViewById(2131427481)).setText(context.getString(2131230906));
        else
            ((TextView)dialog.findViewById(2131427481)).setText(context.getString(2131230797));
        // SpeedRunnable reads speed, and only the compress path starts SpeedControl, which is one
        // of the two tasks that set it.
        if(task == COPY_TASK || task == COMPRESS_TASK) {
            speed = (TextView)dialog.findViewById(2131427480);
            speed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: "JD1024" splits into "" and "1024", adding 1024 to currentRate and the bar;
     * "CTphoto.jpg" bumps currentCount, shows e.g. "3/10" and the name "photo.jpg".
     */
    protected void onProgressUpdate(String progresss[]) {
        super.onProgressUpdate(progresss);
        String to = progresss[0];
        if(to.startsWith(OP_JD)) {
            long count = Long.parseLong(to.split(OP_JD)[1]);
            currentRate += count;
            bar.setProgress((int)currentRate);
        } else
        if(to.startsWith(OP_COUNT)) {
            String name = to.split(OP_COUNT)[1];
            currentCount++;
            opFileCount.setText((new StringBuilder()).append(currentCount).append("/").append(allCount).toString());
            currentFileName.setText(name);
        }
    }

    /**
     * A file reports its name and then its size before it is deleted, so the bar advances ahead of
     * the deletion. A directory is emptied depth-first and then deleted itself; on cancel, a
     * partly emptied directory stays.
     */
    private void delete_(FileBase base) throws FileDisallowOperateException, FileOpenException {
        if(cancelFlag)
            return;
        if(!base.isDirectory()) {
            publishProgress(new String[] {
                (new StringBuilder()).append(OP_COUNT).append(base.getName()).toString()
            });
            publishProgress(new String[] {
                (new StringBuilder()).append(OP_JD).append(base.size()).toString()
            });
            base.delete();
        } else
        if(!cancelFlag) {
            List<FileBase> list = base.listFiles(true);
            if(list != null && list.size() > 0) {
                for(int x = 0; x < list.size(); x++) {
                    if(cancelFlag)
                        return;
                    FileBase b = list.get(x);
                    delete_(b);
                }

            }
            base.delete();
        }
    }

    /**
     * Directories add nothing themselves, only their files do. A directory that throws
     * FileOpenException is skipped, leaving its contents out of the totals.
     */
    private void getSizeAndCount(FileBase base) {
        if(!base.isDirectory()) {
            allCount++;
            allSize += base.size();
        } else {
            try {
                List<FileBase> list = base.listFiles(true);
                for(FileBase file : list) {
                    getSizeAndCount(file);
                }

            }
            catch(FileOpenException e) { }
        }
    }

    /**
     * Entry names strip base_dir plus one separator, so src's path must start with base_dir. Any
     * exception abandons just this subtree; a failed file write skips that file. Either failure is
     * shown through exceptionHandler.
     */
    private void compress(FileBase src, String base_dir, ZipOutputStream out) {
        if(cancelFlag)
            return;
        try {
            if(!src.isDirectory()) {
                String entryName;
                if(base_dir == null)
                    entryName = src.getName();
                else
                    entryName = src.getPath().substring(base_dir.length() + 1);
                ZipEntry entry = new ZipEntry(entryName);
                BufferedInputStream in = null;
                try {
                    // The entry is opened before the source, so a source that fails to open leaves
                    // an empty entry in the zip.
                    out.putNextEntry(entry);
                    in = new BufferedInputStream(src.getInputStream());
                    SMBTransBuffer connectionBuffer = new SMBTransBuffer(this, src);
                    // A new BufferedOutputStream wraps the zip stream for each file; transData
                    // flushes after every chunk, so nothing stays buffered when the file ends.
                    connectionBuffer.transData(in, new BufferedOutputStream(out));
                }
                catch(IOException e) {
                    exceptionHandler.obtainMessage(0, e.getMessage()).sendToTarget();
                }
                finally {
                    IO.close(in);
                }
            } else {
                // Directory entries end in "/" so that zip readers treat them as folders.
                String entryName;
                if(base_dir == null)
                    entryName = src.getName();
                else
                    entryName = (new StringBuilder()).append(src.getPath().substring(base_dir.length() + 1)).append("/").toString();
                out.putNextEntry(new ZipEntry(entryName));
                List<FileBase> list = src.listFiles(true);
                if(list != null && list.size() > 0) {
                    // cancelFlag is checked per child so a cancel stops the walk without visiting
                    // the remaining children.
                    for(int x = 0; x < list.size() && !cancelFlag; x++) {
                        FileBase b = list.get(x);
                        compress(b, base_dir, out);
                    }

                }
            }
        }
        catch(Exception e) {
            exceptionHandler.obtainMessage(0, e.getMessage()).sendToTarget();
        }
    }

    /**
     * Samples currentRate every interval milliseconds on task.handler and turns the change into
     * bytes per second. startSpeedUpdate runs the first sample at once, and stopSpeedUpdate
     * removes any pending repost.
     */
    class SpeedControl {

        final FileOperationAsyncTask task;
        SpeedRunnable runnable;
        int interval;
        long lastRate;

        SpeedControl(FileOperationAsyncTask t, long rate) {
            task = t;
            // SpeedRunnable divides by this same field, so changing it keeps the computed rate
            // correct.
            interval = 1300;
            runnable = new SpeedRunnable(this);
            lastRate = rate;
        }

        public void startSpeedUpdate() {
            task.handler.post(runnable);
        }

        public void stopSpeedUpdate() {
            task.handler.removeCallbacks(runnable);
        }
    }

    class SpeedRunnable implements Runnable {

        final SpeedControl control;

        SpeedRunnable(SpeedControl speedControl) {
            control = speedControl;
        }

        public void run() {
            long size = control.task.currentRate;
            // Example: 2,600,000 bytes more than the last sample over 1300 ms gives 2,600,000 *
            // 1000 / 1300 = 2,000,000 bytes per second.
            long speed = (size - control.lastRate) * 1000L / (long)control.interval;
            control.lastRate = size;
            if(control.task.speed.getVisibility() == View.VISIBLE)
                control.task.speed.setText((new StringBuilder()).append(Formatter.formatFileSize(control.task.context, speed)).append("/S").toString());
            // Reposts itself, so sampling continues until stopSpeedUpdate removes it.
            control.task.handler.postDelayed(this, control.interval);
        }
    }

    class ShowProgressRunnable implements Runnable {

        final FileOperationAsyncTask task;

        ShowProgressRunnable(FileOperationAsyncTask fileOperationAsyncTask) {
            task = fileOperationAsyncTask;
        }

        public void run() {
            task.dialog.findViewById(2131427393).setVisibility(View.GONE);
            task.dialog.findViewById(2131427392).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves one source file into the zip, with a ReadThread producer and the calling thread as
     * consumer of the inherited mQueue.
     */
    class SMBTransBuffer extends TransferBufferBase {

        private FileBase source;
        final FileOperationAsyncTask task;

        SMBTransBuffer(FileOperationAsyncTask t, FileBase source) {
            super(source.size());
            task = t;
            this.source = source;
        }

        /**
         * A null chunk, a cancel or a write error ends the loop; a write error is also shown.
         * Each written chunk is reported as bytes and handed back with recycle, and the queue is
         * cleared whatever the exit.
         */
        public void transData(final InputStream in, OutputStream out) {
            // a separate thread fills the queue while this one writes it out
            ReadThread readThread = new ReadThread(this, in);
            readThread.start();
            // The file name is announced before any bytes, so the count and name change as the
            // file starts.
            task.publishProgress(new String[] {
                (new StringBuilder()).append(OP_COUNT).append(source.getName()).toString()
            });
            do {
                if(task.cancelFlag)
                    break;
                byte buf[] = mQueue.takeData();
                if(buf == null)
                    break;
                try {
                    // Progress is published before the write, so a chunk is counted even if the
                    // write then fails.
                    task.publishProgress(new String[] {
                        (new StringBuilder()).append(OP_JD).append((long)buf.length).toString()
                    });
                    out.write(buf);
                    out.flush();
                    mQueue.recycle(buf);
                }
                catch(IOException e) {
                    if(buf != null)
                        mQueue.recycle(buf);
                    task.exceptionHandler.obtainMessage(0, e.getMessage()).sendToTarget();
                    break;
                }
            } while(true);
            mQueue.clear();
        }

        /**
         * Fills buffers taken from the queue's pool and queues each one with its read length. It
         * stops at end of stream, on a read error (not reported) or on cancel.
         */
        class ReadThread extends Thread {

            final InputStream stream;
            final SMBTransBuffer buffer;

            ReadThread(SMBTransBuffer smbtransbuffer, InputStream instream) {
                buffer = smbtransbuffer;
                stream = instream;
            }

            public void run() {
                do {
                    if(buffer.task.cancelFlag)
                        break;
                    byte buf[] = buffer.mQueue.obtainBuffer();
                    try {
                        int length = stream.read(buf);
                        // Only -1 ends reading; a count of 0 is queued like any other.
                        if(length != -1)
                            buffer.mQueue.putData(buf, length);
                        else
                            return;
                    }
                    catch(IOException e) {
                        return;
                    }
                } while(true);
            }
        }
    }
}
