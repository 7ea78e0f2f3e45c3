/*
 * Manages a native helper started as root and talks to it over a filesystem-namespace local socket
 * in the app's files directory. start reads the ps listing for a running helper; if there is none,
 * it confirms su works, keeps a second su shell in rootProcess, and runs this object on a new
 * thread. That thread writes one command line to the shell naming the wrapper library, the daemon
 * library, the socket path and the signature hash. After that, command, copy and ls send
 * length-prefixed requests over the socket and read length-prefixed replies, and exit asks the
 * helper to stop and drops the root shell. One shared instance comes from defaultInstance.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public final class FileDaemon implements Runnable {

	private static final String END_MARKER = "x9x9x9x9x9x9x9x9x";

	private static FileDaemon instance = null;

	private String libFiledPath;
	private String libWrapperPath;
	private String socketPath;

	private Context context;

	Process rootProcess = null;

	/**
	 * Library paths come from /system/lib when the APK itself lives under /system, and from the
	 * app's native library directory otherwise; for example, a sourceDir of "/system/app/x.apk"
	 * selects "/system/lib/libfiled.so".
	 */
	private FileDaemon(Context context) {
		ApplicationInfo appInfo = context.getApplicationInfo();
		Log.d("FileDaemon", appInfo.sourceDir);
		if (appInfo.sourceDir.startsWith("/system")) {
			this.libFiledPath = "/system/lib/libfiled.so";
			this.libWrapperPath = "/system/lib/libwrapper.so";
		} else {
			this.libFiledPath = appInfo.nativeLibraryDir + "/libfiled.so";
			this.libWrapperPath = appInfo.nativeLibraryDir + "/libwrapper.so";
		}
		Log.d("FileDaemon", libWrapperPath);
		this.socketPath = context.getFilesDir() + "/filed.sock";
		this.context = context;
	}

	/**
	 * Returns the hashCode of the first signing signature, or -1 when the package lookup throws or
	 * reports no signatures; run passes this value to the helper as its last argument.
	 */
	private int getSignatureHash(Context context) {
		PackageManager pm = context.getPackageManager();
		int result = -1;
		try {
			PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			if (pinfo.signatures != null)
				result = pinfo.signatures[0].hashCode();
		} catch (Exception e) {
		}
		return result;
	}

	private static void closeQuietly(Closeable closeable) {
		try {
			closeable.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Runs su once with only "exit" as input and checks for exit status 0. Only on success is a
	 * fresh su process kept in rootProcess for run to write to. The probe process is destroyed in
	 * every case.
	 */
	private boolean acquireRoot() {
		Process suProcess = null;
		OutputStream os = null;
		try {
			suProcess = Runtime.getRuntime().exec("su");
			os = suProcess.getOutputStream();
			os.write("exit\n".getBytes());
			os.flush();
			suProcess.waitFor();
			if (suProcess.exitValue() == 0) {
				rootProcess = Runtime.getRuntime().exec("su");
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		} finally {
			if (suProcess != null)
				suProcess.destroy();
			if (os != null)
				try {
					os.close();
				} catch (Exception e) {
				}
		}
	}

	/**
	 * A matching ps line counts as stale when the socket file is missing: the second
	 * whitespace-separated field, such as "1234" in "root 1234 1 ... libfiled.so", is killed
	 * through RootCommand and false is returned, so start launches a new helper.
	 */
	private boolean killIfStale(String psOuputLine) {
		if (!new File(socketPath).exists()) {
			String[] fields = psOuputLine.split("\\s+");
			if (fields.length > 2) {
				String pid = fields[1];
				RootCommand.getInstance(this.context).command("kill " + pid);
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Double-checked lazy creation: the context of the first caller is kept and used by every
	 * later call.
	 */
	public static FileDaemon defaultInstance(Context context) {
		if (instance == null)
			synchronized (FileDaemon.class) {
				if (instance == null)
					instance = new FileDaemon(context);
			}
		return instance;
	}

	/**
	 * Each request is a 2-byte length in native byte order followed by the command bytes, so "ls
	 * /a 1" (7 bytes) is sent as 9 bytes. The reply uses the same framing, and null is returned on
	 * an IOException or a reply length that is not positive.
	 */
	public String command(String command) {
		InputStream is = null;
		OutputStream os = null;
		LocalSocketAddress address = new LocalSocketAddress(socketPath,
				LocalSocketAddress.Namespace.FILESYSTEM);
		LocalSocket socket = new LocalSocket();
		try {
			byte[] bytes = command.getBytes();
			int bufferLength = bytes.length + 2;

			socket.connect(address);
			socket.setSendBufferSize(bufferLength);
			socket.setSoTimeout(10000000);

			ByteBuffer bbuffer = ByteBuffer.allocate(bufferLength);
			bbuffer.order(ByteOrder.nativeOrder());
			bbuffer.putShort((short) bytes.length);
			bbuffer.put(command.getBytes());
			bbuffer.flip();

			os = socket.getOutputStream();
			os.write(bbuffer.array());

			ByteBuffer readBuffer = ByteBuffer.allocate(2);
			readBuffer.order(ByteOrder.nativeOrder());

			short responseBufferSize = 0;

			is = socket.getInputStream();
			new DataInputStream(is).readFully(readBuffer.array());
			// getShort reads from position 0 of the 2-byte buffer; a length above 32767 reads as
			// negative and ends in null.
			responseBufferSize = readBuffer.getShort();

			if (responseBufferSize > 0) {
				ByteBuffer messageBuffer = ByteBuffer
						.allocate(responseBufferSize);
				new DataInputStream(is).readFully(messageBuffer.array());
				return new String(messageBuffer.array());
			} else
				return null;
		} catch (IOException e) {
			return null;
		} finally {
			if (os != null)
				closeQuietly(os);
			if (is != null)
				closeQuietly(is);
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Uses a new sh for every call and stops at the marker line, so reading never waits for the
	 * shell to exit. If an exception occurs, the lines collected so far are returned.
	 */
	public List<String> commandForResult(String command) {
		List<String> lines = new ArrayList<String>();
		try {
			Process process = Runtime.getRuntime().exec("/system/bin/sh");
			PrintWriter stdin = new PrintWriter(new BufferedWriter(
					new OutputStreamWriter(process.getOutputStream())), true);
			stdin.println(command);
			// the echoed marker ends the output
			stdin.println("echo " + END_MARKER);

			BufferedReader stdout = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			String line;
			while ((line = stdout.readLine()) != null) {
				if (line.trim().equals(END_MARKER)) {
					break;
				}
				lines.add(line);
			}
			return lines;
		} catch (Exception e) {
			return lines;
		}
	}

	public String copy(String srcPath, String destPath) {
		String cmd = String.format("copy %s %s", srcPath, destPath);
		return command(cmd);
	}

	/**
	 * Sends "exit" over the socket first, then destroys the root shell; the catch also absorbs the
	 * NullPointerException when rootProcess was never set.
	 */
	public void exit() {
		command("exit");
		try {
			rootProcess.destroy();
		} catch (Exception e) {
		} finally {
			rootProcess = null;
		}
	}

	/**
	 * Returns true only when a ps line mentions libfiled.so and the socket file exists; the first
	 * matching line decides the result.
	 */
	public boolean isProcessExits() {
		List<String> output = commandForResult("ps");
		for (String line : output) {
			if (line.contains("libfiled.so")) {
				return killIfStale(line);
			}
		}

		return false;
	}

	public String ls(String path) {
		return this.command(String.format("ls %s 1", path));
	}

	@Override
	public void run() {
		// The monitor is held for the whole life of the root shell, because waitFor blocks until
		// that shell ends; chmod failures are ignored.
		synchronized (this) {
			try {
				try {
					Runtime.getRuntime().exec("chmod 755 " + libFiledPath);
					Runtime.getRuntime().exec("chmod 755 " + libWrapperPath);
				} catch (IOException e) {
				}
				OutputStream os = rootProcess.getOutputStream();
				os.write(String.format("%s %s %s %d\n", libWrapperPath,
						libFiledPath, socketPath, getSignatureHash(context))
						.getBytes());
				os.flush();
				rootProcess.waitFor();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Throws when the su probe fails. The 200 ms sleep is a fixed delay that gives the helper time
	 * to create its socket before callers use command.
	 */
	public void start() throws Exception {
		if (!isProcessExits()) {
			boolean res = acquireRoot();
			if (!res)
				throw new Exception("Get root access failed.");
			new Thread(this).start();
			try {
				Thread.sleep(200);
			} catch (Exception e) {
			}
		}
	}
}
