/*
 * Connects a RankFragment to its inflated view. The constructor finds each bound view by id, casts
 * it to the field's type, stores it on the target and routes changeTv clicks to onViewClicked.
 * unbind reverses all of this by nulling every field and removing the listener, and it can run
 * only once.
 */
package com.obnolia.ja75gs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.ja75gs.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Because of the type parameter, the same bindings work for any RankFragment subclass, which has
 * the same fields.
 */
public class RankFragment_ViewBinding<T extends RankFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View changeTvView;

  @UiThread
  public RankFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.upOrDownTv = Utils.findRequiredViewAsType(source, R.id.upOrDownTv, "field 'upOrDownTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
    target.scoreRl = Utils.findRequiredViewAsType(source, R.id.scoreRl, "field 'scoreRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.changeTv, "field 'changeTv' and method 'onViewClicked'");
    target.changeTv = Utils.castView(view, R.id.changeTv, "field 'changeTv'", TextView.class);
    changeTvView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rRlv = Utils.findRequiredViewAsType(source, R.id.rRlv, "field 'rRlv'", RecyclerView.class);
    target.headCiv = Utils.findRequiredViewAsType(source, R.id.headCiv, "field 'headCiv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.upOrDownTv = null;
    target.scoreTv = null;
    target.scoreRl = null;
    target.changeTv = null;
    target.rRlv = null;
    target.headCiv = null;
    target.nameTv = null;
    target.score = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    changeTvView.setOnClickListener(null);
    changeTvView = null;

    this.target = null;
  }
}
