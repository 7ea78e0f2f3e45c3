package com.umeng.socialize.controller;

/**
 * Stand-in for the Umeng social SDK (not on Maven Central): the kind of service asked for.
 */
public enum RequestType {
    SOCIAL
}
