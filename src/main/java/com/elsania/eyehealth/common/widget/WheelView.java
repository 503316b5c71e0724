/*
 * Vertical picker: a ScrollView holding one column of equal-height rows, with `offset` blank rows
 * above the first item and below the last, so the selected item sits in the middle of a window
 * of 2 * offset + 1 rows. The selected row is highlighted. After a drag or fling stops, the
 * nearest item is snapped to the middle and becomes the selection.
 */
package com.elsania.eyehealth.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.common.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {

    private static final int ITEM_HEIGHT_DP = 40;

    private LinearLayout container;
    private final List<String> items = new ArrayList<>();
    /**
     * Blank rows above and below the items; set before setItems, which builds the rows.
     */
    private int offset = 1;
    /**
     * Index into items of the highlighted value.
     */
    private int selectedIndex;
    private int itemHeight;
    private int lastScrollY;

    /**
     * Polls the scroll position after a touch ends; once it stops changing the wheel snaps.
     */
    private final Runnable scrollStopTask = new Runnable() {
        @Override
        public void run() {
            if (lastScrollY == getScrollY()) {
                smoothScrollTo(0, selectedIndex * itemHeight);
            } else {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        itemHeight = ScreenUtil.getPxByDp(context, ITEM_HEIGHT_DP);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        container.removeAllViews();
        for (int i = 0; i < offset; i++) {
            container.addView(createRow(""));
        }
        for (String item : items) {
            container.addView(createRow(item));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(createRow(""));
        }
        selectedIndex = 0;
        refreshRows();
        requestLayout();
    }

    /**
     * Highlights items[position] and scrolls it to the middle once the rows are laid out.
     */
    public void setSeletion(final int position) {
        selectedIndex = position;
        refreshRows();
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
    }

    private TextView createRow(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setText(text);
        return tv;
    }

    private void refreshRows() {
        for (int i = 0; i < items.size(); i++) {
            TextView tv = (TextView) container.getChildAt(i + offset);
            boolean selected = i == selectedIndex;
            tv.setSelected(selected);
            tv.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.widget_select_green : R.color.widget_text_grey));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 22 : 18);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wheel always shows offset rows above and below the middle one.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int index = Math.round((float) t / itemHeight);
        if (index >= 0 && index < items.size() && index != selectedIndex) {
            selectedIndex = index;
            refreshRows();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            removeCallbacks(scrollStopTask);
            postDelayed(scrollStopTask, 50);
        }
        return super.onTouchEvent(ev);
    }
}
