// Stand-in for AndroidX RecyclerView: shows every item of its adapter in a vertically scrolling grid.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

import recycler.ListItemAdapter;
import recycler.ListItemHolder;

public class RecyclerView extends ViewGroup {
    private final ArrayList<ListItemHolder> holders = new ArrayList<>();
    private GridLayoutManager layoutManager;
    private ListItemAdapter adapter;
    private int contentHeight;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setAdapter(ListItemAdapter adapter) {
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        adapter.observable.view = this;
        notifyChanged();
    }

    // One holder per item: missing ones are created, extra ones dropped, then all are bound again.
    public void notifyChanged() {
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            removeView(holders.remove(holders.size() - 1).itemView);
        }
        // AndroidX creates holders only for the rows on screen and reuses them while scrolling;
        // this stub creates and binds one for every item at once.
        while (holders.size() < count) {
            ListItemHolder holder = adapter.onCreateViewHolder(this);
            holders.add(holder);
            addView(holder.itemView);
        }
        for (int i = 0; i < count; i++) {
            adapter.onBindViewHolder(holders.get(i), i);
        }
        requestLayout();
    }

    public void notifyItemChanged(int position) {
        if (position >= 0 && position < holders.size()) {
            // The rebind happens at once here, whereas AndroidX defers it to its next layout pass.
            adapter.onBindViewHolder(holders.get(position), position);
        }
    }

    private int spanCount() {
        // Without a layout manager this stub lays the items out in one column, unlike AndroidX,
        // which skips layout and shows nothing.
        return layoutManager == null ? 1 : layoutManager.spanCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int span = spanCount();
        int cell = Math.max(0, width - getPaddingLeft() - getPaddingRight()) / span;
        int height = getPaddingTop() + getPaddingBottom();
        int row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            row = Math.max(row, child.getMeasuredHeight());
            if (i % span == span - 1 || i == getChildCount() - 1) {
                height += row;
                row = 0;
            }
        }
        contentHeight = height;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = spanCount();
        int top = getPaddingTop();
        int row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % span) * child.getMeasuredWidth();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            row = Math.max(row, child.getMeasuredHeight());
            if (i % span == span - 1) {
                top += row;
                row = 0;
            }
        }
        scrollTo(0, clampScroll(getScrollY()));
    }

    private int clampScroll(int y) {
        return Math.max(0, Math.min(y, contentHeight - getHeight()));
    }

    // A vertical drag past the touch slop is taken from the items and scrolls the grid.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The grid only follows the finger; unlike AndroidX there is no fling or overscroll
            // effect after release.
            scrollTo(0, clampScroll(getScrollY() + Math.round(lastY - event.getY())));
        }
        lastY = event.getY();
        return true;
    }
}
