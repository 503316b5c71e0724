/*
 * Connects VisionInfantActivity's annotated fields and click handlers to the views of its layout,
 * and disconnects them again. The constructor looks up every required view from a root view and
 * stores it in the activity's package-visible or public fields. It also attaches click listeners
 * for the commit button and the back area, both routed to onViewClicked. unbind must be called
 * exactly once; it nulls those fields and removes the listeners.
 */
package com.elsania.eyehealth.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsania.eyehealth.R;

public class VisionInfantActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null so a second unbind call can be detected.
   */
  private VisionInfantActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View view7f0900b9;

  private View view7f090414;

  public VisionInfantActivity_ViewBinding(VisionInfantActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field when the id is missing from the layout or
   * has the wrong type. A layout change that drops one of these ids therefore stops the screen
   * from binding.
   */
  public VisionInfantActivity_ViewBinding(final VisionInfantActivity target, View source) {
    this.target = target;

    View view;
    target.rbRedLeftAbnormal = Utils.findRequiredViewAsType(source, R.id.rb_red_left_abnormal, "field 'rbRedLeftAbnormal'", RadioButton.class);
    target.rbRedLeftNormal = Utils.findRequiredViewAsType(source, R.id.rb_red_left_normal, "field 'rbRedLeftNormal'", RadioButton.class);
    target.rbRedRightAbnormal = Utils.findRequiredViewAsType(source, R.id.rb_red_right_abnormal, "field 'rbRedRightAbnormal'", RadioButton.class);
    target.rbRedRightNormal = Utils.findRequiredViewAsType(source, R.id.rb_red_right_normal, "field 'rbRedRightNormal'", RadioButton.class);
    target.rbAppearanceLeftAbnormal = Utils.findRequiredViewAsType(source, R.id.rb_appearance_left_abnormal, "field 'rbAppearanceLeftAbnormal'", RadioButton.class);
    target.rbAppearanceLeftNormal = Utils.findRequiredViewAsType(source, R.id.rb_appearance_left_normal, "field 'rbAppearanceLeftNormal'", RadioButton.class);
    target.rbAppearanceRightAbnormal = Utils.findRequiredViewAsType(source, R.id.rb_appearance_right_abnormal, "field 'rbAppearanceRightAbnormal'", RadioButton.class);
    target.rbAppearanceRightNormal = Utils.findRequiredViewAsType(source, R.id.rb_appearance_right_normal, "field 'rbAppearanceRightNormal'", RadioButton.class);
    target.rbPupilLeftAbnormal = Utils.findRequiredViewAsType(source, R.id.rb_pupil_left_abnormal, "field 'rbPupilLeftAbnormal'", RadioButton.class);
    target.rbPupilLeftNormal = Utils.findRequiredViewAsType(source, R.id.rb_pupil_left_normal, "field 'rbPupilLeftNormal'", RadioButton.class);
    target.rbPupilRightAbnormal = Utils.findRequiredViewAsType(source, R.id.rb_pupil_right_abnormal, "field 'rbPupilRightAbnormal'", RadioButton.class);
    target.rbPupilRightNormal = Utils.findRequiredViewAsType(source, R.id.rb_pupil_right_normal, "field 'rbPupilRightNormal'", RadioButton.class);
    target.rbGazeLeftAbnormal = Utils.findRequiredViewAsType(source, R.id.rb_gaze_left_abnormal, "field 'rbGazeLeftAbnormal'", RadioButton.class);
    target.rbGazeLeftNormal = Utils.findRequiredViewAsType(source, R.id.rb_gaze_left_normal, "field 'rbGazeLeftNormal'", RadioButton.class);
    target.rbGazeRightAbnormal = Utils.findRequiredViewAsType(source, R.id.rb_gaze_right_abnormal, "field 'rbGazeRightAbnormal'", RadioButton.class);
    target.rbGazeRightNormal = Utils.findRequiredViewAsType(source, R.id.rb_gaze_right_normal, "field 'rbGazeRightNormal'", RadioButton.class);
    target.rbHirschbergLeftAbnormal = Utils.findRequiredViewAsType(source, R.id.rb_hirschberg_left_abnormal, "field 'rbHirschbergLeftAbnormal'", RadioButton.class);
    target.rbHirschbergLeftNormal = Utils.findRequiredViewAsType(source, R.id.rb_hirschberg_left_normal, "field 'rbHirschbergLeftNormal'", RadioButton.class);
    target.rbHirschbergRightAbnormal = Utils.findRequiredViewAsType(source, R.id.rb_hirschberg_right_abnormal, "field 'rbHirschbergRightAbnormal'", RadioButton.class);
    target.rbHirschbergRightNormal = Utils.findRequiredViewAsType(source, R.id.rb_hirschberg_right_normal, "field 'rbHirschbergRightNormal'", RadioButton.class);
    target.tvGaze = Utils.findRequiredViewAsType(source, R.id.tv_gaze, "field 'tvGaze'", TextView.class);
    target.tvGazeLeft = Utils.findRequiredViewAsType(source, R.id.tv_gaze_left, "field 'tvGazeLeft'", TextView.class);
    target.llGazeLeft = Utils.findRequiredViewAsType(source, R.id.ll_gaze_left, "field 'llGazeLeft'", LinearLayout.class);
    target.tvGazeRight = Utils.findRequiredViewAsType(source, R.id.tv_gaze_right, "field 'tvGazeRight'", TextView.class);
    target.llGazeRight = Utils.findRequiredViewAsType(source, R.id.ll_gaze_right, "field 'llGazeRight'", LinearLayout.class);
    // Bound as a plain View because onInit only hides this view and needs no other type.
    target.viewGaze = Utils.findRequiredView(source, R.id.viewGaze, "field 'viewGaze'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    target.tvClearData = Utils.findRequiredViewAsType(source, R.id.title_tv_clear_data, "field 'tvClearData'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    // One lookup serves both the btnSubmit field and the click listener, so the button is found
    // once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_commit, "field 'btnSubmit'", Button.class);
    view7f0900b9 = view;
    // Routes commit taps to onViewClicked through a debouncing listener, which drops repeated taps
    // that arrive in quick succession. This works alongside the isReplay guard in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name_value, "field 'tvUserName'", TextView.class);
    target.tvUserGender = Utils.findRequiredViewAsType(source, R.id.tv_user_gender_value, "field 'tvUserGender'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age_value, "field 'tvUserAge'", TextView.class);
    // The back area is found only to attach a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.title_rl_icon_back, "method 'onViewClicked'");
    view7f090414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VisionInfantActivity target = this.target;
    // A second call throws, because target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbRedLeftAbnormal = null;
    target.rbRedLeftNormal = null;
    target.rbRedRightAbnormal = null;
    target.rbRedRightNormal = null;
    target.rbAppearanceLeftAbnormal = null;
    target.rbAppearanceLeftNormal = null;
    target.rbAppearanceRightAbnormal = null;
    target.rbAppearanceRightNormal = null;
    target.rbPupilLeftAbnormal = null;
    target.rbPupilLeftNormal = null;
    target.rbPupilRightAbnormal = null;
    target.rbPupilRightNormal = null;
    target.rbGazeLeftAbnormal = null;
    target.rbGazeLeftNormal = null;
    target.rbGazeRightAbnormal = null;
    target.rbGazeRightNormal = null;
    target.rbHirschbergLeftAbnormal = null;
    target.rbHirschbergLeftNormal = null;
    target.rbHirschbergRightAbnormal = null;
    target.rbHirschbergRightNormal = null;
    target.tvGaze = null;
    target.tvGazeLeft = null;
    target.llGazeLeft = null;
    target.tvGazeRight = null;
    target.llGazeRight = null;
    target.viewGaze = null;
    target.tvTitle = null;
    target.tvClearData = null;
    target.ivUserIcon = null;
    target.btnSubmit = null;
    target.tvUserName = null;
    target.tvUserGender = null;
    target.tvUserAge = null;

    // Listeners are removed through the stored view references because the activity's own fields
    // are already null at this point.
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f090414.setOnClickListener(null);
    view7f090414 = null;
  }
}
