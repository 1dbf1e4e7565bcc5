package com.norbelix.app.library.view;

import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;

/**
 * GridSpacingItemDecoration under its other name: (spacing, spanCount) uses one gap both ways,
 * (horizontalSpacing, verticalSpacing, spanCount) two; no outer edge.
 */
public class GridSpacingDecoration extends GridSpacingItemDecoration {

    public GridSpacingDecoration(int spacing, int spanCount) {
        this(spacing, spacing, spanCount);
    }

    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing, int spanCount) {
        super(spanCount, horizontalSpacing, verticalSpacing, false);
    }
}
