/*
 * Wires MainActivity's annotated view fields and its tab click handler to an inflated view tree,
 * and later undoes that wiring. The constructor finds each view by id in source, checks its type
 * and stores it on target; for the four tab layouts it also installs a click listener that
 * forwards to onViewClicked. The four tab views are kept in this object's own fields so unbind can
 * still detach their listeners after target's fields are nulled. unbind may run only once, and a
 * second call throws.
 */
package com.obnolia.ja75gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.ja75gs.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind; the null check at the start of unbind relies on this.
   */
  protected T target;

  /**
   * Kept apart from target.discoverLl because unbind clears the target field before it removes the
   * listener.
   */
  private View discoverLlView;

  private View rankLlView;

  private View messageLlView;

  private View myLlView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given class; the
    // quoted text names the field in that error.
    target.mFl = Utils.findRequiredViewAsType(source, R.id.mFl, "field 'mFl'", FrameLayout.class);
    target.discoverIconTv = Utils.findRequiredViewAsType(source, R.id.discoverIconTv, "field 'discoverIconTv'", TextView.class);
    target.discoverTv = Utils.findRequiredViewAsType(source, R.id.discoverTv, "field 'discoverTv'", TextView.class);
    // Looked up once as a plain View so the same object is cast into the field and also given the
    // click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.discoverLl, "field 'discoverLl' and method 'onViewClicked'");
    target.discoverLl = Utils.castView(view, R.id.discoverLl, "field 'discoverLl'", LinearLayout.class);
    discoverLlView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself after the
    // previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rankIconTv = Utils.findRequiredViewAsType(source, R.id.rankIconTv, "field 'rankIconTv'", TextView.class);
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.rankTv, "field 'rankTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rankLl, "field 'rankLl' and method 'onViewClicked'");
    target.rankLl = Utils.castView(view, R.id.rankLl, "field 'rankLl'", LinearLayout.class);
    rankLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageIconTv = Utils.findRequiredViewAsType(source, R.id.messageIconTv, "field 'messageIconTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.messageLl, "field 'messageLl' and method 'onViewClicked'");
    target.messageLl = Utils.castView(view, R.id.messageLl, "field 'messageLl'", LinearLayout.class);
    messageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myIconTv = Utils.findRequiredViewAsType(source, R.id.myIconTv, "field 'myIconTv'", TextView.class);
    target.myTv = Utils.findRequiredViewAsType(source, R.id.myTv, "field 'myTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myLl, "field 'myLl' and method 'onViewClicked'");
    target.myLl = Utils.castView(view, R.id.myLl, "field 'myLl'", LinearLayout.class);
    myLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottomLl has no click handler, so it is bound as a plain field only.
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottomLl, "field 'bottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFl = null;
    target.discoverIconTv = null;
    target.discoverTv = null;
    target.discoverLl = null;
    target.rankIconTv = null;
    target.rankTv = null;
    target.rankLl = null;
    target.messageIconTv = null;
    target.messageTv = null;
    target.messageLl = null;
    target.myIconTv = null;
    target.myTv = null;
    target.myLl = null;
    target.bottomLl = null;

    // Removing the listeners stops clicks from reaching a target that no longer holds its view
    // references.
    discoverLlView.setOnClickListener(null);
    discoverLlView = null;
    rankLlView.setOnClickListener(null);
    rankLlView = null;
    messageLlView.setOnClickListener(null);
    messageLlView = null;
    myLlView.setOnClickListener(null);
    myLlView = null;

    this.target = null;
  }
}
