/*
 * Connects StrabismusActivity's layout to its fields and click handler, and removes those links
 * again on unbind. The constructor lets the parent binding run over the same source first, then
 * looks up each required view, casts the six select views into the activity's fields, and sends
 * clicks from all nine views to onViewClicked. Each clickable view is also kept here so unbind can
 * clear its listener. unbind works once; a second call throws.
 */
package com.elsania.eyehealth.other;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.common.widget.NewSelectView;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity_ViewBinding;

public class StrabismusActivity_ViewBinding extends PhysiqueCommonActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private StrabismusActivity target;

    /**
     * These views are kept only so unbind can remove their listeners; the names are used as they
     * stand.
     */
    private View view7f0903d2;
    private View view7f0903d3;
    private View view7f0903d4;
    private View view7f0903e6;
    private View view7f0903e7;
    private View view7f0903e8;
    private View view7f0900b9;
    private View view7f090414;
    private View view7f090416;

    /**
     * The activity's decor view is used as the source, so the lookups search the whole window
     * content.
     */
    public StrabismusActivity_ViewBinding(StrabismusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StrabismusActivity_ViewBinding(final StrabismusActivity target, View source) {
        // The parent binding runs first over the same source view before this class binds its own
        // fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the source, naming the field in
        // the message, so a layout without this view fails at bind time.
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        View view;
        // Each select view is looked up once and used twice: it is cast into the activity field
        // and it also gets the click listener.
        view = Utils.findRequiredView(source, R.id.sv_left_1, "field 'nsvLeft1' and method 'onViewClicked'");
        target.nsvLeft1 = Utils.castView(view, R.id.sv_left_1, "field 'nsvLeft1'", NewSelectView.class);
        view7f0903d2 = view;
        // DebouncingOnClickListener drops repeated rapid clicks before passing the view to
        // onViewClicked, which then chooses a case by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sv_left_2, "field 'nsvLeft2' and method 'onViewClicked'");
        target.nsvLeft2 = Utils.castView(view, R.id.sv_left_2, "field 'nsvLeft2'", NewSelectView.class);
        view7f0903d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sv_left_3, "field 'nsvLeft3' and method 'onViewClicked'");
        target.nsvLeft3 = Utils.castView(view, R.id.sv_left_3, "field 'nsvLeft3'", NewSelectView.class);
        view7f0903d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sv_right_1, "field 'nsvRight1' and method 'onViewClicked'");
        target.nsvRight1 = Utils.castView(view, R.id.sv_right_1, "field 'nsvRight1'", NewSelectView.class);
        view7f0903e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sv_right_2, "field 'nsvRight2' and method 'onViewClicked'");
        target.nsvRight2 = Utils.castView(view, R.id.sv_right_2, "field 'nsvRight2'", NewSelectView.class);
        view7f0903e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sv_right_3, "field 'nsvRight3' and method 'onViewClicked'");
        target.nsvRight3 = Utils.castView(view, R.id.sv_right_3, "field 'nsvRight3'", NewSelectView.class);
        view7f0903e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The commit, back and clear-data views only get listeners; the activity keeps no field
        // for them here.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view7f0900b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_rl_icon_back, "method 'onViewClicked'");
        view7f090414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The clear-data view is bound even though onViewClicked has no case for it.
        view = Utils.findRequiredView(source, R.id.title_tv_clear_data, "method 'onViewClicked'");
        view7f090416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StrabismusActivity target = this.target;
        // Guards against a second unbind, after which the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first marks the binding as used; the activity's view fields are then
        // nulled so it no longer holds these views.
        this.target = null;
        target.ivUserIcon = null;
        target.nsvLeft1 = null;
        target.nsvLeft2 = null;
        target.nsvLeft3 = null;
        target.nsvRight1 = null;
        target.nsvRight2 = null;
        target.nsvRight3 = null;

        // Listeners are removed so that these views can no longer call back into the activity.
        view7f0903d2.setOnClickListener(null);
        view7f0903d2 = null;
        view7f0903d3.setOnClickListener(null);
        view7f0903d3 = null;
        view7f0903d4.setOnClickListener(null);
        view7f0903d4 = null;
        view7f0903e6.setOnClickListener(null);
        view7f0903e6 = null;
        view7f0903e7.setOnClickListener(null);
        view7f0903e7 = null;
        view7f0903e8.setOnClickListener(null);
        view7f0903e8 = null;
        view7f0900b9.setOnClickListener(null);
        view7f0900b9 = null;
        view7f090414.setOnClickListener(null);
        view7f090414 = null;
        view7f090416.setOnClickListener(null);
        view7f090416 = null;

        // The parent unbind runs last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
