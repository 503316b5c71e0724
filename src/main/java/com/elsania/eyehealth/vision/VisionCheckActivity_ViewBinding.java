/*
 * Wires VisionCheckActivity to its layout. The constructor finds each required view by id, then
 * either stores it in the activity's fields or keeps it here, and attaches debounced click
 * listeners that forward to the activity's handlers. unbind reverses this exactly once: it nulls
 * the activity's view fields and detaches every listener. A missing id or a view of the wrong type
 * fails during construction, and the error names the quoted field or method.
 */
package com.elsania.eyehealth.vision;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.common.widget.WheelView;

public class VisionCheckActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private VisionCheckActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners; the activity does
     * not hold them.
     */
    private View llOrUcvaView;
    private View llOlUcvaView;
    private View llOrVccView;
    private View llOlVccView;
    private View directionUpView;
    private View directionDownView;
    private View directionLeftView;
    private View directionRightView;
    private View tvEyesightConfirmView;


    /**
     * Binds against the activity window's decor view, so the layout must already be set on the
     * activity, otherwise the required lookups fail.
     */
    public VisionCheckActivity_ViewBinding(VisionCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id, so the same bindings can run against any inflated
     * view tree that contains these ids.
     */
    public VisionCheckActivity_ViewBinding(VisionCheckActivity target, View source) {
        this.target = target;

        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_eyesight, "field 'wheelView'", WheelView.class);
        target.tvIsConnected = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvIsConnected'", TextView.class);

        // All four eye-row containers forward the clicked view to onEyeModelClick, so that handler
        // can tell them apart only by the view's id.
        llOrUcvaView = Utils.findRequiredView(source,R.id.ll_or_ucva,"method 'onEyeModelClick'");
        llOrUcvaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEyeModelClick(p0);
            }
        });
        llOlUcvaView = Utils.findRequiredView(source,R.id.ll_ol_ucva,"method 'onEyeModelClick'");
        llOlUcvaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEyeModelClick(p0);
            }
        });
        llOrVccView = Utils.findRequiredView(source,R.id.ll_or_vcc,"method 'onEyeModelClick'");
        llOrVccView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEyeModelClick(p0);
            }
        });
        llOlVccView = Utils.findRequiredView(source,R.id.ll_ol_vcc,"method 'onEyeModelClick'");
        llOlVccView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEyeModelClick(p0);
            }
        });

        // The four arrows share onDirectionClick, which switches on the clicked view's id.
        directionUpView = Utils.findRequiredView(source,R.id.direction_up,"method 'onDirectionClick'");
        directionUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDirectionClick(p0);
            }
        });

        directionDownView = Utils.findRequiredView(source,R.id.direction_down,"method 'onDirectionClick'");
        directionDownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDirectionClick(p0);
            }
        });
        directionLeftView = Utils.findRequiredView(source,R.id.direction_left,"method 'onDirectionClick'");
        directionLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDirectionClick(p0);
            }
        });
        directionRightView = Utils.findRequiredView(source,R.id.direction_right,"method 'onDirectionClick'");
        directionRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDirectionClick(p0);
            }
        });

        // confirm takes no argument, so the clicked view is not passed on.
        tvEyesightConfirmView = Utils.findRequiredView(source,R.id.tv_eyesight_confirm,"method 'confirm'");
        tvEyesightConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });

        // The four status labels become the isAvailable list in the order of the ids written here.
        // listFilteringNull drops null entries, but each lookup here is required and throws rather
        // than returning null.
        target.isAvailable = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_or_ucva, "field 'isAvailable'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_ol_ucva, "field 'isAvailable'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_or_vcc, "field 'isAvailable'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_ol_vcc, "field 'isAvailable'", TextView.class)
        );

    }

    @Override
    public void unbind() {
        // The target is copied and then cleared before anything else, so any later unbind throws
        // instead of nulling the fields twice.
        VisionCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wheelView = null;
        target.tvIsConnected = null;
        target.isAvailable = null;

        // Each listener is removed before its reference is dropped, so a click that arrives after
        // unbind cannot reach the released activity.
        llOrUcvaView.setOnClickListener(null);
        llOrUcvaView = null;
        llOlUcvaView.setOnClickListener(null);
        llOlUcvaView = null;
        llOrVccView.setOnClickListener(null);
        llOrVccView = null;
        llOlVccView.setOnClickListener(null);
        llOlVccView = null;

        directionUpView.setOnClickListener(null);
        directionUpView = null;
        directionDownView.setOnClickListener(null);
        directionDownView = null;
        directionLeftView.setOnClickListener(null);
        directionLeftView = null;
        directionRightView.setOnClickListener(null);
        directionRightView = null;

        tvEyesightConfirmView.setOnClickListener(null);
        tvEyesightConfirmView = null;

    }
}
