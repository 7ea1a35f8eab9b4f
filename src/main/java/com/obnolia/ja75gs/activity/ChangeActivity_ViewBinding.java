/*
 * Wires ChangeActivity's views to its fields after its layout is inflated and undoes that wiring
 * on unbind. The constructor looks up each required view in source, casts it to the field's type
 * and stores it on the target. It also gives the back and confirm views click listeners that
 * forward to target.onViewClicked. Those two views are kept here so unbind can remove their
 * listeners.
 */
package com.obnolia.ja75gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.ja75gs.R;

public class ChangeActivity_ViewBinding<T extends ChangeActivity> implements Unbinder {
  protected T target;

  private View backTvView;

  private View confirmTvView;

  /**
   * Fails at once if any listed id is missing from source or has the wrong type; the quoted text
   * names the field in the thrown error.
   */
  @UiThread
  public ChangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so
    // one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.noTv, "field 'noTv'", TextView.class);
    target.topicTv = Utils.findRequiredViewAsType(source, R.id.topicTv, "field 'topicTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.imgIv, "field 'imgIv'", ImageView.class);
    target.answerEt = Utils.findRequiredViewAsType(source, R.id.answerEt, "field 'answerEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmTv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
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
    // A second unbind throws here because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.titleTv = null;
    target.noTv = null;
    target.topicTv = null;
    target.contentTv = null;
    target.imgIv = null;
    target.answerEt = null;
    target.confirmTv = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    backTvView.setOnClickListener(null);
    backTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;

    this.target = null;
  }
}
