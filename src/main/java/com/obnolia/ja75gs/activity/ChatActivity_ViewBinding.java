/*
 * Connects ChatActivity's fields to the views in its layout and removes those links on unbind. The
 * constructor resolves each required view from source and casts it to the field's type. It
 * attaches forwarding click listeners to the send and back views, both calling
 * target.onViewClicked, which switches on the view id. The binding keeps those two views so unbind
 * can detach their listeners before clearing the target.
 */
package com.obnolia.ja75gs.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.ja75gs.R;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  protected T target;

  private View sendTvView;

  private View backTvView;

  /**
   * Throws if any id is absent from source or of another type, naming the field from the quoted
   * text.
   */
  @UiThread
  public ChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sendCv = Utils.findRequiredViewAsType(source, R.id.sendCv, "field 'sendCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.sendTv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    // Drops a repeat click that arrives before the listener re-enables itself, so one tap on send
    // writes one message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendRv = Utils.findRequiredViewAsType(source, R.id.sendRv, "field 'sendRv'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.cRlv = Utils.findRequiredViewAsType(source, R.id.cRlv, "field 'cRlv'", RecyclerView.class);
    target.messageEt = Utils.findRequiredViewAsType(source, R.id.messageEt, "field 'messageEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sendCv = null;
    target.sendTv = null;
    target.sendRv = null;
    target.backTv = null;
    target.titleTv = null;
    target.cRlv = null;
    target.messageEt = null;

    // Without detaching, the views would keep the anonymous listeners, and through them the
    // activity, reachable.
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;

    this.target = null;
  }
}
