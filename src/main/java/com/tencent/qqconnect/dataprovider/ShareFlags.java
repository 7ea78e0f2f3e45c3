/*
 * Three int constants holding the distinct powers of two 1, 2 and 4.
 */
package com.tencent.qqconnect.dataprovider;

public final class ShareFlags {
	public static final int FLAG_ONE  = 1;
	public static final int FLAG_TWO  = 2;
	public static final int FLAG_FOUR = 4;
}
