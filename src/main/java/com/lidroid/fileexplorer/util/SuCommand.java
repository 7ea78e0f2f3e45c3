/*
 * Wraps each file operation in a shell command, runs it through a private RootCommand, and turns
 * the exit status into a "0:" or "1:" prefix. ls and du also parse the command's output lines into
 * the payload after the prefix. start opens the shell, and while it is closed reply reports
 * failure without running anything. A shell that dies mid-command is closed, so start must be
 * called again.
 */
package com.lidroid.fileexplorer.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * File commands run in a root shell of their own. Every reply starts with the status ("0" is
 * success, "1" failure), then a separator, then the payload: ls gives "name/perm/size/mtimeSec/isDir"
 * records joined by "//", du a byte count. Until start succeeds every command fails.
 */
public final class SuCommand {

	/**
	 * The stat fields are octal mode, size in bytes, modification time in seconds, file type and
	 * name. The name comes last so ls can split on the first four slashes.
	 */
	private static final String STAT_FORMAT = "'%a/%s/%Y/%F/%n'";

	private static SuCommand instance = null;

	/**
	 * A shell separate from RootCommand.getInstance, opened and closed by start and exit.
	 */
	private final RootCommand shell = new RootCommand();

	private SuCommand() {
	}

	public static SuCommand getInstance() {
		if (instance == null)
			synchronized (SuCommand.class) {
				if (instance == null)
					instance = new SuCommand();
			}
		return instance;
	}

	private String reply(String command, List<String> output) {
		// Status 0 gives "0:"; any other status, including -1 for a missing or lost shell, gives
		// "1:". The output still lands in output either way.
		int status = shell.isOpen() ? shell.run(command, output) : -1;
		return status == 0 ? "0:" : "1:";
	}

	public boolean start(Context context) {
		return shell.open();
	}

	public boolean isStarted() {
		return shell.isOpen();
	}

	public void exit() {
		shell.close();
	}

	public String ls(String path) {
		List<String> lines = new ArrayList<String>();
		// Runs in a subshell. If cd fails, the status is nonzero. The glob "* .*" also matches
		// hidden names, and a pattern that matches nothing stays literal and fails the -e/-L test.
		// stat -L follows links, and the second stat covers broken ones. The closing true keeps
		// one failed stat from turning the whole listing into a failure.
		String result = reply("(cd " + RootCommand.quote(path) + " && { for f in * .*; do if [ -e \"$f\" ] || [ -L \"$f\" ]; then stat -L -c "
				+ STAT_FORMAT + " \"$f\" || stat -c " + STAT_FORMAT + " \"$f\"; fi; done; true; })", lines);
		StringBuilder sb = new StringBuilder(result);
		for (String line : lines) {
			// mode (octal)/size/mtime/type/name becomes name/mode/size/mtime/isDir
			String[] fields = line.split("/", 5);
			if (fields.length < 5 || fields[4].equals(".") || fields[4].equals(".."))
				continue;
			try {
				// The prefix is two characters long, so "//" goes only between records.
				if (sb.length() > 2)
					sb.append("//");
				// The mode is parsed as octal: "755" is stored as 493, the same value chmod turns
				// back into "755".
				sb.append(fields[4]).append('/').append(Integer.parseInt(fields[0], 8)).append('/').append(fields[1])
						.append('/').append(fields[2]).append('/').append(fields[3].equals("directory") ? 1 : 0);
			} catch (NumberFormatException e) {
			}
		}
		return sb.toString();
	}

	public String cp(String from, String to) {
		return cp(from, to, false);
	}

	public String cp(String from, String to, boolean force) {
		return reply("cp -R " + (force ? "-f " : "") + RootCommand.quote(from) + " " + RootCommand.quote(to), new ArrayList<String>());
	}

	public String mv(String from, String to) {
		return mv(from, to, false);
	}

	public String mv(String from, String to, boolean force) {
		return reply("mv " + (force ? "-f " : "") + RootCommand.quote(from) + " " + RootCommand.quote(to), new ArrayList<String>());
	}

	public String rm(String path) {
		// When the path neither exists nor is a dangling link, the status is nonzero and the reply
		// is "1:". rm -r -f runs only when one of the two tests holds.
		return reply("[ -e " + RootCommand.quote(path) + " ] || [ -L " + RootCommand.quote(path) + " ] && rm -r -f " + RootCommand.quote(path),
				new ArrayList<String>());
	}

	public String mkdir(String path) {
		return reply("mkdir " + RootCommand.quote(path), new ArrayList<String>());
	}

	public String touch(String path) {
		return reply("touch " + RootCommand.quote(path), new ArrayList<String>());
	}

	public String chmod(String path, int permissions) {
		// permissions is the decimal value of an octal mode, as ls gives it, so 493 becomes "755".
		return reply("chmod " + Integer.toOctalString(permissions) + " " + RootCommand.quote(path), new ArrayList<String>());
	}

	/**
	 * The bytes of all files under path.
	 */
	public String du(String path) {
		List<String> lines = new ArrayList<String>();
		// Sums the sizes of regular files only, with stat batched by -exec ... +. Lines that are
		// not numbers are skipped. For two files of 100 and 250 bytes the reply is "0:350".
		String result = reply("find " + RootCommand.quote(path) + " -type f -exec stat -c %s {} +", lines);
		long size = 0;
		for (String line : lines) {
			try {
				size += Long.parseLong(line.trim());
			} catch (NumberFormatException e) {
			}
		}
		return result + size;
	}
}
