/*
 * Copies or moves FileBase trees into one target directory on a background thread. Each Operator
 * names a source and whether to move it, and runOperators handles them in order. transferRecursive
 * recreates directories under the target and passes files to transferFile. transferFile uses the
 * source's own copy or move when both sides are the same type, otherwise streams bytes between
 * them, and as a last resort stages through a local File. Streamed byte counts are posted through
 * EventBus under "onEventTransStreamProgress".
 */
package com.lidroid.fileexplorer.util;

import android.os.AsyncTask;
import android.os.Environment;

import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileNormal;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class FileOperator extends AsyncTask
{

    private final FileBase directory;

    /**
     * A non-directory target is rejected here, so every transfer can create subdirectories in it.
     */
    public FileOperator(FileBase target)
    {
        directory = target;
        if(!directory.isDirectory())
            throw new RuntimeException("Target must be a directory.");
        else
            return;
    }

    /**
     * Chooses the local staging File: the source's own file if the source is a FileNormal, else
     * the file the target's getNewFile gives for the source name if the target is a FileNormal,
     * else a fixed "tmp" file under external storage.
     */
    private static File findTarget(FileBase src, FileBase target)
    {
        File file;
        if(src instanceof FileNormal)
            file = ((FileNormal)src).getMyFile();
        else
        if(target instanceof FileNormal)
            file = ((FileNormal)target).getNewFile(src.getName());
        else
            file = new File(Environment.getExternalStorageDirectory(), "tmp");
        return file;
    }

    /**
     * Posting failures are swallowed so that progress reporting cannot abort a transfer.
     */
    private static void reportProgress(int count)
    {
        try
        {
            EventBus.getDefault().post("onEventTransStreamProgress", Integer.valueOf(count));
        }
        catch(Exception exception) { }
    }

    /**
     * Returns true only if every file under src transferred. A directory that cannot be listed
     * makes the result false, while its siblings' results are still combined with &=.
     */
    private static boolean transferRecursive(FileBase src, FileBase target, boolean move)
        throws FileDisallowOperateException
    {
        boolean result = true;
        if(src.isDirectory())
        {
            target.makeDir(src.getName());
            try
            {
                // target is rebound to the new child so that recursion writes inside it; for
                // example, src /a/docs into /b continues in /b/docs.
                target = FileFactory.getFileInstance(src.getContext(), (new StringBuilder()).append(target.getPath()).append("/").append(src.getName()).toString());
                List<FileBase> files = src.listFiles(true);
                for(int i = 0, length = files.size(); i < length; i++)
                {
                    FileBase file = files.get(i);
                    result &= transferRecursive(file, target, move);
                }

            }
            catch(FileOpenException fileopenexception)
            {
                result = false;
            }
        } else
        {
            result = transferFile(src, target, move);
        }
        return result;
    }

    private static boolean transferFile(FileBase src, FileBase target, boolean move)
        throws FileDisallowOperateException
    {
        boolean result = false;
        if(src.isSameType(target))
        {
            if(move)
                result = src.move(target);
            else
                result = src.copyTo(target);
        } else
        {
            InputStream is = null;
            try
            {
                is = src.getInputStream();
            }
            catch(Exception ignored) { }
            OutputStream os = null;
            try
            {
                os = target.getOutputStream(src.getName(), src.size());
            }
            catch(Exception ignored) { }
            // result stays true only if the copy and the closing of the output both succeed, and a
            // move deletes the source only after that.
            if(is != null && os != null)
            {
                result = transStream(is, os);
                IO.close(is);
                result &= IO.close(os);
                if(move)
                    result = result && src.delete();
            } else
            {
                // Staging: the source is copied into temp unless temp is already the source's
                // file, then temp is copied into the target unless temp is already the target's
                // new file.
                IO.close(is);
                IO.close(os);
                File temp = null;
                try
                {
                    temp = findTarget(src, target);
                    boolean full = true;
                    if(!(src instanceof FileNormal))
                        full = src.copyToFile(temp);
                    if(full && !(target instanceof FileNormal))
                        full &= target.copyFromFile(temp);
                    if(move)
                        result = full && src.delete();
                    else
                        result = full;
                }
                catch(Exception ignored) { }
                finally
                {
                    // temp is removed only when it is the shared "tmp" file; in the other cases it
                    // is the source itself or the finished target file.
                    if(!(src instanceof FileNormal) && !(target instanceof FileNormal))
                        IO.delete(temp);
                }
            }
        }
        return result;
    }

    /**
     * Copies in 64 KiB reads until read returns 0 or -1, reporting each chunk. It returns false on
     * any exception and leaves both streams open for the caller.
     */
    public static boolean transStream(InputStream is, OutputStream os)
    {
        byte buffer[] = new byte[65536];
        boolean result = false;
        try
        {
            int readed = 0;
            do
            {
                readed = is.read(buffer);
                if(readed > 0)
                {
                    os.write(buffer, 0, readed);
                    reportProgress(readed);
                }
            } while(readed > 0);
            result = true;
        }
        catch(Exception ignored) { }
        return result;
    }

    /**
     * Operators are independent: an exception in one is ignored and the next one runs, and the
     * returned value is true in every case.
     */
    protected Boolean runOperators(Operator... params)
    {
        Operator operators[] = params;
        int count = operators.length;
        for(int i = 0; i < count; i++)
        {
            Operator operator = operators[i];
            try
            {
                transferRecursive(operator.base, directory, operator.move);
            }
            catch(Exception ignored) { }
        }
        return Boolean.valueOf(true);
    }

    protected Object doInBackground(Object params[])
    {
        return runOperators((Operator[])params);
    }

    public static class Operator
    {

        final boolean move;
        final FileBase base;

        public Operator(boolean move, FileBase base)
        {
            this.move = move;
            this.base = base;
        }
    }
}
