/*
 * Shows image files in a three-column staggered grid whose cell heights follow each image's
 * proportions. createView builds a cell and attaches a GridItemHolder to it. bindView fills the
 * cell from the memory bitmap cache, the checked set and the PasteBin state, and sizes it from
 * layoutCache or from newly built ThumbOptions. The ThumbOptions are also stored on the file with
 * setTag2, which FileItemLoader.loadBitmap reads when it builds a thumbnail. Clicks go through
 * ItemClickListener and ItemLongClickListener to itemClickListener, and ScreenChangedListener
 * refreshes screenWidth after configuration changes.
 */
package com.lidroid.fileexplorer.adapter;

import android.content.Context;
import android.support.v4.widget.StaggeredGridView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.fileexplorer.ImageCacheManager;
import com.lidroid.fileexplorer.MainActivity;
import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.PasteBin;
import com.lidroid.fileexplorer.util.ThumbnailUtil;
import com.lidroid.fileexplorer.util.ThumbnailUtil.ThumbOptions;

import java.util.HashMap;
import java.util.Map;

import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

/**
 * 图片使用瀑布流布局显示
 */
public class FileGridFlowAdapter extends FileAdapter {

	public interface OnGridFlowItemClickListener {

		public void onGridFlowItemLongClick(View v, int pos);

		public void onGridFlowItemClick(View v, int pos);

	}

	/**
	 * Divides screenWidth into the target thumbnail width, e.g. 1080 px / 3 = 360 px per column.
	 */
	public static final int columnCount = 3;
	/**
	 * This cache is keyed by file path, so each path is measured once and its height is
	 * reused by this adapter instance.
	 */
	private Map<String, CachedLayout> layoutCache = new HashMap<String, CachedLayout>();
	private MainActivity.OnScreenChangedListener screenChangedListener = new ScreenChangedListener(this);
	OnGridFlowItemClickListener itemClickListener;
	int screenWidth;

	private Context context;

	public FileGridFlowAdapter(Context context) {
		super(context);

		this.context = context;
		// The context must be a MainActivity: the next line casts it to register the width
		// listener, and any other Context throws ClassCastException.
		screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
		((MainActivity) this.context).setOnScreenChangedListener(screenChangedListener);
	}
	
	// 宽高比超过3倍时裁剪显示，并返回条目高度
	private int fitImageHeight(ThumbOptions options, ImageView thumbnail){
		int width = options.realWidth;
		int height = options.realHeight;
		if(width > height * 3){
			thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
			height *= 3;
		} else if(height > width * 3) {
			thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
			height = width * 3;
		} else {
			// Within a 3:1 ratio either way, the real height is kept and FIT_XY stretches the
			// bitmap to the cell, e.g. 300 x 400 gives 400.
			thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		return height;
	}

	public void setItemClickListener(OnGridFlowItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public void bindView(int index, final View view) {

		GridItemHolder holder = (GridItemHolder) view.getTag();
		FileBase f = this.getItem(index);

		// Records on the file the cell it is currently shown in.
		f.setTag(view);
		CacheableBitmapDrawable cachedBitmap = ImageCacheManager.getInstance(mContext).getCache().getFromMemoryCache(f.getPath());
		// Only the memory cache is consulted here; on a miss the drawable is cleared so a recycled
		// cell does not keep showing the previous file's image.
		if (cachedBitmap != null) {
			holder.thumbnail.setImageDrawable(cachedBitmap);
		} else {
			holder.thumbnail.setImageDrawable(null);
		}
		// Selection is keyed by path in sCheckedItems, so it follows the file rather than the
		// recycled cell.
		if (sCheckedItems.containsKey(f.getPath())) {
			holder.selectionOverlay.setSelected(true);
		} else {
			holder.selectionOverlay.setSelected(false);
		}
		
		ImageView pasteState = holder.pasteIcon;
		// Hidden first, so any state other than 1 (copy icon) or 0 (cut icon) also ends with no
		// icon.
		pasteState.setVisibility(View.GONE);

		int mmStatus = PasteBin.getInstance().getState(f.getPath());
        if (mmStatus == 1) {
            pasteState.setVisibility(View.VISIBLE);
            pasteState.setImageResource(R.drawable.img_copy_btn_selected);
        } else if (mmStatus == 0) {
            pasteState.setVisibility(View.VISIBLE);
            pasteState.setImageResource(R.drawable.img_cut_btn_selected);
        } else if (mmStatus == -1) {
            pasteState.setVisibility(View.GONE);
        }

		// New listeners are made on every bind so the captured index matches the position the
		// recycled cell now shows.
		view.setOnClickListener(new ItemClickListener(this, index));
		view.setOnLongClickListener(new ItemLongClickListener(this, index));
		
		CachedLayout cl = layoutCache.get(f.getPath());
		if (cl == null) {
			// Cache miss: options are built for one column's width, screenWidth / columnCount, and
			// the cell height is then fitted from them.
			ThumbOptions options = ThumbnailUtil.createBitmapOptions(f,
					(screenWidth / columnCount));

			StaggeredGridView.LayoutParams lp = (StaggeredGridView.LayoutParams) view
					.getLayoutParams();
			lp.height = fitImageHeight(options, holder.thumbnail);
			
			f.setTag2(options);
			// Both size arguments get the fitted height, so a later hit restores exactly the
			// height computed here.
			layoutCache.put(f.getPath(), new CachedLayout(this, options, lp.height, lp.height));
			view.setLayoutParams(lp);
		} else {
			ThumbOptions options = cl.options;
			StaggeredGridView.LayoutParams lp = (StaggeredGridView.LayoutParams) view
					.getLayoutParams();
			lp.height = cl.height;
			// The return value is ignored; the call only reapplies the scale type, because the
			// recycled ImageView may still carry another item's setting.
			fitImageHeight(options, holder.thumbnail);
			view.setLayoutParams(lp);
			// Stored on every bind, hit or miss, so FileItemLoader.loadBitmap finds options on the
			// file it loads.
			f.setTag2(options);
		}
	}

	@Override
	public View createView(int i, View cachedView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.gridview_item_flow, null);
		
		// Height 0 is only initial; bindView sets the fitted height. A span of 1 keeps each cell
		// to a single column.
		StaggeredGridView.LayoutParams lp = new StaggeredGridView.LayoutParams(0);
		lp.span = 1;
		
		view.setLayoutParams(lp);

		GridItemHolder holder = new GridItemHolder(this);
		holder.thumbnail = (ImageView) view.findViewById(R.id.item_image);
		holder.selectionOverlay = view.findViewById(R.id.item_selection_overlay);
		holder.pasteIcon = (ImageView) view.findViewById(R.id.item_file_ispasted);

		// bindView and FileItemLoader.displayBitmap both cast this tag to GridItemHolder, so cells
		// must come from this method.
		view.setTag(holder);

		return view;
	}
}
