/*
 * Binds VisionCheckResultActivity's views. Five student-info labels are stored as plain fields.
 * The four eye-value inputs and the submit label are stored on the activity and also get debounced
 * click listeners. Each input's listener calls its own chooser method without passing the view,
 * and the submit label calls submit. unbind clears every stored field once and detaches the five
 * listeners.
 */
package com.elsania.eyehealth.vision;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsania.eyehealth.R;

public class VisionCheckResultActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind detects this and throws.
     */
    private VisionCheckResultActivity target;

    /**
     * Kept only for unbind; the activity also holds these same view instances, cast to their
     * types.
     */
    private View etOrUvcaView;
    private View etOlUcvaView;
    private View etOrVccView;
    private View etOlVccView;
    private View tvSubmitView;

    /**
     * Searches the window's decor view, so the layout must already be set on the activity.
     */
    public VisionCheckResultActivity_ViewBinding(VisionCheckResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VisionCheckResultActivity_ViewBinding(VisionCheckResultActivity target, View source) {
        this.target = target;

        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source,R.id.tv_school,"field 'tvSchool'",TextView.class);
        target.tvStudentAge = Utils.findRequiredViewAsType(source, R.id.tv_student_age, "field 'tvStudentAge'", TextView.class);
        target.tvStudentGrade = Utils.findRequiredViewAsType(source,R.id.tv_student_grade,"field 'tvStudentGrade'",TextView.class);
        target.tvStudentClass = Utils.findRequiredViewAsType(source,R.id.tv_student_class,"field 'tvStudentClass'",TextView.class);

        // Each input is looked up once as a plain View and then cast to EditText with castView. A
        // view of any other type fails at the cast, and the message names the field.
        etOrUvcaView = Utils.findRequiredView(source,R.id.et_or_uvca, "field 'etOrUvca' and method 'showChooseRucva'");
        target.etOrUvca = Utils.castView(etOrUvcaView, R.id.et_or_uvca, "field 'etOrUvca'", EditText.class);
        // The handler takes no arguments; which input was tapped is fixed by the listener, not
        // read from the view.
        etOrUvcaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showChooseRucva();
            }
        });

        etOlUcvaView = Utils.findRequiredView(source,R.id.et_ol_uvca, "field 'etOlUcva' and method 'showChooseLucva'");
        target.etOlUcva = Utils.castView(etOlUcvaView, R.id.et_ol_uvca, "field 'etOlUcva'", EditText.class);
        etOlUcvaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showChooseLucva();
            }
        });
        etOrVccView = Utils.findRequiredView(source,R.id.et_or_vcc, "field 'etOrVcc' and method 'showChooseRvcc'");
        target.etOrVcc = Utils.castView(etOrVccView, R.id.et_or_vcc, "field 'etOrVcc'", EditText.class);
        etOrVccView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showChooseRvcc();
            }
        });

        etOlVccView = Utils.findRequiredView(source,R.id.et_ol_vcc, "field 'etOlVcc' and method 'showChooselvcc'");
        target.etOlVcc = Utils.castView(etOlVccView, R.id.et_ol_vcc, "field 'etOlVcc'", EditText.class);
        etOlVccView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showChooselvcc();
            }
        });

        // Looked up and cast like the inputs, but to TextView; its click calls submit.
        tvSubmitView = Utils.findRequiredView(source,R.id.tv_submit, "field 'tvSubmit' and method 'submit'");
        target.tvSubmit = Utils.castView(tvSubmitView, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        VisionCheckResultActivity target = this.target;
        // The target is cleared before the fields, so any later call throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStudentName = null;
        target.tvSchool = null;
        target.tvStudentAge = null;
        target.tvStudentGrade = null;
        target.tvStudentClass = null;
        target.etOrUvca = null;
        target.etOlUcva = null;
        target.etOrVcc = null;
        target.etOlVcc = null;
        target.tvSubmit = null;

        // Listeners are detached before the references are dropped, so no late click reaches the
        // released activity.
        etOrUvcaView.setOnClickListener(null);
        etOrUvcaView = null;
        etOlUcvaView.setOnClickListener(null);
        etOlUcvaView = null;
        etOrVccView.setOnClickListener(null);
        etOrVccView = null;
        etOlVccView.setOnClickListener(null);
        etOlVccView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;

    }
}
