/*
 * Lists the files held by the PasteBin singleton rather than the FileAdapter's own data. getCount
 * and getItem read PasteBin.getAllFiles on each call, and bindView shows each file's full path
 * with a checked or unchecked box taken from PasteBin.isSelected.
 */
package com.lidroid.fileexplorer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.model.FileBase;
import com.lidroid.fileexplorer.model.PasteBin;

public class PasteBinAdapter extends FileAdapter {

    private final PasteBin pasteBin = PasteBin.getInstance();

    private final Context context;

    private final LayoutInflater inflater;

    public PasteBinAdapter(Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void bindView(int arg0, View view) {
        FileBase file = getItem(arg0);

        TextView fileNameView = (TextView) view.findViewById(R.id.file_name);
        fileNameView.setText(file.getPath());
        ImageView isSelectedView = (ImageView) view.findViewById(R.id.cut_state);
        boolean isSelected = pasteBin.isSelected(file.getPath());
        int srcId = isSelected ? R.drawable.btn_check_on : R.drawable.btn_check_off;
        isSelectedView.setImageResource(srcId);
    }

    @Override
    public View createView(int arg0, View cachedView, ViewGroup arg2) {
        // Inflating against the parent without attaching gives the row the parent's layout params.
        return this.inflater.inflate(R.layout.paste_view, arg2, false);
    }

    @Override
    public int getCount() {
        return pasteBin.getAllFiles().size();
    }

    @Override
    public FileBase getItem(int arg0) {
        // Positions index straight into getAllFiles, so they are valid only while its size matches
        // the count the list last read.
        return (FileBase) pasteBin.getAllFiles().get(arg0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
