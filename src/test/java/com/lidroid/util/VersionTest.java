package com.lidroid.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionTest {

	@Test
	public void versionComesFromTheManifest() {
		assertEquals("v1.0 build 1", Version.get(RuntimeEnvironment.getApplication(), true));
		assertEquals("v1.0", Version.get(RuntimeEnvironment.getApplication(), false));
	}
}
