/*
 * Keeps one list position per key in a static, unsynchronized map for the life of the process;
 * keys never stored read as 0.
 */
package com.lidroid.fileexplorer.util;

import java.util.HashMap;
import java.util.Map;

public class ListLastPosCache {

    private static Map<String, Integer> lastPositions = new HashMap<String, Integer>();

    public static int get(String key) {
        Integer pos = lastPositions.get(key);
        return pos == null ? 0 : pos.intValue();
    }

    public static void put(String key, int pos) {
        lastPositions.put(key, pos);
    }

}
