/*
 * Reskins views held in an object's annotated fields by loading same-named resources from a
 * separate installed package. One shared instance is built by createInstance and fetched with
 * getInstance, which throws until one exists. apply walks the object's declared fields, reads each
 * field's Theme annotation, and passes the field's value to a reflective setter for every nonzero
 * resource id. Each lookup turns an app resource id into its entry name and resolves that name in
 * the theme package's context. Without a theme context, from the one-argument constructor or a
 * failed package lookup, apply does nothing.
 */
package com.lidroid.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import com.lidroid.annotation.Theme;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ThemeHelper {
	/**
	 * Shared instance; createInstance with a package name replaces it when the name differs.
	 */
	private static ThemeHelper INSTANCE = null;
	/**
	 * mContext resolves the app's own resource names and types, mThemeContext supplies the
	 * replacement resources, and a null mThemeContext turns apply into a no-op.
	 */
	private Context mContext, mThemeContext;
	private String mThemePackage;

	private ThemeHelper(Context ctx) {
		this.mContext = ctx;
		this.mThemeContext = null;
	}

	private ThemeHelper(Context ctx, String themePackage) {
		this.mContext = ctx;
		this.mThemePackage = themePackage;
		try {
			// If the package is missing or the context cannot be created, mThemeContext stays null
			// instead of the exception reaching the caller.
			mThemeContext = mContext.createPackageContext(themePackage, Context.CONTEXT_IGNORE_SECURITY);
		} catch (SecurityException e) {
			mThemeContext = null;
		} catch (PackageManager.NameNotFoundException e) {
			mThemeContext = null;
		}
	}

	public static void createInstance(Context ctx) {
		// Only the first call has any effect; an existing instance, themed or not, is kept.
		if (INSTANCE == null) {
			INSTANCE = new ThemeHelper(ctx);
		}
	}

	public static void createInstance(Context ctx, String themePackage) {
		// Rebuilds only when the package name changes, e.g. from "a.theme" to "b.theme"; calling
		// equals on themePackage means it must not be null.
		if (INSTANCE == null || !themePackage.equals(INSTANCE.mThemePackage)) {
			INSTANCE = new ThemeHelper(ctx, themePackage);
		}
	}

	private Integer getColor(int resId) {
		int themeId = getThemeId(resId, "color");
		// Stays null if the lookup throws, so callers skip the change.
		Integer color = null;
		try {
			color = mThemeContext.getResources().getColor(themeId);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		return color;
	}

	private ColorStateList getColorStateList(int resId) {
		int themeId = getThemeId(resId, "color");
		ColorStateList colorStateList = null;
		// A zero id means the theme package has no resource of that name, so the lookup is
		// skipped.
		if (themeId != 0) {
			try {
				colorStateList = mThemeContext.getResources().getColorStateList(themeId);
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
		}
		return colorStateList;
	}

	private Drawable getDrawable(int resId) {
		int themeId = getThemeId(resId, "drawable");
		Drawable drawable = null;
		try {
			drawable = mThemeContext.getResources().getDrawable(themeId);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		return drawable;
	}

	public static ThemeHelper getInstance() {
		if (INSTANCE == null)
			throw new IllegalStateException("you must create Theme INSTALL before.");
		return INSTANCE;
	}

	// Maps an app resource id to the id of the same-named resource in the theme package.
	private int getThemeId(int resId, String type) {
		int themeId = 0;
		try {
			String resourceName = mContext.getResources().getResourceName(resId);
			// Keeps only the entry name, e.g. "com.app:drawable/btn_bg" becomes "btn_bg", so the
			// theme package only needs a resource with the same name and type.
			resourceName = resourceName.substring(resourceName.lastIndexOf("/") + 1);
			themeId = mThemeContext.getResources().getIdentifier(resourceName, type, mThemeContext.getPackageName());
		} catch (Resources.NotFoundException e) {
		}
		// Zero when the app id is unknown or the theme package has no match.
		return themeId;
	}

	private String getThemeTypeName(int resId) {
		String resTypeName = mContext.getResources().getResourceTypeName(resId);
		Log.e("tag", "resTypeName:" + resTypeName);
		return resTypeName;
	}

	@SuppressLint("NewApi")
	private <T> void setBackground(T view, int resId) {
		// The app resource's type, "drawable" or "color", picks the setter; any other type leaves
		// the view unchanged.
		String resTypeName = getThemeTypeName(resId);
		if (resTypeName.equals("drawable")) {
			Drawable drawable = getDrawable(resId);
			if (drawable != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					setBackgroundJellyBean(view, drawable);
				} else {
					setBackground(view, drawable);
				}
			}
		} else if (resTypeName.equals("color")) {
			Integer color = getColor(resId);
			if (color != null) {
				setBackgroundColor(view, color);
			}
		}
	}

	private <T> void setBackground(T view, Drawable drawable) {
		// getMethod finds public methods, inherited ones included, so any object with
		// setBackgroundDrawable(Drawable) can be a target; reflection errors are printed and
		// swallowed.
		Class<?> clas = view.getClass();
		try {
			Method setBackgroundMethod = clas.getMethod("setBackgroundDrawable", Drawable.class);
			setBackgroundMethod.invoke(view, drawable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private <T> void setBackground(T ctx, Field field, int resId) {
		// Allows private fields; field.get reads the view the field currently references, so the
		// field must already be assigned.
		field.setAccessible(true);
		try {
			Object view = field.get(ctx);
			setBackground(view, resId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private <T> void setBackgroundColor(T view, int color) {
		Class<?> clas = view.getClass();
		try {
			// Integer.TYPE matches the primitive int parameter of setBackgroundColor.
			Method setBackgroundMethod = clas.getMethod("setBackgroundColor", Integer.TYPE);
			setBackgroundMethod.invoke(view, color);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private <T> void setBackgroundJellyBean(T view, Drawable drawable) {
		Class<?> clas = view.getClass();
		try {
			Method setBackgroundMethod = clas.getMethod("setBackgroundDrawable", Drawable.class);
			setBackgroundMethod.invoke(view, drawable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private <T> void setButtonDrawable(T view, int resId) {
		int themeId = getThemeId(resId, "drawable");
		Drawable background = mThemeContext.getResources().getDrawable(themeId);
		if (background != null) {
			Class<?> clas = view.getClass();
			try {
				Method setButtonDrawableMethod = clas.getMethod("setButtonDrawable", Drawable.class);
				setButtonDrawableMethod.invoke(view, background);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private <T> void setButtonDrawable(T ctx, Field field, int resId) {
		field.setAccessible(true);
		try {
			Object view = field.get(ctx);
			setButtonDrawable(view, resId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private <T> void setImageSrc(T view, int resId) {
		String resTypeName = getThemeTypeName(resId);
		Drawable drawable = null;
		// A color resource is wrapped in a ColorDrawable because setImageDrawable only takes a
		// drawable.
		if (resTypeName.equals("drawable")) {
			drawable = getDrawable(resId);
		} else if (resTypeName.equals("color")) {
			Integer color = getColor(resId);
			if (color != null) {
				drawable = new ColorDrawable(color);
			}
		}
		if (drawable != null) {
			Class<?> clas = view.getClass();
			try {
				Method setImageResourceMethod = clas.getMethod("setImageDrawable", Drawable.class);
				setImageResourceMethod.invoke(view, drawable);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private <T> void setImageSrc(T ctx, Field field, int resId) {
		field.setAccessible(true);
		try {
			Object view = field.get(ctx);
			setImageSrc(view, resId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private <T> void setTextColor(T view, int resId) {
		ColorStateList colorStateList = getColorStateList(resId);
		if (colorStateList != null) {
			Class<?> clas = view.getClass();
			try {
				// Passing a ColorStateList lets selector color resources keep their per-state
				// colors.
				Method setTextColorMethod = clas.getMethod("setTextColor", ColorStateList.class);
				setTextColorMethod.invoke(view, colorStateList);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private <T> void setTextColor(T ctx, Field field, int resId) {
		field.setAccessible(true);
		try {
			Object view = field.get(ctx);
			setTextColor(view, resId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public <T> void apply(T ctx) {
		if (mThemeContext != null) {
			// getDeclaredFields covers only fields declared by the object's own class, not its
			// superclasses.
			for (Field field : ctx.getClass().getDeclaredFields()) {
				Theme theme = field.getAnnotation(Theme.class);
				if (theme != null) {
					// Zero marks an unset attribute; each nonzero one is applied separately, so
					// one field can receive several changes.
					if (theme.background() != 0) {
						setBackground(ctx, field, theme.background());
					}
					if (theme.text_color() != 0) {
						setTextColor(ctx, field, theme.text_color());
					}
					if (theme.image_src() != 0) {
						setImageSrc(ctx, field, theme.image_src());
					}
					if (theme.button_drawable() != 0) {
						setButtonDrawable(ctx, field, theme.button_drawable());
					}
				}
			}
		}
	}

	public static class ThemeNotFoundException extends Exception {

		public ThemeNotFoundException(String themePackage) {
			super(String.format("theme %s not found.", themePackage));
		}
	}
}
