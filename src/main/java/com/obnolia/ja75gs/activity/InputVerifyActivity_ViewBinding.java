/*
 * Binds InputVerifyActivity's views by id, wires its three clickable views to onViewClicked, and
 * undoes both in unbind. Each lookup fails with the field name in its message if the view is
 * missing or has the wrong type. The clickable views are also kept in this class's own fields, so
 * unbind can detach their listeners after the activity's fields are nulled.
 */
package com.obnolia.ja75gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.ja75gs.R;

public class InputVerifyActivity_ViewBinding<T extends InputVerifyActivity> implements Unbinder {
  protected T target;

  private View backTvView;
  private View inputVerifyRlView;
  private View resendTvView;

  @UiThread
  public InputVerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast for the field and kept
    // here so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops repeated clicks that come
    // in quick succession before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phoneNumberTv, "field 'phoneNumberTv'", TextView.class);
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    target.num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'num3'", TextView.class);
    target.num4 = Utils.findRequiredViewAsType(source, R.id.num4, "field 'num4'", TextView.class);
    target.num5 = Utils.findRequiredViewAsType(source, R.id.num5, "field 'num5'", TextView.class);
    target.num6 = Utils.findRequiredViewAsType(source, R.id.num6, "field 'num6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inputVerifyRl, "field 'inputVerifyRl' and method 'onViewClicked'");
    target.inputVerifyRl = Utils.castView(view, R.id.inputVerifyRl, "field 'inputVerifyRl'", LinearLayout.class);
    inputVerifyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resendTv, "field 'resendTv' and method 'onViewClicked'");
    target.resendTv = Utils.castView(view, R.id.resendTv, "field 'resendTv'", TextView.class);
    resendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backTv = null;
    target.phoneNumberTv = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.num5 = null;
    target.num6 = null;
    target.inputVerifyRl = null;
    target.resendTv = null;
    target.inputEt = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity before the kept
    // views are released.
    backTvView.setOnClickListener(null);
    backTvView = null;
    inputVerifyRlView.setOnClickListener(null);
    inputVerifyRlView = null;
    resendTvView.setOnClickListener(null);
    resendTvView = null;

    this.target = null;
  }
}
