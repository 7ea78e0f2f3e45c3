/*
 * Maps each HttpMultipartMode ordinal to a case number: STRICT to 1, BROWSER_COMPATIBLE to 2, and
 * all other modes stay 0.
 */
package com.lidroid.fileexplorer.cloud;

class HttpMultipartModeSwitchMap {
  static final int[] SWITCH_MAP = new int[HttpMultipartMode.values().length];
  static {
    // Catching NoSuchFieldError lets the class still load if a mode is absent at run time.
    try {
      SWITCH_MAP[HttpMultipartMode.STRICT.ordinal()] = 1;
    } catch (NoSuchFieldError e) { /* ignore */ }
    try {
      SWITCH_MAP[HttpMultipartMode.BROWSER_COMPATIBLE.ordinal()] = 2;
    } catch (NoSuchFieldError e) { /* ignore */ }
  }
}
