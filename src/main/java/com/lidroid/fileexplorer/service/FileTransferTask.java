/*
 * Copies or moves one source FileBase into a target folder on a worker thread, and reports state
 * and percentages to FileService. run resolves the target, then either lets a same-type source
 * move or copy itself at once, or walks the tree with transfer. For each file, transferFile picks
 * a same-type call, a direct stream copy, a stream upload or a detour through a local file. The
 * fields state and transferred are shared across the whole walk: COPY_ERROR or CANCEL in state
 * stops further work, and an interrupted thread is the cancel signal.
 */
package com.lidroid.fileexplorer.service;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;

import com.lidroid.fileexplorer.exception.FileDisallowOperateException;
import com.lidroid.fileexplorer.exception.FileOpenException;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.FileNormal;
import com.lidroid.fileexplorer.util.FileFactory;
import com.lidroid.fileexplorer.util.IO;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class FileTransferTask implements Runnable {
	public static final int CONNECTING = 1;
	public static final int TRANSPORTING = 2;
	/**
	 * Shares its value with FileService.STATE_CANCELLED, so task and service state codes can be
	 * compared directly.
	 */
	public static final int CANCEL = FileService.STATE_CANCELLED;
	public static final int COPY_SUCCESS = 4;
	public static final int COPY_ERROR = 5;
	/**
	 * copyFromStream returns this on an IOException, and transferFile then falls back to the
	 * local-file copy.
	 */
	public static final int DOWNLOAD_READING_ERROR = -3;
	final FileService service;
	final FileBase source;
	/**
	 * Null until run resolves targetPath when the first constructor is used. The second
	 * constructor sets it at once and leaves targetPath null.
	 */
	private FileBase target;
	private String targetPath;
	private final boolean move;
	/**
	 * Starts at -1. Every updateProgress call overwrites it, and the recursion reads it to find
	 * out whether a nested call failed or was cancelled.
	 */
	int state;
	private int progress;
	private int fileProgress;

	public FileBase getSource() {
		return source;
	}

	/**
	 * Bytes of files finished so far in this run. Listeners add the current file's count to it to
	 * get the overall percent.
	 */
	long transferred;

	/**
	 * Recursively transfers f into targetFile. It returns silently once the state is COPY_ERROR or
	 * CANCEL, so a failure deep in the tree ends every level above it.
	 */
	public void transfer(FileBase f, FileBase targetFile, boolean move,
			long totalSize) throws FileDisallowOperateException {
		if (Thread.currentThread().isInterrupted()) {
			this.updateProgress(CANCEL, 0, 0);
			return;
		}
		if (this.state == COPY_ERROR) {
			return;
		}
		if (this.state == CANCEL) {
			return;
		}
		if (f.isDirectory()) {
			if (!targetFile.makeDir(f.getName())) {
				this.updateProgress(COPY_ERROR, 0, 0);
			} else {
				// Joins the child path without doubling the slash: "/a" and "/a/" both become
				// "/a/b" for a directory named b.
				String path = targetFile.getPath();
				if (path.endsWith("/"))
					path += f.getName();
				else
					path += "/" + f.getName();
				FileBase newTargetFileBase;
				try {
					newTargetFileBase = FileFactory.getFileInstance(
							this.service, path);
				} catch (FileOpenException e1) {
					this.updateProgress(COPY_ERROR, 0, 0);
					return;
				}
				List<? extends FileBase> list = null;
				try {
					list = f.listFiles(true);
				} catch (Exception e) {
					this.updateProgress(COPY_ERROR, 0, 0);
					return;
				}
				if (list != null) {
					int len = list.size();
					for (int i = 0; i < len; i++) {
						if (Thread.currentThread().isInterrupted())
							break;
						transfer(list.get(i), newTargetFileBase, move, totalSize);
						// The recursive call reports failure only through state, so the loop must
						// check state after each child.
						if (this.state == COPY_ERROR)
							break;
						if (this.state == CANCEL)
							break;
					}
					if (this.state == COPY_ERROR) {
						return;
					} else if (Thread.currentThread().isInterrupted()) {
						this.updateProgress(CANCEL, 0, 0);
						return;
					}
				} else {
					this.updateProgress(COPY_ERROR, 0, 0);
					return;
				}
			}
		} else {
			try {
				long size = transferFile(f, targetFile, move, totalSize);
				// A negative size from transferFile means failure. Otherwise the file is counted
				// as done: 300 bytes finished of 1200 gives 25 percent.
				if (size < 0) {
					this.updateProgress(COPY_ERROR, 0, 0);
				} else {
					this.transferred = this.transferred + size;
					this.updateProgress(TRANSPORTING,
							(int) (((1.0F * transferred) / totalSize) * 100), 0);// overall progress
				}
			} catch (FileDisallowOperateException e) {
				this.updateProgress(COPY_ERROR, 0, 0);
			}
		}
	}

	/**
	 * Returns the bytes to count for this file, or a negative value on failure. Directories and an
	 * interrupted thread give 0, which transfer adds as nothing.
	 */
	private long transferFile(FileBase from, FileBase toFolder, boolean move,
			long total) throws FileDisallowOperateException {
		long size = 0L;
		if ((from.isDirectory()) || (Thread.currentThread().isInterrupted()))
			return 0;

		size = from.size();
		if (from.isSameType(toFolder))
			return this.sameTypeTransfer(from, toFolder, move, total);

		else {
			InputStream is = null;
			try {
				is = from.getInputStream();
			} catch (Exception localException) {
			}
			OutputStream os = null;
			try {
				os = toFolder.getOutputStream(from.getName(), from.size());
			} catch (Exception localException1) {
			}
			if ((is != null) && (os != null)) {
				try {
					return this.copyStreamWithProgress(from, move, total, size,
							is, os);
				} finally {
					IO.close(is);
					IO.close(os);
				}
			} else if ((is != null) && (os == null)) {
				try {
					long right = this.copyFromStream(from, toFolder, total,
							size, is);
					if (right != DOWNLOAD_READING_ERROR) {
						size = right;
						return size;
					}
				} finally {
					IO.close(is);
					IO.close(os);
				}
			}
			// Reached when neither stream path finished, so the copy is retried through a local
			// File.
			IO.close(is);
			IO.close(os);
			// fall back to copying through a local file
			processFile(from, toFolder, move, total, size);
			// processFile signals failure only through state, so it is turned into -1 here.
			if (this.state == COPY_ERROR)
				return -1;
			return size;
		}
	}

	private long copyStreamWithProgress(FileBase from, boolean move,
			long total, long size, InputStream is, OutputStream os) {
		try {
			this.copyData(is, os, total, size);
		} catch (Exception localException) {
			return -1;
		}
		// Returns the declared size even when copyData ends early on interruption; -1 on an exception.
		return size;
	}

	/**
	 * Two stages share one listener: a non-FileNormal source first copies down into the local
	 * file, then a non-FileNormal target copies up from it. A FileNormal end needs no stage,
	 * because the local file is that end's real file.
	 */
	private void processFile(FileBase from, FileBase toFolder, boolean move,
			long total, long size) {
		if (Thread.currentThread().isInterrupted())
			return;
		File tempDir = resolveTargetFile(from, toFolder);
		FileCopyProgress p = new FileCopyProgress(this, size, total);
		boolean res = true;
		try {
			if (!(from instanceof FileNormal)) {
				res = from.copyToFile(tempDir, p);
			}
			// An interrupt returns without setting an error or deleting the local file.
			if (Thread.currentThread().isInterrupted())
				return;
			if ((res) && (!(toFolder instanceof FileNormal)))
				res = toFolder.copyFromFile(tempDir, p) & res;
			if (Thread.currentThread().isInterrupted())
				return;
			deleteTempFile(tempDir, from, toFolder);
			if (!res)
				this.updateProgress(COPY_ERROR, 0, 0);
		} catch (IOException localIOException) {
			this.updateProgress(COPY_ERROR, 0, 0);
		}
	}

	/**
	 * Deletes only when neither end is FileNormal; otherwise the file is the real source or the
	 * real target file.
	 */
	private void deleteTempFile(File file, FileBase from, FileBase to) {
		if (!(from instanceof FileNormal))
			if (!(to instanceof FileNormal))
				file.delete();
	}

	/**
	 * A FileNormal target gives a file named after the source inside that folder, and this takes
	 * precedence over a FileNormal source's own file. When neither end is FileNormal, a cache file
	 * is used. On API 17+ with emulated storage, the leading storage path is rewritten, so
	 * "/storage/emulated/0/x" becomes "/sdcard/x" when storage sits at "/storage/emulated/0".
	 */
	@SuppressLint("NewApi")
	private File resolveTargetFile(FileBase from, FileBase toFolder) {
		File result = null;
		if ((from instanceof FileNormal))
			result = ((FileNormal) from).getMyFile();
		if ((toFolder instanceof FileNormal))
			result = new File(((FileNormal) toFolder).getMyFile(),
					from.getName());

		if (result == null)
			result = cacheFile(from.getName());
		if ((Build.VERSION.SDK_INT >= 17)
				&& (Environment.isExternalStorageEmulated())) {
			String path = result.getAbsolutePath();
			path = path.replaceFirst(
					"^"
							+ Environment.getExternalStorageDirectory()
									.getAbsolutePath(), "/sdcard");

			result = new File(path);
		}

		return result;
	}

	/**
	 * Files go into .upload_cache under the external storage root, which is created on demand.
	 * Sources with the same name map to the same cache file.
	 */
	private File cacheFile(String fileName) {
		File cache = Environment.getExternalStorageDirectory();
		File dir = new File(cache, ".upload_cache");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, fileName);
	}

	/**
	 * Stores all three values first, then asks the service to schedule an update, which the
	 * service can read back through the getters.
	 */
	void updateProgress(int state, int progress, int fileProgress) {
		this.state = state;
		this.progress = progress;
		this.fileProgress = fileProgress;
		this.service.scheduleUpdate();
	}

	/**
	 * Copies in 1 MiB chunks until a read returns no data or the thread is interrupted. For a 3
	 * MiB file with total 6 MiB and nothing transferred yet, the first chunk reports 16 overall
	 * and 33 for the file.
	 */
	private void copyData(InputStream is, OutputStream os, long total,
			long file_size) throws IOException {
		byte[] buffer = new byte[1048576];
		int size = 0;
		int count = 0;
		do {
			size = is.read(buffer);
			if (size > 0) {
				os.write(buffer, 0, size);
				count += size;
				this.updateProgress(TRANSPORTING,
						(int) (((transferred + count) * 1.0F / total) * 100),
						(int) (((1.0F * count) / file_size) * 100));
			}
		} while ((size > 0) && (!Thread.currentThread().isInterrupted()));
	}

	/**
	 * Returns the source size read before the call, whatever move or copyTo report.
	 */
	private long sameTypeTransfer(FileBase from, FileBase toFolder,
			boolean move, long total) throws FileDisallowOperateException {
		if (Thread.currentThread().isInterrupted())
			return 0;
		long fileSize = from.size();
		FileMoveProgress listener = new FileMoveProgress(this, fileSize, total);
		if (move)
			from.move(toFolder, listener);
		else
			from.copyTo(toFolder, listener);
		return fileSize;
	}

	/**
	 * Returns file_size on success, -2 when copyFromFile refuses, or DOWNLOAD_READING_ERROR on an
	 * IOException.
	 */
	public long copyFromStream(FileBase from, FileBase toFolder, long total,
			long file_size, InputStream is) {
		long size = 0L;
		StreamWriteProgress p = new StreamWriteProgress(this, total, file_size);
		try {
			if (!toFolder.copyFromFile(is, from.getName(), file_size, p)) {
				size = -2L;
			} else
				size = file_size;
		} catch (IOException localIOException) {
			size = DOWNLOAD_READING_ERROR;
		}
		return size;
	}

	public FileBase getTarget() {
		return this.target;
	}

	public boolean isMove() {
		return this.move;
	}

	public int getState() {
		return this.state;
	}

	public int getProgress() {
		return this.progress;
	}

	public int getFileProgress() {
		return this.fileProgress;
	}

	public FileTransferTask(FileService service, FileBase from, String toFolder,
			boolean move) {
		this.service = service;
		this.state = -1;
		this.progress = 0;
		this.fileProgress = 0;
		this.transferred = 0L;

		this.source = from;
		this.targetPath = toFolder;
		this.move = move;
	}

	/**
	 * Resolves both ends at once and turns a FileOpenException into a RuntimeException that
	 * carries only its message.
	 */
	public FileTransferTask(FileService service, String from, String toFolder,
			boolean move) {
		this.service = service;
		this.state = -1;
		this.progress = 0;
		this.fileProgress = 0;
		this.transferred = 0L;
		try {
			this.source = FileFactory.getFileInstance(service, from);
			this.target = FileFactory.getFileInstance(service, toFolder);
		} catch (FileOpenException e) {
			throw new RuntimeException(e.getMessage());
		}
		this.move = move;
	}

	/**
	 * Early returns here skip broadcastState; every path past target resolution broadcasts the
	 * final state.
	 */
	public void run() {
		if (Thread.currentThread().isInterrupted())
			return;
		// Raises this worker thread to the maximum priority before any transfer work starts.
		Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

		if ((target == null) && (targetPath == null))
			return;
		if ((target == null) && (targetPath != null)) {
			try {
				this.target = FileFactory.getFileInstance(this.service,
						this.targetPath);
			} catch (FileOpenException e) {
				return;
			}
		}

		// Sets CONNECTING and resets transferred, so the same instance restarts its byte count on
		// each run.
		this.updateProgress(CONNECTING, 0, 0);
		this.transferred = 0L;
		long size = 0L;
		try {
			size = this.source.size();
			SameTypeProgress p = new SameTypeProgress(this, size);
			// Same type moves or copies the whole source at once; otherwise the tree is walked
			// with source.size() as the total. A cancel stops the same-type copy between chunks.
			if (this.source.isSameType(this.target)) {
				boolean done;
				if (this.move)
					done = this.source.move(this.target, p);
				else done = this.source.copyTo(this.target, p);
				this.updateProgress(Thread.currentThread().isInterrupted() ? CANCEL : done ? COPY_SUCCESS : COPY_ERROR, 0, 0);
			} else {
				this.transfer(this.source, this.target, this.move, size);
				// After the walk, an interrupt becomes CANCEL unless an error was already set, and
				// any state left over becomes COPY_SUCCESS.
				if ((this.state != COPY_ERROR)
						&& Thread.currentThread().isInterrupted())
					this.updateProgress(CANCEL, 0, 0);
				if ((this.state != COPY_ERROR)
						&& (this.state != CANCEL))
					this.updateProgress(COPY_SUCCESS, 0, 0);
			}
		} catch (Exception e) {
			// Any exception from size, move, copyTo or the walk ends as COPY_ERROR.
			this.updateProgress(COPY_ERROR, 0, 0);
		}
		// A move deletes the source only after full success, and only if the source still exists;
		// a failed delete turns the result into COPY_ERROR.
		if ((this.move)
				&& (this.state == COPY_SUCCESS))
			try {
				if (source.exists())
					this.source.delete();
				this.updateProgress(COPY_SUCCESS, 0, 0);
			} catch (Exception e) {
				this.updateProgress(COPY_ERROR, 0, 0);
			}
		this.service.broadcastState(source, targetPath, move, this.state);
	}

	/**
	 * Formats the task as source path, target path, numeric state and the move flag.
	 */
	public String toString() {
		return String.format("%s -> %s %d %s", new Object[] {
				this.source.getPath(), this.targetPath, Integer.valueOf(this.state),
				Boolean.valueOf(this.move) });
	}
}
