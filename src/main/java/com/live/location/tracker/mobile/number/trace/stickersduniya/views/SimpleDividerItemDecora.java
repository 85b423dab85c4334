/*
 * Draws the line_divider drawable across the padded width of a RecyclerView, beneath each attached
 * child. Drawing happens in onDrawOver, so the lines paint on top of the item views.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.live.location.tracker.mobile.number.trace.stickersduniya.R;

public class SimpleDividerItemDecora extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public SimpleDividerItemDecora(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Left and right stay inside the parent's padding, so lines do not reach under padded
        // edges.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Only attached children are visited, so the last visible item also gets a line below it.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Example: a child bottom of 200, a bottom margin of 8 and an intrinsic height of 2
            // give bounds from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
