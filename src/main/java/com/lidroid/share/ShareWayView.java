/*
 * A list row that inflates a single button and forwards clicks to ShareManager. setShare binds a
 * channel and shows its label, and setShareMeta stores the items to send. A click shares those
 * items through this channel's type only, which skips the chooser. setShare must run before a
 * click that has items, because onClick reads the channel's type.
 */
package com.lidroid.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lidroid.share.share.ShareChannel;
import com.lidroid.share.share.ShareMeta;

import java.util.ArrayList;

public class ShareWayView extends LinearLayout implements View.OnClickListener {

    private ShareChannel shareWay;

    private Button shareButton;

    private ArrayList<ShareMeta> shareMetas = new ArrayList<ShareMeta>();

    public ShareWayView(Context context) {
        super(context);
        initView(context);
    }

    public ShareWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShareWayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutRes.share_list_item, this);
        shareButton = (Button) findViewById(IdRes.share_way);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The list can be null because the ArrayList overload of setShareMeta stores whatever
        // reference the caller passes.
        if (shareMetas == null || shareMetas.size() <= 0) {
            return;
        }

        if (shareMetas.size() == 1) {
            // Passing exactly one type name takes ShareManager's direct path to that channel.
            ShareManager.shareVia(shareMetas.get(0), shareWay.getType());
        } else {
            ShareManager.shareListVia(shareMetas, shareWay.getType());
        }
    }

    public void setShare(ShareChannel shareWay) {
        this.shareWay = shareWay;
        shareButton.setText(shareWay.getLabel());
    }

    public void setShareMeta(ShareMeta shareMeta) {
        // The list is cleared and reused. If it was set by the ArrayList overload, this clears the
        // caller's own list.
        shareMetas.clear();
        shareMetas.add(shareMeta);
    }

    public void setShareMeta(ArrayList<ShareMeta> shareMetas) {
        this.shareMetas = shareMetas;
    }

}
