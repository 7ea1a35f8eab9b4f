/*
 * Connects VerifyActivity's phone field and three clickable texts to the inflated layout, sending
 * clicks on the agreement, privacy and next texts to onViewClicked. Each clickable view is found
 * once, cast into its field and kept here so unbind can detach its listener. phoneEt is only
 * looked up, since the activity adds its text watcher itself. unbind clears everything once and
 * throws on a repeat call.
 */
package com.obnolia.ja75gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.ja75gs.R;

public class VerifyActivity_ViewBinding<T extends VerifyActivity> implements Unbinder {
  protected T target;

  private View userAgreementTvView;

  private View verifyNextTvView;

  private View privacyPolicyTvView;

  @UiThread
  public VerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the layout lacks phoneEt or it is not an EditText.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.userAgreementTv, "field 'userAgreementTv' and method 'onViewClicked'");
    target.userAgreementTv = Utils.castView(view, R.id.userAgreementTv, "field 'userAgreementTv'", TextView.class);
    userAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyTv, "field 'privacyPolicyTv' and method 'onViewClicked'");
    target.privacyPolicyTv = Utils.castView(view, R.id.privacyPolicyTv, "field 'privacyPolicyTv'", TextView.class);
    privacyPolicyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verifyNextTv, "field 'verifyNextTv' and method 'onViewClicked'");
    target.verifyNextTv = Utils.castView(view, R.id.verifyNextTv, "field 'verifyNextTv'", TextView.class);
    verifyNextTvView = view;
    // Debounced like the other listeners, so a fast double tap on next reaches onViewClicked, and
    // so the presenter, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call fails here instead of on the listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEt = null;
    target.userAgreementTv = null;
    target.privacyPolicyTv = null;
    target.verifyNextTv = null;

    userAgreementTvView.setOnClickListener(null);
    userAgreementTvView = null;
    privacyPolicyTvView.setOnClickListener(null);
    privacyPolicyTvView = null;
    verifyNextTvView.setOnClickListener(null);
    verifyNextTvView = null;

    this.target = null;
  }
}
