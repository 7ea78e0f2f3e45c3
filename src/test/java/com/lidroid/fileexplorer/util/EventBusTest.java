/*
 * Checks EventBus.post by method name. A listener registered twice still gets one call, a post
 * whose argument does not fit the method's parameter type is skipped, and an unknown method name
 * is ignored.
 */
package com.lidroid.fileexplorer.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EventBusTest {

	/**
	 * Its parameter is CharSequence, so a String fits and an Integer does not.
	 */
	public static class Listener {
		final List<Object> got = new ArrayList<Object>();

		public void onEventFound(CharSequence name) {
			got.add(name);
		}
	}

	/**
	 * A second subscriber without onEventFound, so posts of that name must pass it over without
	 * failing.
	 */
	public static class Other {
		public void onEventOther(Object o) {
		}
	}

	@Test
	public void postCallsTheNamedMethodOnceOnSubscribersWhoseParameterTakesTheArgument() throws Exception {
		EventBus bus = new EventBus();
		Listener listener = new Listener();
		bus.safeRegister(listener);
		// Registering the same object again must not add a second subscription.
		bus.safeRegister(listener);
		bus.safeRegister(new Other());

		bus.post("onEventFound", "a");
		bus.post("onEventFound", Integer.valueOf(1));
		bus.post("onEventMissing", "b");

		List<Object> expected = new ArrayList<Object>();
		expected.add("a");
		// Only the String arrived, and only once.
		assertEquals(expected, listener.got);
	}
}
