package org.swiftp.server;

/**
 * Stand-in for SwiFTP's PASS command (not published as a library). Only the switch its callers
 * set is kept: when true, FTPServerService lets "anonymous" log in with any password.
 */
public class CmdPASS {

    public static boolean isAnonymousLogin;
}
