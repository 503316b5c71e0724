/*
 * Checks how SelectGetResultUtil.getCheckEntity judges a radio group answer from three inputs: the
 * checked id, the id of the group's other button, and that button's text field.
 */
package com.elsania.eyehealth.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.common.entity.CheckEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectGetResultUtilTest {
    private static final int OTHER = R.id.rb_eyelid_right_other;

    @Test
    public void otherNeedsItsTextAndNothingCheckedIsNotLegal() {
        // A bare EditText on the Robolectric application context is enough to serve as the other
        // field.
        EditText field = new EditText(RuntimeEnvironment.getApplication());

        // An id of -1, meaning nothing is checked, is not legal.
        assertFalse(SelectGetResultUtil.getCheckEntity(-1, OTHER, field).isLegal());
        assertFalse(SelectGetResultUtil.getCheckEntity(OTHER, OTHER, field).isLegal());

        field.setText("倒睫");
        // Once the field has text, the other answer is legal and its text becomes the exception
        // value.
        CheckEntity other = SelectGetResultUtil.getCheckEntity(OTHER, OTHER, field);
        assertTrue(other.isLegal());
        assertTrue(other.isCheckOtherId());
        assertEquals("倒睫", other.getException());

        // another button is legal on its own, whatever the "other" field holds
        CheckEntity normal = SelectGetResultUtil.getCheckEntity(R.id.rb_eyelid_right_normal, OTHER, field);
        assertTrue(normal.isLegal());
        assertFalse(normal.isCheckOtherId());
    }
}
