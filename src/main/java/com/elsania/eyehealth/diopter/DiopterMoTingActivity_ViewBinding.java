/*
 * Wires DiopterMoTingActivity to its layout after the base binding has bound the shared header.
 * The two cylinder fields are fields and click targets at once; the back arrow, the commit button
 * and the clear-data view only get listeners. All clicks go to onViewClicked. unbind clears this
 * class's fields and listeners, then the base's.
 */
package com.elsania.eyehealth.diopter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity_ViewBinding;

public class DiopterMoTingActivity_ViewBinding extends PhysiqueCommonActivity_ViewBinding {
    /**
     * This class's own reference to the activity; unbind sets it to null, and that null is what
     * makes a second unbind throw before the base binding is reached.
     */
    private DiopterMoTingActivity target;

    /**
     * Kept only so unbind can remove their listeners.
     */
    private View viewLeftAstD;
    private View viewRightAstD;
    private View viewTitleIconBack;
    private View viewBtnCommit;
    private View viewTitleClearData;

    /**
     * Searches the whole window from its decor view, so it has to run after the activity's
     * setContentView; before that the ids are absent and the required lookups throw.
     */
    public DiopterMoTingActivity_ViewBinding(DiopterMoTingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiopterMoTingActivity_ViewBinding(final DiopterMoTingActivity target, View source) {
        // Runs before any of this screen's lookups, so a failure in the base binding stops
        // construction before these fields are touched.
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout or the view is not of
        // the given class; the quoted description is used only in that error message.
        target.etPdValue = Utils.findRequiredViewAsType(source, R.id.et_pd_value, "field 'etPdValue'", EditText.class);
        target.cvEye = Utils.findRequiredViewAsType(source, R.id.cv_eye_sight, "field 'cvEye'", CardView.class);
        target.cvPd = Utils.findRequiredViewAsType(source, R.id.cv_pd, "field 'cvPd'", CardView.class);
        target.tvLeftEyeD = Utils.findRequiredViewAsType(source, R.id.tv_left_eye_d_value, "field 'tvLeftEyeD'", TextView.class);
        // The left cylinder value is found untyped once and then cast for the field, so the field
        // and the click listener refer to the same view, and the description names both uses.
        view = Utils.findRequiredView(source, R.id.tv_left_eye_ast_d_value, "field 'tvLeftAstD' and method 'onViewClicked'");
        target.tvLeftAstD = Utils.castView(view, R.id.tv_left_eye_ast_d_value, "field 'tvLeftAstD'", TextView.class);
        // Kept apart from the activity field because unbind nulls tvLeftAstD on the activity but
        // still has to remove this listener.
        viewLeftAstD = view;
        // The debouncing listener drops a click that arrives before the main thread has run the
        // re-enable step posted by the previous click, so a quick double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The sphere and axial values on each side are fields only; of the eye values, just the
        // two cylinder values take clicks.
        target.tvLeftAstAxial = Utils.findRequiredViewAsType(source, R.id.tv_left_eye_ast_axial_value, "field 'tvLeftAstAxial'", TextView.class);
        target.tvRightEyeD = Utils.findRequiredViewAsType(source, R.id.tv_right_eye_d_value, "field 'tvRightEyeD'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_eye_ast_d_value, "field 'tvRightAstD' and method 'onViewClicked'");
        target.tvRightAstD = Utils.castView(view, R.id.tv_right_eye_ast_d_value, "field 'tvRightAstD'", TextView.class);
        viewRightAstD = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRightAstAxial = Utils.findRequiredViewAsType(source, R.id.tv_right_eye_ast_axial_value, "field 'tvRightAstAxial'", TextView.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_mo_ting_hint, "field 'tvHint'", TextView.class);
        // view1 and view2 are bound as plain View, so no type check is made on them.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");

        // The back arrow, commit button and clear-data view get listeners but no activity field;
        // onViewClicked receives the tapped view, which is how one method can tell these apart.
        view = Utils.findRequiredView(source, R.id.title_rl_icon_back, "method 'onViewClicked'");
        viewTitleIconBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_tv_clear_data, "method 'onViewClicked'");
        viewTitleClearData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DiopterMoTingActivity target = this.target;
        // A second call throws instead of doing nothing, because the first call already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPdValue = null;
        target.cvEye = null;
        target.cvPd = null;
        target.tvLeftEyeD = null;
        target.tvLeftAstD = null;
        target.tvLeftAstAxial = null;
        target.tvRightEyeD = null;
        target.tvRightAstD = null;
        target.tvRightAstAxial = null;
        target.ivUserIcon = null;
        target.tvHint = null;
        target.view1 = null;
        target.view2 = null;

        // Each listener captures target, so removing them stops these views from keeping the
        // activity reachable after unbind.
        viewLeftAstD.setOnClickListener(null);
        viewLeftAstD = null;
        viewRightAstD.setOnClickListener(null);
        viewRightAstD = null;
        viewTitleIconBack.setOnClickListener(null);
        viewTitleIconBack = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewTitleClearData.setOnClickListener(null);
        viewTitleClearData = null;

        super.unbind();
    }
}
