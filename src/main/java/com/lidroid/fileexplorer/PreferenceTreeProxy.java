/*
 * Invocation handler for a dynamic proxy. It forwards every call to the fragment's
 * onPreferenceTreeClick, treating the first two arguments as the screen and the clicked
 * preference.
 */
package com.lidroid.fileexplorer;

import android.preference.Preference;
import android.preference.PreferenceScreen;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

class PreferenceTreeProxy implements InvocationHandler {

    final PreferenceFragment fragment;

    PreferenceTreeProxy(PreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o, Method method, Object[] objects) {
        // The arguments must hold at least those two values in that order. The boolean result is
        // returned boxed.
        return fragment.onPreferenceTreeClick((PreferenceScreen)objects[0], (Preference)objects[1]);
    }
}
