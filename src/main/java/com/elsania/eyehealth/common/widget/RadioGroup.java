/*
 * A LinearLayout that keeps one RadioButton checked among all the RadioButtons inside it, at any
 * depth, so a button can sit in a nested row (for example an "other" button with its EditText
 * beside it), which android.widget.RadioGroup does not allow. The buttons are found once the
 * layout is inflated; a button checked in XML becomes the group's checked one.
 */
package com.elsania.eyehealth.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class RadioGroup extends LinearLayout {

    /**
     * Id of the checked button, -1 when none is.
     */
    private int checkedId = -1;
    /**
     * Set while the group itself changes a button, so the listener ignores that change.
     */
    private boolean protectFromCheckedChange = false;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (protectFromCheckedChange) {
                return;
            }
            if (isChecked) {
                setCheckedId(buttonView.getId());
            } else if (buttonView.getId() == checkedId) {
                checkedId = -1;
            }
        }
    };

    public RadioGroup(Context context) {
        super(context);
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindButtons(this);
    }

    private void bindButtons(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                button.setOnCheckedChangeListener(childListener);
                if (button.isChecked()) {
                    setCheckedId(button.getId());
                }
            } else if (child instanceof ViewGroup) {
                bindButtons((ViewGroup) child);
            }
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /**
     * Checks the button with this id and unchecks the one checked before; -1 clears the group.
     */
    public void check(int id) {
        if (id != -1 && id == checkedId) {
            return;
        }
        if (id != -1) {
            setCheckedStateForView(id, true);
        }
        setCheckedId(id);
    }

    private void setCheckedId(int id) {
        if (checkedId != -1 && checkedId != id) {
            setCheckedStateForView(checkedId, false);
        }
        checkedId = id;
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        View view = findViewById(viewId);
        if (view instanceof RadioButton) {
            protectFromCheckedChange = true;
            ((RadioButton) view).setChecked(checked);
            protectFromCheckedChange = false;
        }
    }
}
