/*
 * Calls a handler method named in menu XML on a target object when an item is clicked. The method
 * is resolved once, in the constructor, and invoked on every click.
 */
package com.lidroid.navmenu;

import android.view.InflateException;

import java.lang.reflect.Method;

class ReflectiveMenuItemClickListener implements NavMenuItem.OnMenuItemClickListener {
    private static final Class<?>[] PARAM_TYPES = new Class[] { NavMenuItem.class };

    private Object target;

    private Method method;

    public ReflectiveMenuItemClickListener(Object target, String methodName) {
        this.target = target;
        final Class<?> targetClass = target.getClass();
        try {
            // getMethod finds only public methods, inherited ones included, that take exactly one
            // NavMenuItem.
            method = targetClass.getMethod(methodName, PARAM_TYPES);
        } catch (Exception e) {
            final InflateException ex = new InflateException("Couldn't resolve menu item onClick handler " + methodName
                    + " in class " + targetClass.getName());
            ex.initCause(e);
            throw ex;
        }
    }

    @Override
    public boolean onMenuItemClick(NavMenuItem item) {
        try {
            boolean rtn = true;
            // A boolean handler decides the result, and any other return type counts as true;
            // exceptions from the call come back wrapped in RuntimeException.
            if (method.getReturnType() == boolean.class) {
                rtn = (Boolean) method.invoke(target, item);
            } else {
                method.invoke(target, item);
            }

            return rtn;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
