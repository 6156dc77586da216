/*
 * Binds ContestRecommendBooksActivity's title text, back icon and goods list to its fields and
 * routes back-icon clicks to onBack, which finishes the activity. unbind clears the three fields
 * and the listener, and it throws on a second call.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class ContestRecommendBooksActivity_ViewBinding implements Unbinder {
  private ContestRecommendBooksActivity target;

  private View ivTopTurnView;

  public ContestRecommendBooksActivity_ViewBinding(ContestRecommendBooksActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ContestRecommendBooksActivity_ViewBinding(final ContestRecommendBooksActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The back icon is both a field and a click source, so it is found once and cast, and its raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onBack'");
    target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContestRecommendBooksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.tvTopTitle = null;
    target.ivTopTurn = null;
    target.rvGoods = null;

    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
