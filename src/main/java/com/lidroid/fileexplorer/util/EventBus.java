/*
 * Dispatches named events by reflection through one shared instance. post takes a snapshot of the
 * live subscribers under the lock, pruning cleared references as it goes. It then invokes the
 * matching method on each subscriber outside the lock, so a slow handler does not block
 * registration.
 */
package com.lidroid.fileexplorer.util;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Small process-wide event bus. An event is a method name and one argument: post calls the public
 * method of that name on every registered object whose parameter accepts the argument, on the
 * posting thread. Objects without such a method are skipped. Subscribers are held weakly, since
 * nothing unregisters them.
 */
public class EventBus {

	private static final EventBus defaultBus = new EventBus();

	private final List<WeakReference<Object>> subscribers = new ArrayList<WeakReference<Object>>();

	public static EventBus getDefault() {
		return defaultBus;
	}

	/**
	 * Registering an object twice keeps one entry, so it gets each event once.
	 */
	public synchronized void safeRegister(Object subscriber) {
		for (WeakReference<Object> ref : subscribers) {
			if (ref.get() == subscriber) {
				return;
			}
		}
		subscribers.add(new WeakReference<Object>(subscriber));
	}

	public void post(String methodName, Object arg) throws IllegalAccessException, InvocationTargetException {
		List<Object> targets = new ArrayList<Object>();
		synchronized (this) {
			// Walks backwards so that remove(i) does not shift indices not yet visited; inserting
			// at 0 restores registration order.
			for (int i = subscribers.size() - 1; i >= 0; i--) {
				Object subscriber = subscribers.get(i).get();
				if (subscriber == null) {
					subscribers.remove(i);
				} else {
					targets.add(0, subscriber);
				}
			}
		}
		for (Object subscriber : targets) {
			Method method = findMethod(subscriber.getClass(), methodName, arg);
			if (method != null) {
				// An exception thrown by a handler arrives wrapped in InvocationTargetException
				// and stops delivery to the remaining subscribers.
				method.invoke(subscriber, arg);
			}
		}
	}

	private static Method findMethod(Class<?> clazz, String methodName, Object arg) {
		// getMethods lists only public methods, inherited ones included. The first method matching
		// by name and parameter wins, so among fitting overloads the choice follows reflection
		// order.
		for (Method method : clazz.getMethods()) {
			if (!method.getName().equals(methodName)) {
				continue;
			}
			Class<?>[] types = method.getParameterTypes();
			// A null argument fits any reference parameter but no primitive one. An Integer fits
			// an Object or Number parameter but not int, because isInstance is always false for
			// primitive types.
			if (types.length == 1 && (arg == null ? !types[0].isPrimitive() : types[0].isInstance(arg))) {
				return method;
			}
		}
		return null;
	}
}
