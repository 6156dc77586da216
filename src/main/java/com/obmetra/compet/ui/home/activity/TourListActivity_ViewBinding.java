/*
 * Looks up the tour list screen's title, list, loading and error views by id in a source view,
 * assigns them to the activity's fields, and sends clicks on the back icon and the error text to
 * the activity's onViewClicked. The one-argument constructor uses the window's decor view as the
 * source. unbind may run only once: it clears the target, the view fields and both stored click
 * views and removes their listeners, and a second call throws IllegalStateException.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class TourListActivity_ViewBinding implements Unbinder {
  private TourListActivity target;

  /**
   * Back-icon view, kept only so unbind can remove its click listener.
   */
  private View view7f090535;

  /**
   * Error-text view, kept for the same listener cleanup in unbind.
   */
  private View view7f090d88;

  public TourListActivity_ViewBinding(TourListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TourListActivity_ViewBinding(final TourListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rv_tour_list = Utils.findRequiredViewAsType(source, R.id.rv_tour_list, "field 'rv_tour_list'", RecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    view7f090535 = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    view7f090d88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TourListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later unbind call fails the null check above.
    this.target = null;

    target.tvTopTitle = null;
    target.rv_tour_list = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.llErrorView = null;

    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
  }
}
