/*
 * Connects the activity's view fields and click handler to the inflated layout, on top of the base
 * class binding. The constructor looks up three views as required and stores them in the
 * activity's fields. It then routes clicks on the commit, back and clear-data views to
 * onViewClicked through debouncing listeners. unbind reverses this, clearing the fields and
 * listeners before handing off to the base class.
 */
package com.elsania.eyehealth.other;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.physique.PhysiqueCommonActivity_ViewBinding;

public class BioMeasureActivity_ViewBinding extends PhysiqueCommonActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private BioMeasureActivity target;

  private View viewBtnCommit;

  private View viewTitleIconBack;

  private View viewTitleClearData;

  public BioMeasureActivity_ViewBinding(BioMeasureActivity target) {
    // With no root view given, it binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BioMeasureActivity_ViewBinding(final BioMeasureActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If a view is missing or has another type, the lookup throws, and its message names the
    // field.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.rvDataInput = Utils.findRequiredViewAsType(source, R.id.rv_bio_measure, "field 'rvDataInput'", RecyclerView.class);
    target.cvList = Utils.findRequiredViewAsType(source, R.id.bio_cd_list, "field 'cvList'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewBtnCommit = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_rl_icon_back, "method 'onViewClicked'");
    viewTitleIconBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_clear_data, "method 'onViewClicked'");
    viewTitleClearData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BioMeasureActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.rvDataInput = null;
    target.cvList = null;

    // Detaching the listeners means these views no longer hold references back to the activity.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewTitleIconBack.setOnClickListener(null);
    viewTitleIconBack = null;
    viewTitleClearData.setOnClickListener(null);
    viewTitleClearData = null;

    // The base class bindings are released last.
    super.unbind();
  }
}
