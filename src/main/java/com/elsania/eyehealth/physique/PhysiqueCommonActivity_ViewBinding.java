/*
 * Binds the title and student header views shared by every PhysiqueCommonActivity. Subclass
 * bindings call this constructor first and call unbind() last.
 */
package com.elsania.eyehealth.physique;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsania.eyehealth.R;

public class PhysiqueCommonActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; unbind sets it back to null, and that null is how a
     * repeated unbind is detected.
     */
    private PhysiqueCommonActivity target;

    public PhysiqueCommonActivity_ViewBinding(PhysiqueCommonActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the source view or the
        // view there is not a TextView, so a layout lacking any of these four ids fails at bind
        // time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name_value, "field 'tvUserName'", TextView.class);
        target.tvUserGender = Utils.findRequiredViewAsType(source, R.id.tv_user_gender_value, "field 'tvUserGender'", TextView.class);
        target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age_value, "field 'tvUserAge'", TextView.class);
    }

    @Override
    public void unbind() {
        PhysiqueCommonActivity target = this.target;
        // A second unbind is rejected with an exception instead of passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the four view references keeps the activity from holding views after unbinding.
        target.tvTitle = null;
        target.tvUserName = null;
        target.tvUserGender = null;
        target.tvUserAge = null;
    }
}
