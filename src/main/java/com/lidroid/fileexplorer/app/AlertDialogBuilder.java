/*
 * AlertDialog.Builder whose dialogs take a theme style, which is a fixed dialog style unless one
 * is passed. create() wraps the stored context in that style and passes both to AlertDialog's
 * (Context, int) constructor through reflection. Any exception there is swallowed.
 */
package com.lidroid.fileexplorer.app;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

import com.lidroid.fileexplorer.R;

import java.lang.reflect.Constructor;

public class AlertDialogBuilder extends AlertDialog.Builder {
  private Context context;
  private final int style;

   public AlertDialogBuilder(final Context context) {
    this(context, R.style.blueSky_Dialog);
  }

  public AlertDialogBuilder(final Context context, final int style) {
    super(context);
    this.style = style;
    this.context = context;
  }

  @Override
  public AlertDialog create() {
    // builds a themed dialog through the hidden constructor, falling back to the default one
    try {
      Constructor<AlertDialog> ctor = AlertDialog.class.getDeclaredConstructor(Context.class, Integer.TYPE);
      ctor.setAccessible(true);
      return ctor.newInstance(new ContextThemeWrapper(context ,style), style);
    } catch (final Exception ignored) {
    }

    // This dialog comes from the builder's plain context, so the stored style is not applied.
    return super.create();
  }
}
