/*
 * Fragment that shows one card per storage location, giving its path, its total size and bars for
 * used and free space. Static helpers compute sizes from StatFs block counts. onCreateContentView
 * only looks up a container in the given parent and returns null. onActivityCreated then puts a
 * scroll view holding a vertical list into that container and adds one storage_item row for each
 * location that exists.
 */
package com.lidroid.fileexplorer;

import android.os.Bundle;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.fileexplorer.model.FileNormal;
import com.lidroid.fileexplorer.view.CapacityProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageFragment extends BaseContentFragment {

    /**
     * Set in onCreateContentView and used in onActivityCreated, which needs it to be non-null.
     */
    private ViewGroup container;

    /**
     * Total bytes are block size times block count; both are widened to long before multiplying,
     * so 4096-byte blocks times 2,000,000 blocks gives 8,192,000,000 without int overflow.
     */
    public static long getTotalSpace(FileNormal source) {
        final StatFs stat = new StatFs(source.getPath());
        final long sfFs = stat.getBlockSize();
        final long blocks = stat.getBlockCount();
        return sfFs * blocks;
    }

    /**
     * Same calculation as above, taking the path from the File's absolute path.
     */
    public static long getTotalSpace(File source) {
        final StatFs stat = new StatFs(source.getAbsolutePath());
        final long sfFs = stat.getBlockSize();
        final long blocks = stat.getBlockCount();
        return sfFs * blocks;
    }

    /**
     * Free bytes are block size times available blocks, e.g. 4096 × 500,000 = 2,048,000,000.
     */
    public static long getAvailableSpace(File source) {
        final StatFs stat = new StatFs(source.getAbsolutePath());
        final long sfFs = stat.getBlockSize();
        final long avail = stat.getAvailableBlocks();
        return sfFs * avail;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Finds the container in the given parent instead of inflating a layout; returning null
        // means the fragment makes no view of its own, and rows are added in onActivityCreated.
        this.container = (ViewGroup) container.findViewById(R.id.container);
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setTitle(this.getActivity().getString(R.string.storage));
        this.setTitleIcon(R.drawable.storage_blue);
        this.getTitleIcon().setBackgroundResource(
                R.drawable.title_bg);

        // The scroll view fills the container and wraps a vertical LinearLayout, so a long list of
        // locations can scroll.
        ScrollView sv = new ScrollView(this.getActivity());
        sv.setBackgroundResource(R.drawable.bg_card);
        sv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        sv.setFadingEdgeLength(0);
        listLayout = new LinearLayout(this.getActivity());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        sv.addView(listLayout);
        container.addView(sv);

        // Display order is the shared paths that exist first, then /data and /system if they exist.
        List<File> files = new ArrayList<File>();
        // Shared paths that no longer exist are skipped, and a path listed twice gives two rows.
        for (String path : PluginRegistryApp.getStoragePaths()) {
            File stored = new File(path);
            if (stored.exists()) {
                files.add(stored);
            }
        }
        File data = new File("/data/");
        File system = new File("/system/");
        if (data.exists()) {
            files.add(data);
        }
        if (system.exists()) {
            files.add(system);
        }
        // Each row is inflated with listLayout as parent only for layout params and is not
        // attached until the end of the loop body.
        for (File file : files) {
            View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.storage_item, listLayout,
                    false);
            ImageView ivtypeview = (ImageView) view.findViewById(R.id.ivTypeView);
            ImageView storage_detail_clock_out = (ImageView) view
                    .findViewById(R.id.storage_detail_clock_out);
            ImageView storage_detail_clock_in = (ImageView) view
                    .findViewById(R.id.storage_detail_clock_in);
            ivtypeview.setImageResource(R.drawable.clock_number);
            storage_detail_clock_out.setImageResource(R.drawable.clock_out);
            storage_detail_clock_in.setImageResource(R.drawable.clock_in);
            TextView textview = (TextView) view.findViewById(R.id.tvtypename);
            TextView tvavailable_size = (TextView) view.findViewById(R.id.tvavailable_size);
            CapacityProgressBar storage_progress_used = (CapacityProgressBar) view
                    .findViewById(R.id.storage_progress_used);
            CapacityProgressBar storage_progress_free = (CapacityProgressBar) view
                    .findViewById(R.id.storage_progress_free);
            textview.setText(file.getAbsolutePath());

            // StatFs is built twice per row, once for the total and once for the free space.
            long total = getTotalSpace(file);
            tvavailable_size.setText(Formatter.formatFileSize(this.getActivity(),
                    total));
            long free = getAvailableSpace(file);
            // Both bars use total as their maximum, and used is total minus free; 8 GB total with
            // 2 GB free sets used to 6 GB and free to 2 GB on the same scale.
            storage_progress_used.setMax(total);
            storage_progress_used.setProgress(total - free);
            storage_progress_free.setMax(total);
            storage_progress_free.setProgress(free);
            listLayout.addView(view);
        }
    }

    /**
     * Vertical list that gets one row per storage location; created in onActivityCreated.
     */
    private LinearLayout listLayout;
}
