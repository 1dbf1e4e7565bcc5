/*
 * Connects VersionCheckActivity to its inflated layout in the ButterKnife style. The constructor
 * looks up each view by id in source, assigns the activity's fields, and wires five clickable
 * views to their handler methods through DebouncingOnClickListener. unbind reverses this by
 * clearing the fields and listeners, and may be called only once.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class VersionCheckActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the marker that bindings are
   * still live.
   */
  private VersionCheckActivity target;

  /**
   * Clickable views are kept here only so that unbind can detach their listeners later.
   */
  private View viewPrivacyAgreement;

  private View viewPrivacyAgreement2;

  private View viewVersionCheck;

  private View viewLauncher;

  private View viewBack;

  public VersionCheckActivity_ViewBinding(final VersionCheckActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type; the quoted description names the field in that error.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This view serves as both a field and a click target, so the description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement' and method 'onClickedPrivacy'");
    target.tv_privacy_agreement = Utils.castView(view, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement'", TextView.class);
    viewPrivacyAgreement = view;
    // The debouncing listener swallows a second click that arrives in quick succession, so one tap
    // does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement2, "field 'tv_privacy_agreement2' and method 'onClickedPrivacy2'");
    target.tv_privacy_agreement2 = Utils.castView(view, R.id.tv_privacy_agreement2, "field 'tv_privacy_agreement2'", TextView.class);
    viewPrivacyAgreement2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedPrivacy2();
      }
    });
    // view_34 and the two views below are bound for clicks only and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.view_34, "method 'onClickedVersionCheck'");
    viewVersionCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedVersionCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLauncher, "method 'onClickLauncher'");
    viewLauncher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLauncher();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickedBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
  }

  @Override
  public void unbind() {
    VersionCheckActivity target = this.target;
    // A second unbind call fails here instead of dereferencing listeners that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvTitle = null;
    target.tv_privacy_agreement = null;
    target.tv_privacy_agreement2 = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through their callbacks.
    viewPrivacyAgreement.setOnClickListener(null);
    viewPrivacyAgreement = null;
    viewPrivacyAgreement2.setOnClickListener(null);
    viewPrivacyAgreement2 = null;
    viewVersionCheck.setOnClickListener(null);
    viewVersionCheck = null;
    viewLauncher.setOnClickListener(null);
    viewLauncher = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
