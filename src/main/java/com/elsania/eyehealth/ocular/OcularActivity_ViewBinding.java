/*
 * Wires OcularActivity to its layout: every radio button, radio group, text field and header view
 * is looked up by id into the activity's fields, and the back arrow and the commit button send
 * their clicks to onViewClicked. unbind clears the fields and listeners once; a second call throws.
 */
package com.elsania.eyehealth.ocular;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.common.widget.RadioGroup;

/**
 * Implements Unbinder directly with no base binding, so every view this screen uses, header views
 * included, is looked up here, and unbind has no superclass step to call.
 */
public class OcularActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is what marks this binding
     * as used up.
     */
    private OcularActivity target;

    /**
     * Kept only so unbind can remove their listeners.
     */
    private View viewBtnCommit;
    private View viewTitleIconBack;

    /**
     * Searches the whole window from its decor view, so it has to run after the activity's
     * setContentView; before that the ids are absent and the required lookups throw.
     */
    public OcularActivity_ViewBinding(OcularActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root the ids are searched under; target is final so the click listeners
     * created below can capture it.
     */
    public OcularActivity_ViewBinding(final OcularActivity target, View source) {
        this.target = target;

        // Reused for each view that is both a field and a click target: it holds the untyped View
        // for the listener, while castView produces the typed field.
        View view;
        // Right eyelid: five buttons (Normal, Sjxc, Mgd, Dj, Other) in rgEyelidRight plus one text
        // field. Each findRequiredViewAsType throws if the id is absent from the layout or the
        // view is not of the given class; the quoted text is used only in that error.
        target.rbEyelidRightNormal = Utils.findRequiredViewAsType(source, R.id.rb_eyelid_right_normal, "field 'rbEyelidRightNormal'", RadioButton.class);
        target.rbEyelidRightSjxc = Utils.findRequiredViewAsType(source, R.id.rb_eyelid_right_sjxc, "field 'rbEyelidRightSjxc'", RadioButton.class);
        target.rbEyelidRightMgd = Utils.findRequiredViewAsType(source, R.id.rb_eyelid_right_mgd, "field 'rbEyelidRightMgd'", RadioButton.class);
        target.rbEyelidRightDj = Utils.findRequiredViewAsType(source, R.id.rb_eyelid_right_dj, "field 'rbEyelidRightDj'", RadioButton.class);
        target.rbEyelidRightOther = Utils.findRequiredViewAsType(source, R.id.rb_eyelid_right_other, "field 'rbEyelidRightOther'", RadioButton.class);
        // The group is the app's own RadioGroup, not android.widget.RadioGroup, so a layout that
        // declares the platform class fails the type check here; the app's class finds buttons at
        // any depth, which lets the Other button share a row with its text field.
        target.rgEyelidRight = Utils.findRequiredViewAsType(source, R.id.rg_eyelid_right, "field 'rgEyelidRight'", RadioGroup.class);
        target.etEyelidRightOther = Utils.findRequiredViewAsType(source, R.id.et_eyelid_right_other, "field 'etEyelidRightOther'", EditText.class);
        // Left eyelid has six buttons, the five of the right side plus rbEyelidLeftNr, so code
        // that handles both sides cannot assume the same set of buttons on each.
        target.rbEyelidLeftNormal = Utils.findRequiredViewAsType(source, R.id.rb_eyelid_left_normal, "field 'rbEyelidLeftNormal'", RadioButton.class);
        target.rbEyelidLeftSjxc = Utils.findRequiredViewAsType(source, R.id.rb_eyelid_left_sjxc, "field 'rbEyelidLeftSjxc'", RadioButton.class);
        target.rbEyelidLeftMgd = Utils.findRequiredViewAsType(source, R.id.rb_eyelid_left_mgd, "field 'rbEyelidLeftMgd'", RadioButton.class);
        target.rbEyelidLeftDj = Utils.findRequiredViewAsType(source, R.id.rb_eyelid_left_dj, "field 'rbEyelidLeftDj'", RadioButton.class);
        target.rbEyelidLeftNr = Utils.findRequiredViewAsType(source, R.id.rb_eyelid_left_nr, "field 'rbEyelidLeftNr'", RadioButton.class);
        target.rbEyelidLeftOther = Utils.findRequiredViewAsType(source, R.id.rb_eyelid_left_other, "field 'rbEyelidLeftOther'", RadioButton.class);
        target.rgEyelidLeft = Utils.findRequiredViewAsType(source, R.id.rg_eyelid_left, "field 'rgEyelidLeft'", RadioGroup.class);
        target.etEyelidLeftOther = Utils.findRequiredViewAsType(source, R.id.et_eyelid_left_other, "field 'etEyelidLeftOther'", EditText.class);
        // Jm right: four buttons (Cx, Normal, Nr, Other); the left side bound next has three, with
        // no Nr.
        target.rbJmRightCx = Utils.findRequiredViewAsType(source, R.id.rb_jm_right_cx, "field 'rbJmRightCx'", RadioButton.class);
        target.rbJmRightNormal = Utils.findRequiredViewAsType(source, R.id.rb_jm_right_normal, "field 'rbJmRightNormal'", RadioButton.class);
        target.rbJmRightNr = Utils.findRequiredViewAsType(source, R.id.rb_jm_right_nr, "field 'rbJmRightNr'", RadioButton.class);
        target.rbJmRightOther = Utils.findRequiredViewAsType(source, R.id.rb_jm_right_other, "field 'rbJmRightOther'", RadioButton.class);
        target.rgJmRight = Utils.findRequiredViewAsType(source, R.id.rg_jm_right, "field 'rgJmRight'", RadioGroup.class);
        target.etJmRightOther = Utils.findRequiredViewAsType(source, R.id.et_jm_right_other, "field 'etJmRightOther'", EditText.class);
        target.rbJmLeftCx = Utils.findRequiredViewAsType(source, R.id.rb_jm_left_cx, "field 'rbJmLeftCx'", RadioButton.class);
        target.rbJmLeftNormal = Utils.findRequiredViewAsType(source, R.id.rb_jm_left_normal, "field 'rbJmLeftNormal'", RadioButton.class);
        target.rbJmLeftOther = Utils.findRequiredViewAsType(source, R.id.rb_jm_left_other, "field 'rbJmLeftOther'", RadioButton.class);
        target.rgJmLeft = Utils.findRequiredViewAsType(source, R.id.rg_jm_left, "field 'rgJmLeft'", RadioGroup.class);
        target.etJmLeftOther = Utils.findRequiredViewAsType(source, R.id.et_jm_left_other, "field 'etJmLeftOther'", EditText.class);
        // Jom: three buttons on each side (Normal, Muddy, Other), each side with a single Other
        // text field.
        target.rbJomRightNormal = Utils.findRequiredViewAsType(source, R.id.rb_jom_right_normal, "field 'rbJomRightNormal'", RadioButton.class);
        target.rbJomRightMuddy = Utils.findRequiredViewAsType(source, R.id.rb_jom_right_muddy, "field 'rbJomRightMuddy'", RadioButton.class);
        target.rbJomRightOther = Utils.findRequiredViewAsType(source, R.id.rb_jom_right_other, "field 'rbJomRightOther'", RadioButton.class);
        target.rgJomRight = Utils.findRequiredViewAsType(source, R.id.rg_jom_right, "field 'rgJomRight'", RadioGroup.class);
        target.etJomRightOther = Utils.findRequiredViewAsType(source, R.id.et_jom_right_other, "field 'etJomRightOther'", EditText.class);
        target.rbJomLeftNormal = Utils.findRequiredViewAsType(source, R.id.rb_jom_left_normal, "field 'rbJomLeftNormal'", RadioButton.class);
        target.rbJomLeftMuddy = Utils.findRequiredViewAsType(source, R.id.rb_jom_left_muddy, "field 'rbJomLeftMuddy'", RadioButton.class);
        target.rbJomLeftOther = Utils.findRequiredViewAsType(source, R.id.rb_jom_left_other, "field 'rbJomLeftOther'", RadioButton.class);
        target.rgJomLeft = Utils.findRequiredViewAsType(source, R.id.rg_jom_left, "field 'rgJomLeft'", RadioGroup.class);
        target.etJomLeftOther = Utils.findRequiredViewAsType(source, R.id.et_jom_left_other, "field 'etJomLeftOther'", EditText.class);
        // Atria binds three text fields per side: besides Other, the Center and Peripheral buttons
        // each have a field of their own. The lookups are independent by id, so their order only
        // decides which absent view is reported first.
        target.etAtriaRightOther = Utils.findRequiredViewAsType(source, R.id.et_atria_right_other, "field 'etAtriaRightOther'", EditText.class);
        target.rbAtriaRightCenter = Utils.findRequiredViewAsType(source, R.id.rb_atria_right_center, "field 'rbAtriaRightCenter'", RadioButton.class);
        target.rbAtriaRightPeripheral = Utils.findRequiredViewAsType(source, R.id.rb_atria_right_peripheral, "field 'rbAtriaRightPeripheral'", RadioButton.class);
        target.rbAtriaRightOther = Utils.findRequiredViewAsType(source, R.id.rb_atria_right_other, "field 'rbAtriaRightOther'", RadioButton.class);
        target.rgAtriaRight = Utils.findRequiredViewAsType(source, R.id.rg_atria_right, "field 'rgAtriaRight'", RadioGroup.class);
        target.etAtriaRightCenter = Utils.findRequiredViewAsType(source, R.id.et_atria_right_center, "field 'etAtriaRightCenter'", EditText.class);
        target.etAtriaRightPeripheral = Utils.findRequiredViewAsType(source, R.id.et_atria_right_peripheral, "field 'etAtriaRightPeripheral'", EditText.class);
        // Left atria has the same shape as the right: Center, Peripheral and Other buttons, each
        // with its own text field.
        target.etAtriaLeftOther = Utils.findRequiredViewAsType(source, R.id.et_atria_left_other, "field 'etAtriaLeftOther'", EditText.class);
        target.rbAtriaLeftCenter = Utils.findRequiredViewAsType(source, R.id.rb_atria_left_center, "field 'rbAtriaLeftCenter'", RadioButton.class);
        target.rbAtriaLeftPeripheral = Utils.findRequiredViewAsType(source, R.id.rb_atria_left_peripheral, "field 'rbAtriaLeftPeripheral'", RadioButton.class);
        target.rbAtriaLeftOther = Utils.findRequiredViewAsType(source, R.id.rb_atria_left_other, "field 'rbAtriaLeftOther'", RadioButton.class);
        target.rgAtriaLeft = Utils.findRequiredViewAsType(source, R.id.rg_atria_left, "field 'rgAtriaLeft'", RadioGroup.class);
        target.etAtriaLeftCenter = Utils.findRequiredViewAsType(source, R.id.et_atria_left_center, "field 'etAtriaLeftCenter'", EditText.class);
        target.etAtriaLeftPeripheral = Utils.findRequiredViewAsType(source, R.id.et_atria_left_peripheral, "field 'etAtriaLeftPeripheral'", EditText.class);
        // Right lens: Normal, Muddy, Iol, Dj, Other. The left side bound next has Lack in place of
        // Dj (Lack, Normal, Muddy, Iol, Other).
        target.rbLensesRightNormal = Utils.findRequiredViewAsType(source, R.id.rb_lenses_right_normal, "field 'rbLensesRightNormal'", RadioButton.class);
        target.rbLensesRightMuddy = Utils.findRequiredViewAsType(source, R.id.rb_lenses_right_muddy, "field 'rbLensesRightMuddy'", RadioButton.class);
        target.rbLensesRightIol = Utils.findRequiredViewAsType(source, R.id.rb_lenses_right_iol, "field 'rbLensesRightIol'", RadioButton.class);
        target.rbLensesRightDj = Utils.findRequiredViewAsType(source, R.id.rb_lenses_right_dj, "field 'rbLensesRightDj'", RadioButton.class);
        target.rbLensesRightOther = Utils.findRequiredViewAsType(source, R.id.rb_lenses_right_other, "field 'rbLensesRightOther'", RadioButton.class);
        target.rgLensesRight = Utils.findRequiredViewAsType(source, R.id.rg_lenses_right, "field 'rgLensesRight'", RadioGroup.class);
        target.etLensesRightOther = Utils.findRequiredViewAsType(source, R.id.et_lenses_right_other, "field 'etLensesRightOther'", EditText.class);
        target.rbLensesLeftLack = Utils.findRequiredViewAsType(source, R.id.rb_lenses_left_lack, "field 'rbLensesLeftLack'", RadioButton.class);
        target.rbLensesLeftNormal = Utils.findRequiredViewAsType(source, R.id.rb_lenses_left_normal, "field 'rbLensesLeftNormal'", RadioButton.class);
        target.rbLensesLeftMuddy = Utils.findRequiredViewAsType(source, R.id.rb_lenses_left_muddy, "field 'rbLensesLeftMuddy'", RadioButton.class);
        target.rbLensesLeftIol = Utils.findRequiredViewAsType(source, R.id.rb_lenses_left_iol, "field 'rbLensesLeftIol'", RadioButton.class);
        target.rbLensesLeftOther = Utils.findRequiredViewAsType(source, R.id.rb_lenses_left_other, "field 'rbLensesLeftOther'", RadioButton.class);
        target.rgLensesLeft = Utils.findRequiredViewAsType(source, R.id.rg_lenses_left, "field 'rgLensesLeft'", RadioGroup.class);
        target.etLensesLeftOther = Utils.findRequiredViewAsType(source, R.id.et_lenses_left_other, "field 'etLensesLeftOther'", EditText.class);
        // User name, gender and age value views; the avatar and title views are bound further
        // down.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name_value, "field 'tvUserName'", TextView.class);
        target.tvUserGender = Utils.findRequiredViewAsType(source, R.id.tv_user_gender_value, "field 'tvUserGender'", TextView.class);
        target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age_value, "field 'tvUserAge'", TextView.class);
        // btn_commit is both the btnSubmit field and a click target, so it is found untyped first,
        // and the description names both uses so an absent view reports each.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnSubmit' and method 'onViewClicked'");
        // castView throws if btn_commit is not a Button, even though the listener alone would
        // accept any View.
        target.btnSubmit = Utils.castView(view, R.id.btn_commit, "field 'btnSubmit'", Button.class);
        // Kept untyped for unbind, which has to remove this listener even though it nulls
        // btnSubmit separately.
        viewBtnCommit = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread has
        // run the re-enable step posted by the previous click; that flag is shared by all its
        // listeners, so a tap on back in that window is dropped as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etWhoReviewed is a plain field and gets no listener.
        target.etWhoReviewed = Utils.findRequiredViewAsType(source, R.id.et_who_reviewed, "field 'etWhoReviewed'", EditText.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        // The title and clear-data views are fields only: this binding attaches no click listener
        // to tvClearData.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
        target.tvClearData = Utils.findRequiredViewAsType(source, R.id.title_tv_clear_data, "field 'tvClearData'", TextView.class);
        // The back arrow only gets a listener; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.title_rl_icon_back, "method 'onViewClicked'");
        // Held so unbind can detach the listener, which captures target.
        viewTitleIconBack = view;
        // Same handler as the commit button; onViewClicked receives the tapped view, which is how
        // one method serves both.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears everything the constructor set, in order: mark the binding used up, null every
     * activity field, then detach the two listeners.
     */
    @Override
    public void unbind() {
        OcularActivity target = this.target;
        // A second call throws instead of doing nothing, because the first call already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind every one of these activity fields is null, so activity code that runs
        // after unbinding must not dereference them.
        target.rbEyelidRightNormal = null;
        target.rbEyelidRightSjxc = null;
        target.rbEyelidRightMgd = null;
        target.rbEyelidRightDj = null;
        target.rbEyelidRightOther = null;
        target.rgEyelidRight = null;
        target.etEyelidRightOther = null;
        target.rbEyelidLeftNormal = null;
        target.rbEyelidLeftSjxc = null;
        target.rbEyelidLeftMgd = null;
        target.rbEyelidLeftDj = null;
        target.rbEyelidLeftNr = null;
        target.rbEyelidLeftOther = null;
        target.rgEyelidLeft = null;
        target.etEyelidLeftOther = null;
        target.rbJmRightCx = null;
        target.rbJmRightNormal = null;
        target.rbJmRightNr = null;
        target.rbJmRightOther = null;
        target.rgJmRight = null;
        target.etJmRightOther = null;
        target.rbJmLeftCx = null;
        target.rbJmLeftNormal = null;
        target.rbJmLeftOther = null;
        target.rgJmLeft = null;
        target.etJmLeftOther = null;
        target.rbJomRightNormal = null;
        target.rbJomRightMuddy = null;
        target.rbJomRightOther = null;
        target.rgJomRight = null;
        target.etJomRightOther = null;
        target.rbJomLeftNormal = null;
        target.rbJomLeftMuddy = null;
        target.rbJomLeftOther = null;
        target.rgJomLeft = null;
        target.etJomLeftOther = null;
        target.etAtriaRightOther = null;
        target.rbAtriaRightCenter = null;
        target.rbAtriaRightPeripheral = null;
        target.rbAtriaRightOther = null;
        target.rgAtriaRight = null;
        target.etAtriaRightCenter = null;
        target.etAtriaRightPeripheral = null;
        target.etAtriaLeftOther = null;
        target.rbAtriaLeftCenter = null;
        target.rbAtriaLeftPeripheral = null;
        target.rbAtriaLeftOther = null;
        target.rgAtriaLeft = null;
        target.etAtriaLeftCenter = null;
        target.etAtriaLeftPeripheral = null;
        target.rbLensesRightNormal = null;
        target.rbLensesRightMuddy = null;
        target.rbLensesRightIol = null;
        target.rbLensesRightDj = null;
        target.rbLensesRightOther = null;
        target.rgLensesRight = null;
        target.etLensesRightOther = null;
        target.rbLensesLeftLack = null;
        target.rbLensesLeftNormal = null;
        target.rbLensesLeftMuddy = null;
        target.rbLensesLeftIol = null;
        target.rbLensesLeftOther = null;
        target.rgLensesLeft = null;
        target.etLensesLeftOther = null;
        target.tvUserName = null;
        target.tvUserGender = null;
        target.tvUserAge = null;
        // btnSubmit is nulled with the other fields; its listener is removed separately below
        // through viewBtnCommit.
        target.btnSubmit = null;
        target.etWhoReviewed = null;
        target.ivUserIcon = null;
        target.tvTitle = null;
        target.tvClearData = null;

        // Removing the listeners drops the anonymous listeners that hold target, so the views stop
        // keeping the activity reachable. Neither view needs a null check: a constructed binding
        // has both set, since a failed lookup throws from the constructor.
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewTitleIconBack.setOnClickListener(null);
        viewTitleIconBack = null;
    }
}
