/*
 * Keeps one su process open and runs commands through it one at a time. open starts the shell and
 * checks that it answers; run writes a command plus a marker echo and reads lines until the
 * marker; close ends the process. run, open and close share the process and its streams under the
 * object's lock, so concurrent callers wait for each other. A failed read or a lost shell closes
 * it, and the next open starts a fresh su.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A root shell: one long-lived "su" process, fed commands on its stdin and read back on its
 * stdout. After each command the shell echoes a marker with the command's exit status, and that
 * marker ends the command's output.
 */
public final class RootCommand {

	/**
	 * Must not appear in any command's output, or run would stop reading early.
	 */
	private static final String END_MARKER = "x9x9x9x9-end-";

	/**
	 * The shared instance that getInstance returns and exit closes. SuCommand builds a separate
	 * one through the package-private constructor, with its own su process.
	 */
	private static RootCommand instance = null;

	private Process process;
	private OutputStream stdin;
	private BufferedReader stdout;

	RootCommand() {
	}

	public static RootCommand getInstance(Context context) {
		if (instance == null)
			synchronized (RootCommand.class) {
				if (instance == null)
					instance = new RootCommand();
			}
		return instance;
	}

	public static void exit() {
		if (instance != null)
			instance.close();
	}

	/**
	 * The path as one shell word.
	 */
	static String quote(String path) {
		// Each ' becomes '\'' (close quote, escaped quote, reopen), so it's turns into 'it'\''s'.
		return "'" + path.replace("'", "'\\''") + "'";
	}

	/**
	 * True when su gives a shell that answers.
	 */
	public boolean isSuUser() {
		return open();
	}

	/**
	 * Runs one command as root and returns its output, or null when no root shell can be had.
	 */
	public String command(String command) {
		List<String> lines = new ArrayList<String>();
		// A nonzero exit status still returns the output; only a missing or lost shell gives null.
		// A command with no output gives the empty string.
		if (!open() || run(command, lines) < 0)
			return null;
		StringBuilder sb = new StringBuilder();
		for (String line : lines) {
			if (sb.length() > 0)
				sb.append('\n');
			sb.append(line);
		}
		return sb.toString();
	}

	synchronized boolean isOpen() {
		return process != null;
	}

	/**
	 * Starts su unless it runs already. Without su on the PATH, or when su refuses and ends, this
	 * gives false.
	 */
	synchronized boolean open() {
		if (process != null)
			return true;
		try {
			process = Runtime.getRuntime().exec("su");
			stdin = process.getOutputStream();
			stdout = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
			// error messages would fill the unread stderr pipe and stall the shell
			stdin.write("exec 2>/dev/null\n".getBytes("UTF-8"));
			// A trivial command must come back with status 0. If su is refused, the process ends,
			// the read hits end of stream and run closes the shell.
			if (run("true", new ArrayList<String>()) == 0)
				return true;
		} catch (IOException e) {
		}
		close();
		return false;
	}

	/**
	 * Returns the command's exit status with its output lines in output, or -1 when the shell is
	 * gone. The command reads no stdin, so it cannot swallow the commands that follow it.
	 */
	synchronized int run(String command, List<String> output) {
		if (process == null)
			return -1;
		try {
			// The newline before } lets a command end in a comment or without a semicolon. For
			// output "a" then "b", the shell prints a, b and then the marker followed by 0, so
			// output gets [a, b] and 0 is returned.
			stdin.write(("{ " + command + "\n} </dev/null; echo \"" + END_MARKER + "$?\"\n").getBytes("UTF-8"));
			stdin.flush();
			String line;
			while ((line = stdout.readLine()) != null) {
				int end = line.indexOf(END_MARKER);
				if (end == -1) {
					output.add(line);
					continue;
				}
				// output that lacks a final newline shares its line with the marker
				if (end > 0)
					output.add(line.substring(0, end));
				// The digits after the marker are $?; anything that does not parse counts as a
				// lost shell.
				return Integer.parseInt(line.substring(end + END_MARKER.length()).trim());
			}
		} catch (IOException e) {
		} catch (NumberFormatException e) {
		}
		close();
		return -1;
	}

	synchronized void close() {
		if (process == null)
			return;
		try {
			// exit lets the shell finish before destroy kills it; a write error here only means
			// the pipe is already gone.
			stdin.write("exit\n".getBytes("UTF-8"));
			stdin.flush();
		} catch (IOException e) {
		}
		process.destroy();
		process = null;
		stdin = null;
		stdout = null;
	}
}
