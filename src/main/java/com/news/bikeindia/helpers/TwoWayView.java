package com.news.bikeindia.helpers;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontal row holding one view per item of its adapter. It builds them all at once and again
 * whenever the adapter's data changes; scrolling is left to the layout around it.
 */
public class TwoWayView extends LinearLayout {

    private ListAdapter adapter;
    private final DataSetObserver observer = new AdapterObserver(this);

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    /**
     * Rebuilds the row when the adapter's data changes or is invalidated.
     */
    static class AdapterObserver extends DataSetObserver {
        final TwoWayView view;

        AdapterObserver(TwoWayView view) {
            this.view = view;
        }

        @Override
        public void onChanged() {
            view.rebuild();
        }

        @Override
        public void onInvalidated() {
            view.rebuild();
        }
    }
}
