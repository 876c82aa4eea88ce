// Stands in for the zhy TagAdapter: supplies a TagFlowLayout's tags, one view per item, and which start selected.
package com.zhy.view.flowlayout;

import android.view.View;

public abstract class TagAdapter<T> {
    private final T[] items;

    public TagAdapter(T[] items) {
        this.items = items;
    }

    public int getCount() { return items == null ? 0 : items.length; }
    public T getItem(int position) { return items[position]; }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether the tag at position starts selected. */
    public boolean setSelected(int position, T t) { return false; }
}
