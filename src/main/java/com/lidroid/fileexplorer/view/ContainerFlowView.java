/*
 * Drives the drag-to-clipboard overlay. beginDrag adds a Copy/Move option list below the pressed
 * view and a floating drag image at the touch point. showDragPreviews adds a snapshot of each
 * dragged view, labelled with its file name, and starts them flying toward a point. moveDragImage
 * then follows the finger, highlights the option row under it and records that row's type. reset
 * clears every child and returns the recorded type; moveDragImage does nothing until beginDrag
 * sets dragImage, nor after reset clears it.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.model.FileEntry;
import com.lidroid.fileexplorer.util.Analytics;

import java.util.ArrayList;
import java.util.List;

public class ContainerFlowView extends AbsoluteLayout {

    /**
     * Operation codes: copyType and moveType are given to the Copy and Move rows in
     * createListView, and noType marks that the drag image is over no row.
     */
    public static int copyType = 0;
    public static int moveType = 1;
    public static int noType = -1;
    public static int animationDuration = 1000;
    /**
     * Side of the drag image while it hovers over an option row; dragSize is its side everywhere
     * else.
     */
    private static int highlightSize = 80;
    private static int dragSize = 120;
    public ImageView dragImage;
    /**
     * Set to the number of dragged views by showDragPreviews and back to zero by reset.
     */
    int pendingCount;
    boolean acceptingDrop = true;
    int[] location = new int[2];
    int[] screenLocation = new int[2];
    int[] itemLocation = new int[2];
    Context context;
    private ListView listView;
    /**
     * Type of the row under the drag image after the last move, or noType; reset hands it back and
     * clears it.
     */
    private int selectedType = -1;

    public ContainerFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ContainerFlowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ContainerFlowView(Context context) {
        super(context);
    }

    /**
     * Animation that moves a preview view towards the given point.
     *
     * @param view  - the animated view
     * @param fromX
     * @param fromY
     * @param toX
     * @param toY
     * @return - with a listener that is notified when the animation ends.
     */
    private Animation createFlyAnimation(final Context context, final Handler handler, final View view, int fromX,
                                         int fromY, int toX, int toY) {
        AnimationSet moveAnimation = new AnimationSet(true);
        // Offsets are relative to the start, nudged 5 right and 34 up: from (40, 200) to (300,
        // 100) translates by 300 - 40 + 5 = 265 and 100 - 200 - 34 = -134.
        TranslateAnimation translate = new TranslateAnimation(0, toX - fromX + 5, 0, toY - fromY - 34);
        // The set shares one accelerate-decelerate interpolator, so the shrink to half size, the
        // move and the fade to 40% opacity run in step.
        ScaleAnimation scale = new ScaleAnimation(1, .5f, 1, .5f);
        AlphaAnimation alpha = new AlphaAnimation(1, .4f);
        moveAnimation.addAnimation(scale);
        moveAnimation.addAnimation(translate);
        moveAnimation.addAnimation(alpha);
        moveAnimation.setInterpolator(context, android.R.anim.accelerate_decelerate_interpolator);
        moveAnimation.setFillBefore(false);
        // Fill after keeps the view shrunk, faded and moved once the animation ends instead of
        // jumping back to its layout position.
        moveAnimation.setFillAfter(true);
        moveAnimation.setFillEnabled(true);
        moveAnimation.setDuration(animationDuration);

        moveAnimation.setAnimationListener(new FlyAnimationListener(this, view, handler));
        return moveAnimation;
    }

    /**
     * Builds the list with Copy at position 0 and Move at position 1 and stores it in the listView
     * field that moveDragImage searches; beginDrag then swaps the tinted background for a
     * drawable.
     */
    private ListView createListView(Context mApp) {
        listView = new ListView(mApp);
        listView.setBackgroundColor(0x55556677);
        listView.setCacheColorHint(0);

        List<DragItem> dragItems = new ArrayList<DragItem>();
        dragItems.add(new DragItem(this, R.drawable.copyimage, "Copy", copyType));
        dragItems.add(new DragItem(this, R.drawable.moveimage, "Move", moveType));
        DragItemAdapter adapter = new DragItemAdapter(this, dragItems);
        listView.setAdapter(adapter);
        return listView;
    }

    /**
     * @param context
     * @param handler
     * @param mX      - where the animation ends
     * @param mY
     */
    private void startChildAnimations(Context context, Handler handler, int mX, int mY) {
        // Flies each child except the tagged drag image and the option list from its own
        // AbsoluteLayout position to (mX, mY); every child added by this class carries
        // AbsoluteLayout params, so the cast holds.
        for (int i = 0; i < this.getChildCount(); i++) {
            View childView = getChildAt(i);
            if ((childView.getTag() == null) && !(childView instanceof ListView)) {
                // Only do non tagged views.  Ones tagged are being dragged around
                AbsoluteLayout.LayoutParams childIconLocation = (android.widget.AbsoluteLayout.LayoutParams) childView
                        .getLayoutParams();
                childView.startAnimation(createFlyAnimation(context, handler, childView, childIconLocation.x,
                        childIconLocation.y, mX, mY));
            }
        }
    }

    private void setLayoutSize(LayoutParams layoutParams, int width, int height) {
        layoutParams.width = width;
        layoutParams.height = height;
    }

    /**
     * A drag is completed, so clean up any visible drag views
     */
    public int reset() {
        if (dragImage != null) {
            removeView(dragImage);
            dragImage = null;
        }
        // Also drops the option list and every preview; with dragImage null, later moveDragImage
        // calls do nothing.
        removeAllViews();
        pendingCount = 0;

        // The type is read before clearing, so a second reset in a row returns noType.
        int type = selectedType;
        selectedType = noType;

        return type;
    }

    /**
     * Where user has dragged the mouse/finger to (0,0 upper left).
     *
     * @param absoluteX
     * @param absoluteY
     */
    public void moveDragImage(int absoluteX, int absoluteY) {
        // Moves are handled only while acceptingDrop is true. showDragPreviews sets it to true.
        if (dragImage != null && acceptingDrop) {
            LayoutParams dragLocation = (android.widget.AbsoluteLayout.LayoutParams) dragImage.getLayoutParams();
            dragLocation.x = absoluteX;
            dragLocation.y = absoluteY;
            // Each move starts from the normal size and no selection, so releasing outside every
            // row leaves noType and a full-size image.
            setLayoutSize(dragLocation, dragSize, dragSize);
            selectedType = noType;
            for (int i = 0; i < listView.getChildCount(); i++) {
                View listItemView = listView.getChildAt(i);
                int[] itemLocation = new int[2];
                listItemView.getLocationOnScreen(itemLocation);
                // The hit box is the row's screen rectangle moved 25 left and 60 up: a 300x80 row
                // at (100, 500) covers (75, 440) to (375, 520), so a drag point of (200, 450)
                // selects it.
                Rect itemRect = new Rect(itemLocation[0] - 25, itemLocation[1] - 60, itemLocation[0]
                        + listItemView.getWidth() - 25, itemLocation[1] + listItemView.getHeight() - 60);

                // Only rows currently laid out are checked; if several boxes contain the point,
                // the last one sets selectedType.
                if (itemRect.contains(absoluteX, absoluteY)) {
                    listItemView.setBackgroundColor(0xff000000);
                    setLayoutSize(dragLocation, highlightSize, highlightSize);
                    DragItem dragItem = (DragItem) listView.getAdapter().getItem(i);
                    selectedType = dragItem.type;
                } else {
                    // 0x000000 has zero alpha, so rows not under the finger become fully
                    // transparent.
                    listItemView.setBackgroundColor(0x000000);
                }
            }
            updateViewLayout(dragImage, dragLocation);
        }
    }

    /**
     * Starts the drag animation, so starts an image floating around.
     *
     * @param packageView
     * @param x
     * @param y
     */
    public void beginDrag(Context context, int x, int y, View packageView) {

        Analytics.logEvent(context, "on_drag_to_clipboard", "drag_to_clipboard");

        int[] packageLocation = new int[2];
        packageView.getLocationOnScreen(packageLocation);

        // This local shadows the field, but createListView has already stored the same list in it.
        ListView listView = createListView(context);
        listView.setBackgroundResource(R.drawable.pop_paste);
        // 310 wide, left edge 130 left of the pressed view and top 22 above its bottom: a view at
        // (200, 300) that is 100 tall puts the list at (70, 378).
        listView.setLayoutParams(new AbsoluteLayout.LayoutParams(310, ViewGroup.LayoutParams.WRAP_CONTENT,
                packageLocation[0] - 130, packageLocation[1] + packageView.getHeight() - 22));
        addView(listView);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(1000);
        listView.startAnimation(alpha);

        dragImage = new ImageView(context);
        // The tag keeps startChildAnimations from flying the drag image along with the previews.
        dragImage.setTag("DragImage");
        dragImage.setImageResource(R.drawable.opened_packege);
        AbsoluteLayout.LayoutParams parameters = new AbsoluteLayout.LayoutParams(dragSize, dragSize, x, y);
        dragImage.setLayoutParams(parameters);
        addView(dragImage, parameters);
    }

    /**
     * Preview of what is being dragged.
     *
     * @param context
     * @param handler
     * @param views        - the views being dragged
     * @param selectedFile
     * @param mDragStartXY - where the preview animations end
     */
    public void showDragPreviews(Context context, Handler handler, List<View> views, List<FileEntry> selectedFile,
                                 Point mDragStartXY) {

        // Counts every view passed in, even if the loop below stops early.
        pendingCount = views.size();
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // Dropping the old cache before enabling it makes getDrawingCache build a fresh
            // snapshot of the view's current look.
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(true);
            view.getLocationOnScreen(location);
            int absoluteX = location[0];
            int absoluteY = location[1];
            Bitmap bitmap = view.getDrawingCache();
            if (bitmap == null) {
                // A view with no snapshot ends the loop, so it and every later view get no
                // preview.
                break;
            }
            LinearLayout previewLayout = new LinearLayout(context);
            previewLayout.setOrientation(LinearLayout.VERTICAL);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageBitmap(bitmap);
            previewLayout.addView(imageView);

            TextView textView = new TextView(context);
            textView.setPadding(0, -4, 0, 0);
            // selectedFile is indexed alongside views, so it needs an entry for each view that
            // reaches here.
            textView.setText(selectedFile.get(i).getName());
            textView.setSingleLine(true);
            textView.setTextColor(0xff000000);
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            previewLayout.addView(textView);

            // Each preview is 100 wide and placed 20 left and 35 up from its source view's screen
            // position.
            int w = 100;
            int h = LinearLayout.LayoutParams.WRAP_CONTENT;
            absoluteX -= 20;
            absoluteY -= 35;
            android.widget.AbsoluteLayout.LayoutParams parameters = new AbsoluteLayout.LayoutParams(w, h, absoluteX,
                    absoluteY);
            previewLayout.setLayoutParams(parameters);
            addView(previewLayout, parameters);
        }
        startChildAnimations(context, handler, mDragStartXY.x, mDragStartXY.y);

        // From here on, moveDragImage handles moves.
        acceptingDrop = true;
    }
}
