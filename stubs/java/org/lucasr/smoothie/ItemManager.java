package org.lucasr.smoothie;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for smoothie's ItemManager (smoothie is published only as an AAR): for each item view
 * an adapter hands out, shows the part from memory at once or loads it on a worker pool and shows
 * it when it arrives, unless the view was reused for another item meanwhile. Optionally loads the
 * next items ahead.
 */
public final class ItemManager {

    public static final class Builder {
        private final ItemLoader<?, ?> loader;
        private boolean preloadItemsEnabled;
        private int preloadItemsCount = 4;
        private int threadPoolSize = 2;

        public Builder(ItemLoader<?, ?> loader) {
            this.loader = loader;
        }

        public Builder setPreloadItemsEnabled(boolean enabled) {
            this.preloadItemsEnabled = enabled;
            return this;
        }

        public Builder setPreloadItemsCount(int count) {
            this.preloadItemsCount = count;
            return this;
        }

        public Builder setThreadPoolSize(int size) {
            this.threadPoolSize = size;
            return this;
        }

        public ItemManager build() {
            return new ItemManager(this);
        }
    }

    @SuppressWarnings("rawtypes")
    private final ItemLoader loader;
    private final boolean preloadItemsEnabled;
    private final int preloadItemsCount;
    private final ExecutorService executor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The params each view waits for; a reused view drops an older load. */
    private final Map<View, Object> pending = new WeakHashMap<View, Object>();
    private final Map<Object, Boolean> preloaded = new WeakHashMap<Object, Boolean>();

    private ItemManager(Builder builder) {
        this.loader = builder.loader;
        this.preloadItemsEnabled = builder.preloadItemsEnabled;
        this.preloadItemsCount = builder.preloadItemsCount;
        this.executor = Executors.newFixedThreadPool(Math.max(1, builder.threadPoolSize), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "smoothie-loader");
                t.setDaemon(true);
                return t;
            }
        });
    }

    /**
     * Called on the main thread when the adapter has bound view to position.
     */
    @SuppressWarnings("unchecked")
    void loadItem(final View view, Adapter adapter, int position) {
        final Object params = loader.getItemParams(adapter, position);
        if (params == null) {
            pending.remove(view);
            return;
        }
        Object cached = loader.loadItemFromMemory(params);
        if (cached != null) {
            pending.remove(view);
            loader.displayItem(view, cached, true);
        } else {
            pending.put(view, params);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Object loaded;
                    try {
                        loaded = loader.loadItem(params);
                    } catch (RuntimeException e) {
                        // A loader that fails on an item leaves the item as it is.
                        loaded = null;
                    }
                    final Object result = loaded;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (pending.get(view) == params) {
                                pending.remove(view);
                                if (result != null) {
                                    loader.displayItem(view, result, false);
                                }
                            }
                        }
                    });
                }
            });
        }
        if (preloadItemsEnabled) {
            preload(adapter, position);
        }
    }

    private void preload(Adapter adapter, int position) {
        int last = Math.min(adapter.getCount() - 1, position + preloadItemsCount);
        for (int i = position + 1; i <= last; i++) {
            final Object params = loader.getItemParams(adapter, i);
            if (params == null || preloaded.containsKey(params)) {
                continue;
            }
            preloaded.put(params, Boolean.TRUE);
            executor.execute(new Runnable() {
                @SuppressWarnings("unchecked")
                @Override
                public void run() {
                    try {
                        loader.loadItem(params);
                    } catch (RuntimeException e) {
                        // Only a warm-up: a failure shows when the item itself is loaded.
                    }
                }
            });
        }
    }
}
