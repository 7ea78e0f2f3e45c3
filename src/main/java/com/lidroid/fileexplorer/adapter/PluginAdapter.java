/*
 * Flattens plugin entries into one ListView sequence of two sections, each normally led by a
 * HeaderItem row. Entries with appCondition 0 or 2 go to the first section and all others to the
 * second, both when loading and when refreshItem moves an entry matched by URL. getDataAt turns a
 * flat position into a section and offset, and getItem, getItemViewType and getView all go through
 * it. Headers and plugins therefore share one position space but use separate layouts.
 */
package com.lidroid.fileexplorer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.fileexplorer.R;
import com.lidroid.fileexplorer.model.PluginsResponse;
import com.lidroid.fileexplorer.util.PluginDownloadReceiver;
import com.lidroid.fileexplorer.view.PluginItemHolder;
import com.lidroid.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class PluginAdapter extends BaseAdapter {

    private Context context;
    private PluginDownloadReceiver.OnDowloadStateChangedListener listener;

    /**
     * Other methods reach the sections by index 0 and 1, so the order of the two adds in the
     * constructor fixes which section is which.
     */
    private List<Section> sections = new ArrayList<Section>();

    public PluginAdapter(Context context, PluginsResponse result, PluginDownloadReceiver.OnDowloadStateChangedListener listener) {
        this.context = context;
        this.listener = listener;

        Section section = new Section(this, "uninstall");
        section.items.add(new HeaderItem(this, this.context.getString(R.string.page_plugins_section_header_uninstall)));
        sections.add(section);

        section = new Section(this, "install");
        section.items.add(new HeaderItem(this, this.context.getString(R.string.page_plugins_section_header_install)));
        sections.add(section);

        // With no response or no data, populate is not called, so both sections keep their lone
        // header rows.
        if (result != null && result.data != null) {
            populate((List<PluginsResponse.Data>) result.data);
        }
    }

    /**
     * Positions below the first section's size index into it, and the rest are offset by that
     * size. E.g. with sizes 3 and 4, position 2 is the first section's last row and position 5 is
     * the second section's index 2.
     */
    public PluginsResponse.Data getDataAt(int position) {
        if (position <= sections.get(0).items.size() - 1) {
            return sections.get(0).items.get(position);
        } else {
            return sections.get(1).items.get(position - sections.get(0).items.size());
        }
    }

    /**
     * Scans both sections in order and returns the first entry whose url equals the argument, or
     * null. A null argument throws because equals is called on it.
     */
    public PluginsResponse.Data findByUrl(String url) {
        for (Section section : sections) {
            for (PluginsResponse.Data data : section.items) {
                if (url.equals(data.url)) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * Takes out the stored entry with the same URL and appends the given object to the end of the
     * section its appCondition selects, so the row moves to last place. Unknown URLs are ignored,
     * and no change notification is sent.
     */
    public void refreshItem(PluginsResponse.Data finding) {
        PluginsResponse.Data data = findByUrl(finding.url);
        if (data != null) {
            for (Section section : sections) {
                section.items.remove(data);
            }
            if (finding.appCondition == 0 || finding.appCondition == 2) {
                sections.get(0).items.add(finding);
            } else {
                sections.get(1).items.add(finding);
            }
        }
    }

    /**
     * The cast selects the List overload rather than recursing, and only this overload notifies
     * the list afterwards.
     */
    public void populate(ArrayList<PluginsResponse.Data> data) {
        populate((List<PluginsResponse.Data>) data);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so repeated calls accumulate entries.
     */
    public void populate(List<PluginsResponse.Data> data) {
        for (PluginsResponse.Data info : data) {
            if (info.appCondition == 0 || info.appCondition == 2) {
                sections.get(0).items.add(info);
            } else {
                sections.get(1).items.add(info);
            }
        }

        // a section holding only its header is hidden entirely
        if (sections.get(0).items.size() <= 1) {
            sections.get(0).items.clear();
        }

        if (sections.get(1).items.size() <= 1) {
            sections.get(1).items.clear();
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Section s : sections) {
            count += s.items.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        PluginsResponse.Data data = getDataAt(position);
        return data;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getDataAt(position);
        // Headers are type 0 and plugins type 1, matching the two types reported below, so
        // recycled views only come back for the same type.
        if (item instanceof HeaderItem) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        int type = getItemViewType(position);
        if (type == 0) {
            if (view == null)
                view = LayoutInflater.from(this.context).inflate(R.layout.page_plugin_header, null);

            ((TextView) view).setText(((HeaderItem) getDataAt(position)).text);
        } else {
            if (view == null) {
                // Plugin rows inflate against the container to get its layout params, and the
                // holder is injected once and kept in the tag.
                view = LayoutInflater.from(this.context).inflate(R.layout.page_plugin_item, container, false);
                PluginItemHolder holder = ViewHelper.inject((ViewGroup) view, PluginItemHolder.class);
                view.setTag(holder);
            }
            PluginItemHolder item = (PluginItemHolder) view.getTag();
            item.bind(this.context, getDataAt(position), this.listener);
        }

        return view;

    }

}
