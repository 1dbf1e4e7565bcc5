package com.norbelix.app.library.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a linear list, along its orientation: {@code space} between items, {@code headSpace}
 * before the first item and {@code tailSpace} after the last.
 */
public class ListSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int headSpace;
    private final int tailSpace;
    private final int space;

    /** Space between items only. */
    public ListSpacingDecoration(int space) {
        this(0, 0, space);
    }

    /** Space between items, and edgeSpace before the first and after the last. */
    public ListSpacingDecoration(int space, int edgeSpace) {
        this(edgeSpace, edgeSpace, space);
    }

    public ListSpacingDecoration(int headSpace, int tailSpace, int space) {
        this.headSpace = headSpace;
        this.tailSpace = tailSpace;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int before = position == 0 ? headSpace : space;
        int after = position == count - 1 ? tailSpace : 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
