package com.calvilin.changefamous.photobackground;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayDeque;

/**
 * A list that shows its adapter's views side by side and scrolls them sideways by drag and fling.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    /** Turns the list's touches into scrolls, flings and taps. */
    final GestureDetector gestureDetector = new GestureDetector(getContext(),
            new HorizontalListGestureListener(this));
    ListAdapter adapter;
    /** Adapter position of the leftmost child. */
    int firstVisiblePosition;
    /**
     * Scroll position in pixels from the start of the list. onScroll has already added a drag's
     * distance here when applyScrollDistance is called, so the list moves only once.
     */
    int scrollOffset;
    /** Set when a touch stopped a fling, so that touch is not a click. */
    boolean touchBlocked;
    /** Called for a tap that is not on an item, or when no item listener is set. */
    View.OnClickListener clickListener;

    private final Scroller scroller = new Scroller(getContext());
    private final HorizontalListDataObserver observer = new HorizontalListDataObserver(this);
    /** Removed children, given back to the adapter as convert views. */
    private final ArrayDeque<View> recycled = new ArrayDeque<View>();
    private HorizontalListScrollState scrollState = HorizontalListScrollState.SCROLL_STATE_IDLE;
    private boolean dataChanged;
    /** Scroll position of the leftmost child's left edge. */
    private int firstLeft;
    /** Largest scroll position, known once the last item has been laid out. */
    private int maxX = Integer.MAX_VALUE;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new HorizontalListTouchListener(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    /** Shows the adapter's items from the start and follows its data changes. */
    @Override
    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null)
            adapter.unregisterDataSetObserver(observer);
        adapter = listAdapter;
        adapter.registerDataSetObserver(observer);
        reset();
        resetLayout();
        requestLayout();
    }

    /** There is no selection, so this is always null. */
    @Override
    public View getSelectedView() {
        return null;
    }

    /** Does nothing: the list has no selection. */
    @Override
    public void setSelection(int position) {
    }

    /** Adapter position of the leftmost child. */
    @Override
    public int getFirstVisiblePosition() {
        return firstVisiblePosition;
    }

    /** Adapter position of the rightmost child. */
    @Override
    public int getLastVisiblePosition() {
        return firstVisiblePosition + getChildCount() - 1;
    }

    /** Sets the listener for taps outside the items (AdapterView itself refuses one). */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /** Marks the data changed, so reset keeps the scroll and layout measures the end again. */
    void markDataChanged() {
        dataChanged = true;
    }

    /** Removes every child and starts from the first item, at scroll 0 unless data changed. */
    void reset() {
        removeAllViewsInLayout();
        recycled.clear();
        scroller.forceFinished(true);
        firstVisiblePosition = 0;
        firstLeft = 0;
        if (!dataChanged)
            scrollOffset = 0;
    }

    /** Forgets where the list ends. */
    void resetLayout() {
        maxX = Integer.MAX_VALUE;
    }

    /** Unpresses the list and its children. */
    void clearPressedState() {
        setPressed(false);
    }

    /** Stops a fling; a touch that stopped one is blocked from clicking. */
    boolean onDown(MotionEvent event) {
        touchBlocked = !scroller.isFinished();
        scroller.forceFinished(true);
        setCurrentScrollState(HorizontalListScrollState.SCROLL_STATE_IDLE);
        return true;
    }

    /** Flings the list; onLayout follows the fling until it stops. */
    boolean onFling(float velocityX) {
        scroller.fling(scrollOffset, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        setCurrentScrollState(HorizontalListScrollState.SCROLL_STATE_FLING);
        requestLayout();
        return true;
    }

    /** Returns the index of the child at (x, y), or -1 if there is none. */
    int getChildIndex(int x, int y) {
        Rect rect = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getHitRect(rect);
            if (rect.contains(x, y))
                return i;
        }
        return -1;
    }

    /** While the finger scrolls the list, asks the parent not to take its touches. */
    void setScrolling(boolean scrolling) {
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(scrolling);
    }

    /** Records whether the list is idle, dragged or flinging. */
    void setCurrentScrollState(HorizontalListScrollState state) {
        scrollState = state;
    }

    /**
     * Keeps scrollOffset, which already includes the distance, inside the list's ends; a fling
     * stops at an end.
     */
    void applyScrollDistance(int distance) {
        int x = Math.max(0, Math.min(scrollOffset, maxX));
        if (x != scrollOffset) {
            scrollOffset = x;
            scroller.forceFinished(true);
        }
    }

    /** Ends a drag when the finger lifts. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setScrolling(false);
            if (scrollState == HorizontalListScrollState.SCROLL_STATE_TOUCH_SCROLL)
                setCurrentScrollState(HorizontalListScrollState.SCROLL_STATE_IDLE);
        }
        return handled;
    }

    /** Lays out just the children that fit the width at scrollOffset, reusing removed ones. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (adapter == null)
            return;
        if (dataChanged) {
            dataChanged = false;
            resetLayout();
        }
        if (scroller.computeScrollOffset())
            scrollOffset = scroller.getCurrX();
        int width = right - left;
        int count = adapter.getCount();
        int x;
        do {
            applyScrollDistance(0);
            x = scrollOffset;
            while (firstLeft > x && firstVisiblePosition > 0)
                firstLeft -= addChild(--firstVisiblePosition, 0).getMeasuredWidth();
            while (getChildCount() > 0 && firstLeft + getChildAt(0).getMeasuredWidth() <= x) {
                firstLeft += getChildAt(0).getMeasuredWidth();
                firstVisiblePosition++;
                recycle(0);
            }
            int end = firstLeft;
            for (int i = 0; i < getChildCount(); i++)
                end += getChildAt(i).getMeasuredWidth();
            View last;
            while ((last = getChildAt(getChildCount() - 1)) != null
                    && end - last.getMeasuredWidth() >= x + width) {
                end -= last.getMeasuredWidth();
                recycle(getChildCount() - 1);
            }
            int position = firstVisiblePosition + getChildCount();
            while (end < x + width && position < count) {
                end += addChild(position++, -1).getMeasuredWidth();
                // Only a child added to an empty row can be left of the view: walks on past it.
                if (end <= x) {
                    recycle(0);
                    firstVisiblePosition = position;
                    firstLeft = end;
                }
            }
            if (position == count)
                maxX = Math.max(0, end - width);
        } while (x > maxX);
        for (int i = 0, l = firstLeft - x; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(l, 0, l + child.getMeasuredWidth(), child.getMeasuredHeight());
            l += child.getMeasuredWidth();
        }
        if (!scroller.isFinished())
            post(new HorizontalListLayoutRunnable(this));
        else if (scrollState == HorizontalListScrollState.SCROLL_STATE_FLING)
            setCurrentScrollState(HorizontalListScrollState.SCROLL_STATE_IDLE);
    }

    /** Adds the view for an adapter position at a child index, -1 for the end, and measures it. */
    private View addChild(int position, int index) {
        View child = adapter.getView(position, recycled.poll(), this);
        addViewInLayout(child, index, generateDefaultLayoutParams(), true);
        child.measure(MeasureSpec.UNSPECIFIED,
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        return child;
    }

    /** Removes a child and keeps it for reuse. */
    private void recycle(int index) {
        View child = getChildAt(index);
        removeViewInLayout(child);
        recycled.add(child);
    }
}
