/*
 * Builds moving copies of item views inside an absolute layout, animates them toward a target
 * point, and removes each copy once its animation ends. animateItems places the copies at the
 * source views' screen coordinates. In labelled mode each copy is a snapshot with its name;
 * animateChildrenOut then gives each qualifying child the shrink, move and fade set from
 * createRemoveAnimation. In image-only mode each copy is a plain image that gets its own animation
 * set. Each animation's listener posts removal of its view to the supplied Handler, so removal
 * runs after the animation callback returns.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.fileexplorer.model.FileBase;

import java.util.List;

public class AnimatedAbsoluteLayout extends AbsoluteLayout {
	public AnimatedAbsoluteLayout(Context context) {
		super(context);
	}

	public AnimatedAbsoluteLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public AnimatedAbsoluteLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static int modeCollapse = 0;
	public static int modeExpand = 1;
	public static int invalidPosition = -1;
	/**
	 * modeWithLabels and modeImageOnly pick the branch in animateItems; any other mode value adds
	 * and animates nothing.
	 */
	public static int modeWithLabels = 0;
	public static int modeImageOnly = 1;
	private int itemCount;
	public ImageView previewImage;
	/**
	 * Duration in milliseconds of the labelled-mode removal animation; it is static, so a change
	 * affects every instance.
	 */
	public static int animationDuration = 1000;

	private Animation createRemoveAnimation(Context context, Handler handler,
			View view, int startPointX, int startPointY, int endPointX,
			int endPointY) {
		// The set shares one interpolator across its parts. The move is the end point minus the
		// start, plus 13 and 5 pixels: start (100,200) and end (300,50) give a shift of 213 across
		// and -145 down.
		AnimationSet remove = new AnimationSet(true);
		TranslateAnimation translateAnim = new TranslateAnimation(0, endPointX
				- startPointX + 13, 0, endPointY - startPointY + 5);
		// With no pivot given, the scale works from the view's top-left corner.
		ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f);
		AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0.4f);
		remove.addAnimation(scaleAnim);
		remove.addAnimation(translateAnim);
		remove.addAnimation(alphaAnim);
		remove.setInterpolator(context,	android.R.anim.accelerate_decelerate_interpolator);
		remove.setFillBefore(false);
		// Fill-after holds the view in its shrunk, moved and faded state until the posted removal
		// runs, so it does not snap back to its start.
		remove.setFillAfter(true);
		remove.setFillEnabled(true);
		remove.setDuration(animationDuration);
		// When the animation ends, the listener posts a task that removes this view from the
		// layout.
		remove.setAnimationListener(new ViewRemovalListener(this, view,	handler));
		return remove;
	}

	private void animateChildrenOut(Context context, Handler handler,
			int endPointX, int endPointY) {
		// Every untagged child that is not a ListView is animated, including ones left from an
		// earlier call that are still attached.
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			if (v.getTag() == null && !(v instanceof ListView)) {
				// The cast requires each such child to carry AbsoluteLayout.LayoutParams; their x
				// and y are the animation's start point.
				android.widget.AbsoluteLayout.LayoutParams animatedViewParams = (android.widget.AbsoluteLayout.LayoutParams) v
						.getLayoutParams();
				v.startAnimation(createRemoveAnimation(
						context,
						handler,
						v,
						animatedViewParams.x,
						animatedViewParams.y,
						endPointX
						,
						endPointY
						));
			}
		}

	}

	/**
	 * Reused buffers for getLocationOnScreen, so no array is allocated for each item.
	 */
	int[] locationOnScreen = new int[2];
	int[] tempLocation = new int[2];

	public void animateItems(Context context, Handler handler,
			List<View> images, List<FileBase> models, Point endPoint, int mode) {
		itemCount = images.size();
		if (mode == modeWithLabels) {
			for (int i = 0; i < images.size(); i++) {
				View v = images.get(i);
				// Destroying the cache and then enabling it makes getDrawingCache build a fresh
				// bitmap of the view as it looks now.
				v.destroyDrawingCache();
				v.setDrawingCacheEnabled(true);
				v.getLocationOnScreen(locationOnScreen);
				int x = locationOnScreen[0];
				int y = locationOnScreen[1];
				Bitmap animatedImage = v.getDrawingCache();
				// If a snapshot cannot be built, the loop stops. Copies already added are still
				// animated, and later items get none.
				if (animatedImage == null) {
					break;
				}
				LinearLayout container = new LinearLayout(context);
				container.setOrientation(LinearLayout.VERTICAL);

				ImageView animatedImageView = new ImageView(context);
				animatedImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				animatedImageView.setImageBitmap(animatedImage);
				container.addView(animatedImageView);

				TextView label = new TextView(context);
				// The negative top padding pulls the label up against the image.
				label.setPadding(0, -4, 0, 0);
				label.setText(models.get(i).getName());
				label.setSingleLine(true);
				label.setTextColor(Color.BLACK);
				label.setGravity(Gravity.CENTER);
				container.addView(label);

				// Screen coordinates are used directly as positions in this layout, so a copy
				// lines up with its source only when this layout starts at the screen's top-left.
				// The container is 100 px wide and sits 20 px left of and 35 px above the source.
				android.widget.AbsoluteLayout.LayoutParams containerLayoutParams = new android.widget.AbsoluteLayout.LayoutParams(
						100, android.widget.AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						x - 20, y - 35);
				container.setLayoutParams(containerLayoutParams);
				this.addView(container, containerLayoutParams);

			}
			// The animation starts only after all the containers are added, in one pass over the
			// children.
			this.animateChildrenOut(context, handler, endPoint.x, endPoint.y);

		} else if (mode == modeImageOnly) {
			for (int i = 0; i < images.size(); i++) {
				// In this mode every entry of images must be an ImageView, or the cast throws.
				ImageView imageView = (ImageView) images.get(i);
				imageView.getLocationOnScreen(locationOnScreen);
				int x = locationOnScreen[0];
				int y = locationOnScreen[1];

				ImageView animatedImageView = new ImageView(context);
				AbsoluteLayout.LayoutParams animatedViewParams = new AbsoluteLayout.LayoutParams(
						80, 80, x - 10, y);
				animatedImageView.setLayoutParams(animatedViewParams);
				animatedImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				// The copy shows the source's Drawable object itself, not a snapshot bitmap.
				animatedImageView.setImageDrawable(imageView.getDrawable());
				this.addView(animatedImageView, animatedViewParams);

				
				final AnimationSet animation = new AnimationSet(true);
				// Worked example: source at (100,400) and end point (300,100) give a shift of
				// 50+2*200 = 450 across and 2*(-300) = -600 down.
				TranslateAnimation translateAnimation = new TranslateAnimation(
						0, 50 + 2 * (endPoint.x - x), 0, 2 * (endPoint.y - y));
				AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.4f);
				ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.5f,
						1.0f, 0.5f);
				animation.addAnimation(translateAnimation);
				animation.addAnimation(alphaAnimation);
				animation.addAnimation(scaleAnimation);
				animation.setFillBefore(false);
				animation.setFillAfter(true);
				animation.setFillEnabled(true);
				animation.setDuration(1000);
				// ImageRemovalListener posts removal of this copy to the handler when the
				// animation ends.
				animation.setAnimationListener(new ImageRemovalListener(this,
						handler, animatedImageView));
				animatedImageView.startAnimation(animation);

			}
		}
	}

}
