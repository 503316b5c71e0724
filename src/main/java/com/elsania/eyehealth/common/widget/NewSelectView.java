/*
 * Text option that can be switched on and off by its screen: setSelect(true) shows it on (green
 * background, white text), setSelect(false) off (light grey background, dark text). The text
 * comes from the layout.
 */
package com.elsania.eyehealth.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.common.utils.ScreenUtil;

public class NewSelectView extends AppCompatTextView {

    public NewSelectView(Context context) {
        super(context);
        init();
    }

    public NewSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setSelect(false);
    }

    public void setSelect(boolean select) {
        setSelected(select);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(ScreenUtil.getPxByDp(getContext(), 4));
        background.setColor(ContextCompat.getColor(getContext(), select ? R.color.widget_select_green : R.color.widget_unselect_bg));
        setBackground(background);
        setTextColor(ContextCompat.getColor(getContext(), select ? R.color.widget_white : R.color.widget_text_dark));
    }
}
