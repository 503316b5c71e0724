/*
 * Turns the checked id of a radio group that has an "other" button with a text field beside it
 * into a CheckEntity.
 */
package com.elsania.eyehealth.common.utils;

import android.text.TextUtils;
import android.widget.EditText;

import com.elsania.eyehealth.common.entity.CheckEntity;

public class SelectGetResultUtil {

    /**
     * Nothing checked (-1) is not legal. With the "other" button checked the field must hold text,
     * which becomes the entity's exception; any other checked button is legal as it is.
     */
    public static CheckEntity getCheckEntity(int checkedId, int otherId, EditText otherField) {
        if (checkedId == -1) {
            return new CheckEntity(false, false, null);
        }
        if (checkedId == otherId) {
            String text = otherField.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return new CheckEntity(false, true, null);
            }
            return new CheckEntity(true, true, text);
        }
        return new CheckEntity(true, false, null);
    }
}
