/*
 * Empty package-private class with no fields or methods.
 */
package com.lidroid.fileexplorer.service;

class ServiceHolder {
}
