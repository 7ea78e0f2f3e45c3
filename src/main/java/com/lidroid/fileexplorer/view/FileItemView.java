/*
 * Abstract frame layout for one file entry that finds its child views by id on first use and
 * caches them. The layout holding those ids must be in place before the getters are called. Each
 * getter calls findViewById while its field is still null, so a lookup that finds nothing is tried
 * again on the next call.
 */
package com.lidroid.fileexplorer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.fileexplorer.R;

public abstract class FileItemView extends FrameLayout {
    private TextView nameText;
    private TextView installText;
    private ImageView fileImage;
    private View checkView;
    private ImageView pasteTypeImage;

    public FileItemView(Context context) {
        super(context);
    }

    public FileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FileItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPasteTypeVisibility(int visibility) {
        // The null checks mean a layout without a paste_type view is accepted here.
        if (pasteTypeImage == null) {
            pasteTypeImage = (ImageView) findViewById(R.id.paste_type);
        }
        if (pasteTypeImage != null) {
            pasteTypeImage.setVisibility(visibility);
        }
    }

    /**
     * This uses the field that setPasteTypeVisibility caches; until that method has run, the field
     * is null.
     */
    public void setPasteTypeResource(int res) {
        pasteTypeImage.setImageResource(res);
    }

    public View getCheckView() {
        if (checkView == null) {
            checkView = findViewById(R.id.file_item_check);
        }
        return checkView;
    }

    public ImageView getFileImageView() {
        if (fileImage == null) {
            fileImage = (ImageView) findViewById(R.id.file_item_image);
        }
        return fileImage;
    }

    public TextView getInstallView() {
        if (installText == null) {
            installText = (TextView) findViewById(R.id.install_status_icon);
        }
        return installText;
    }

    public TextView getNameView() {
        if (nameText == null) {
            nameText = (TextView) findViewById(R.id.file_item_name);
        }
        return nameText;
    }

    public void setFileName(String name) {
        // getNameView does the lookup on first use, so this works without any earlier getter call.
        getNameView().setText(name);
    }
}
