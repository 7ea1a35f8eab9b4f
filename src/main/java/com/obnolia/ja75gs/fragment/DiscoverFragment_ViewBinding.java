/*
 * Binds DiscoverFragment's issue label and feed RecyclerView onto its fields and forwards
 * issue-label clicks to onClick through a debounced listener. unbind clears the fields and
 * detaches the listener, so a second unbind throws.
 */
package com.obnolia.ja75gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.ja75gs.R;

public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
  protected T target;

  private View issueTvView;

  @UiThread
  public DiscoverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.issueTv, "field 'issueTv' and method 'onClick'");
    target.issueTv = Utils.castView(view, R.id.issueTv, "field 'issueTv'", TextView.class);
    // Held so unbind can remove the listener after target.issueTv has been nulled.
    issueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked issue label, which onClick can tell apart by id.
        target.onClick(p0);
      }
    });
    target.dRlv = Utils.findRequiredViewAsType(source, R.id.dRlv, "field 'dRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.issueTv = null;
    target.dRlv = null;

    // Detaching drops the listener's reference to the fragment.
    issueTvView.setOnClickListener(null);
    issueTvView = null;

    this.target = null;
  }
}
