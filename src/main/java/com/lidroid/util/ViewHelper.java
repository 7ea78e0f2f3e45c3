package com.lidroid.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.annotation.Inject;

import java.lang.reflect.Field;

/**
 * Fills @Inject fields (private ones too, and those of superclasses) with the views of their ids;
 * an id the layout lacks gives null.
 */
public class ViewHelper {

    private interface Finder {
        View findViewById(int id);
    }

    private static void inject(Object target, Finder finder) {
        try {
            for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
                for (Field f : cls.getDeclaredFields()) {
                    Inject inject = f.getAnnotation(Inject.class);
                    if (inject != null) {
                        f.setAccessible(true);
                        f.set(target, finder.findViewById(inject.id()));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Views from the activity's window.
     */
    public static void inject(final Activity activity) {
        inject(activity, new Finder() {
            @Override
            public View findViewById(int id) {
                return activity.findViewById(id);
            }
        });
    }

    /**
     * Views from under root.
     */
    public static void inject(final ViewGroup root, Object target) {
        inject(target, new Finder() {
            @Override
            public View findViewById(int id) {
                return root.findViewById(id);
            }
        });
    }

    /**
     * A new holder of the class (it needs a no-argument constructor) with views from under root.
     */
    public static <T> T inject(ViewGroup root, Class<T> cls) {
        try {
            T holder = cls.newInstance();
            inject(root, holder);
            return holder;
        } catch (InstantiationException e) {
            throw new IllegalArgumentException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
