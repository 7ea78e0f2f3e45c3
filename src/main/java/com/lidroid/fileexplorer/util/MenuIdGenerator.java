/*
 * Hands out non-overlapping blocks of menu ids, one block per string key, from a lazily created
 * singleton.
 */
package com.lidroid.fileexplorer.util;

import java.util.HashMap;

public class MenuIdGenerator {
    private static final int idStep = 0x01000000;
    private static MenuIdGenerator instance;

    public static MenuIdGenerator getDefault() {
        if (instance == null) {
            synchronized (MenuIdGenerator.class) {
                if (instance == null) {
                    instance = new MenuIdGenerator();
                }
            }
        }
        return instance;
    }

    private MenuIdGenerator() {
    }

    private int nextBeginId = idStep;

    private final HashMap<String, Integer> beginIds = new HashMap<String, Integer>();

    public int getBegin(String key) {
        synchronized (beginIds) {
            if (beginIds.containsKey(key)) {
                return beginIds.get(key);
            } else {
                // nextBeginId starts at idStep and is advanced before it is stored, so the first
                // new key gets 0x02000000 and the next 0x03000000; a known key always gets its
                // stored value back.
                int begin = nextBeginId + idStep;
                nextBeginId += idStep;
                beginIds.put(key, begin);
                return begin;
            }
        }
    }

}
