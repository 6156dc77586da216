/*
 * Links BaoyanConsultActivity's annotated view fields and its onBack handler to views in a view
 * tree, and undoes that in unbind. The one-argument constructor searches the activity's decor
 * view. unbind clears target first, so a second call throws IllegalStateException. It also nulls
 * both fields and removes the back-arrow listener, which captures the activity.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class BaoyanConsultActivity_ViewBinding implements Unbinder {
  private BaoyanConsultActivity target;

  private View ivTopTurnView;

  public BaoyanConsultActivity_ViewBinding(BaoyanConsultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoyanConsultActivity_ViewBinding(final BaoyanConsultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onBack'");
    ivTopTurnView = view;
    // The debouncing listener drops rapid repeat clicks before calling onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoyanConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.ivPoster = null;

    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
