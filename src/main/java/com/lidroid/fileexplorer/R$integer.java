/*
 * Holds one integer resource id, a constant copied into referencing classes.
 */
package com.lidroid.fileexplorer;

public final class R$integer
{
  public static final int abs__max_action_buttons = 2131558400;
}
