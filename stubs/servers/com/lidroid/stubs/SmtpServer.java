/*
 * Runs an SMTP listener on a free loopback port with one thread per connection, and queues each
 * finished mail for awaitMail.
 */
package com.lidroid.stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the feedback mail server (smtp.exmail.qq.com, which can't be reached here): a small
 * SMTP server on loopback. It speaks EHLO/HELO, AUTH PLAIN, MAIL, RCPT, DATA, RSET, NOOP and QUIT,
 * wants a login before MAIL, and keeps each received mail for {@link #awaitMail}. Point the app at
 * it with the system properties {@code lidroid.mail.server} = 127.0.0.1 and {@code lidroid.mail.port}
 * = {@link #port()}.
 */
public class SmtpServer implements Runnable {

	/** A received mail: the login, the envelope and the message as sent after DATA. */
	public static class Mail {
		public String user;
		public String from;
		public final List<String> to = new ArrayList<String>();
		public String data;
	}

	private final LinkedBlockingQueue<Mail> received = new LinkedBlockingQueue<Mail>();
	private ServerSocket serverSocket;

	public SmtpServer start() throws IOException {
		serverSocket = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(this, "smtp-stand-in");
		thread.setDaemon(true);
		thread.start();
		return this;
	}

	public int port() {
		return serverSocket.getLocalPort();
	}

	public void stop() throws IOException {
		serverSocket.close();
	}

	/** The next received mail, or null if none arrives in time. */
	public Mail awaitMail(long millis) throws InterruptedException {
		return received.poll(millis, TimeUnit.MILLISECONDS);
	}

	public void run() {
		while (!serverSocket.isClosed()) {
			try {
				final Socket socket = serverSocket.accept();
				new Thread(new Runnable() {
					public void run() {
						try {
							session(socket);
						} catch (IOException e) {
							// the client went away
						} finally {
							try {
								socket.close();
							} catch (IOException e) {
							}
						}
					}
				}).start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private static void reply(OutputStream out, String line) throws IOException {
		out.write((line + "\r\n").getBytes(StandardCharsets.UTF_8));
		out.flush();
	}

	private static String address(String arg) {
		int start = arg.indexOf('<');
		int end = arg.indexOf('>');
		return start >= 0 && end > start ? arg.substring(start + 1, end) : arg.substring(arg.indexOf(':') + 1).trim();
	}

	private void session(Socket socket) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		OutputStream out = socket.getOutputStream();
		reply(out, "220 localhost SMTP stand-in ready");
		String user = null;
		Mail mail = null;
		String line;
		while ((line = in.readLine()) != null) {
			String upper = line.toUpperCase();
			if (upper.startsWith("EHLO")) {
				reply(out, "250-localhost");
				reply(out, "250 AUTH PLAIN");
			} else if (upper.startsWith("HELO")) {
				reply(out, "250 localhost");
			} else if (upper.startsWith("AUTH PLAIN")) {
				String creds = line.length() > 10 ? line.substring(10).trim() : "";
				if (creds.isEmpty()) {
					reply(out, "334 ");
					creds = in.readLine();
				}
				String[] parts;
				try {
					parts = new String(Base64.getDecoder().decode(creds), StandardCharsets.UTF_8).split("\0", -1);
				} catch (IllegalArgumentException e) {
					parts = new String[0];
				}
				// Any non-empty user name passes and the password is never checked, unlike a real
				// SMTP server, which verifies the login before answering 235.
				if (parts.length == 3 && !parts[1].isEmpty()) {
					user = parts[1];
					reply(out, "235 Authentication successful");
				} else {
					reply(out, "535 Authentication failed");
				}
			} else if (upper.startsWith("MAIL FROM:")) {
				if (user == null) {
					reply(out, "530 Authentication required");
				} else {
					mail = new Mail();
					mail.user = user;
					mail.from = address(line);
					reply(out, "250 OK");
				}
			} else if (upper.startsWith("RCPT TO:")) {
				if (mail == null) {
					reply(out, "503 MAIL first");
				} else {
					mail.to.add(address(line));
					reply(out, "250 OK");
				}
			} else if (upper.equals("DATA")) {
				if (mail == null || mail.to.isEmpty()) {
					reply(out, "503 RCPT first");
					continue;
				}
				reply(out, "354 End data with <CR><LF>.<CR><LF>");
				StringBuilder data = new StringBuilder();
				while ((line = in.readLine()) != null && !line.equals(".")) {
					// Stored lines are rejoined with a bare newline, not the CRLF line endings
					// that SMTP uses on the wire.
					data.append(line.startsWith(".") ? line.substring(1) : line).append("\n");
				}
				mail.data = data.toString();
				received.add(mail);
				mail = null;
				reply(out, "250 OK queued");
			} else if (upper.equals("RSET")) {
				mail = null;
				reply(out, "250 OK");
			} else if (upper.equals("NOOP")) {
				reply(out, "250 OK");
			} else if (upper.equals("QUIT")) {
				reply(out, "221 Bye");
				return;
			} else {
				reply(out, "502 Command not implemented");
			}
		}
	}
}
