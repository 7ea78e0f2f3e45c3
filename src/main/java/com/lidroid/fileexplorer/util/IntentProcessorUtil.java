/*
 * Static registry that maps string keys to IntentProcessor callbacks. Registering a key again
 * replaces the earlier processor, and get returns null for a key never registered. The private
 * constructor prevents instances.
 */
package com.lidroid.fileexplorer.util;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class IntentProcessorUtil {

    public static final String PROCESSOR_KEY = "processor_key";

    public static interface IntentProcessor {
        public void process(Intent intent);
    }

    private static Map<String, IntentProcessor> processors = new HashMap<String, IntentProcessor>();

    private IntentProcessorUtil() {
    };

    public enum ProcessorKeys {
        FTP, SETTTING,PLUGIN
    }

    public static boolean contains(String key) {
        return processors.containsKey(key);
    }

    public static IntentProcessor get(String key) {
        return processors.get(key);
    }

    public static void registerProcessor(String key, IntentProcessor processor) {
        processors.put(key, processor);
    }
}
