/*
 * The four HTTP methods that a Request can be built with.
 */
package com.lidroid.oauth;

public enum Verb {
    GET, POST, PUT, DELETE
}
