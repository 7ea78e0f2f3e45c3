/*
 * Immutable holder of one user name, fixed at construction and read back through getUserName.
 */
package com.lidroid.fileexplorer.cloud;

/**
 * The logged-in user as a service reports it.
 */
public class UserInfo {

    private final String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
