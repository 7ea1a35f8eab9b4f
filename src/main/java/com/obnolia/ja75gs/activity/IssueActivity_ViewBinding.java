/*
 * Binds IssueActivity's views by id and routes clicks on back, post and picture to onViewClicked
 * through debouncing listeners. A missing or wrongly typed view fails at lookup, with the field
 * name in the message. unbind nulls the activity's fields, detaches the three listeners and clears
 * target, so it can run only once.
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

public class IssueActivity_ViewBinding<T extends IssueActivity> implements Unbinder {
  protected T target;

  private View backTvView;
  private View issueTvView;
  private View picIvView;

  @UiThread
  public IssueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast into the activity field and kept here so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issueTv, "field 'issueTv' and method 'onViewClicked'");
    target.issueTv = Utils.castView(view, R.id.issueTv, "field 'issueTv'", TextView.class);
    issueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These form views have no click handler, so they are looked up and cast in one call.
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.contentLength = Utils.findRequiredViewAsType(source, R.id.contentLength, "field 'contentLength'", TextView.class);
    target.answerEt = Utils.findRequiredViewAsType(source, R.id.answerEt, "field 'answerEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.picIv, "field 'picIv' and method 'onViewClicked'");
    target.picIv = Utils.castView(view, R.id.picIv, "field 'picIv'", ImageView.class);
    picIvView = view;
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
    // A repeated unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backTv = null;
    target.issueTv = null;
    target.titleEt = null;
    target.contentEt = null;
    target.contentLength = null;
    target.answerEt = null;
    target.picIv = null;

    // The listeners are removed before the kept views are dropped, so the views no longer point
    // back to the activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
    issueTvView.setOnClickListener(null);
    issueTvView = null;
    picIvView.setOnClickListener(null);
    picIvView = null;

    this.target = null;
  }
}
