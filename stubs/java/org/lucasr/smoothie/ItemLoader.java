package org.lucasr.smoothie;

import android.view.View;
import android.widget.Adapter;

/**
 * Stand-in for smoothie's ItemLoader (smoothie is published only as an AAR): loads the slow part
 * of a list item (a thumbnail) off the main thread for an ItemManager.
 *
 * @param <Params> what identifies the item's part, taken from the adapter
 * @param <Result> the loaded part
 */
public abstract class ItemLoader<Params, Result> {

    public abstract Params getItemParams(Adapter adapter, int position);

    /** Called on a worker thread. */
    public abstract Result loadItem(Params params);

    /** Called on the main thread; null when the part is not in memory. */
    public abstract Result loadItemFromMemory(Params params);

    /** Called on the main thread with a non-null result. */
    public abstract void displayItem(View view, Result result, boolean fromMemory);
}
