/*
 * Binds TourFragment's layout to the fragment. The constructor finds eleven views in the source
 * view and stores them on the target. It then gives five clickable views a debouncing listener
 * that forwards to the fragment's single onViewClicked method. The target and those five views are
 * kept in fields so that unbind can null the fragment's view references and detach the listeners.
 * unbind can succeed only once.
 */
package com.obmetra.compet.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class TourFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private TourFragment target;

  /**
   * This field and the four below hold the clicked views, because unbind must remove their
   * listeners after the fragment's fields are gone. The names are used as they stand.
   */
  private View view7f090fab;

  private View view7f090f52;

  private View view7f090fac;

  private View view7f090de7;

  private View view7f090d88;

  public TourFragment_ViewBinding(final TourFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup must succeed. A missing id or a view of another type fails at once with an
    // exception naming the field in the quoted description, instead of leaving a null field.
    target.ll_tour_module = Utils.findRequiredViewAsType(source, R.id.ll_tour_module, "field 'll_tour_module'", LinearLayout.class);
    target.rv_tour_list = Utils.findRequiredViewAsType(source, R.id.rv_tour_list, "field 'rv_tour_list'", RecyclerView.class);
    target.ll_spot_module = Utils.findRequiredViewAsType(source, R.id.ll_spot_module, "field 'll_spot_module'", LinearLayout.class);
    target.rv_spot_list = Utils.findRequiredViewAsType(source, R.id.rv_spot_list, "field 'rv_spot_list'", RecyclerView.class);
    target.ll_travel_module = Utils.findRequiredViewAsType(source, R.id.ll_travel_module, "field 'll_travel_module'", LinearLayout.class);
    target.rv_travel_list = Utils.findRequiredViewAsType(source, R.id.rv_travel_list, "field 'rv_travel_list'", RecyclerView.class);
    target.rl_hotel_module = Utils.findRequiredViewAsType(source, R.id.rl_hotel_module, "field 'rl_hotel_module'", RelativeLayout.class);
    target.rv_hotel_list = Utils.findRequiredViewAsType(source, R.id.rv_hotel_list, "field 'rv_hotel_list'", RecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    // All five click targets call the same onViewClicked. The fragment tells them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_tour_more, "method 'onViewClicked'");
    view7f090fab = view;
    // Butter Knife's debouncing listener ignores a rapid repeat click until the earlier one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spot_more, "method 'onViewClicked'");
    view7f090f52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_travel_more, "method 'onViewClicked'");
    view7f090fac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotel_more, "method 'onViewClicked'");
    view7f090de7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The error view uses the same forwarding as the four "more" views above.
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    view7f090d88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TourFragment target = this.target;
    // A second unbind throws instead of running twice, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder no longer references the fragment even though the fields below
    // are also being nulled.
    this.target = null;

    target.ll_tour_module = null;
    target.rv_tour_list = null;
    target.ll_spot_module = null;
    target.rv_spot_list = null;
    target.ll_travel_module = null;
    target.rv_travel_list = null;
    target.rl_hotel_module = null;
    target.rv_hotel_list = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.llErrorView = null;

    // Each anonymous listener captures target, so detaching it stops a view from keeping the
    // fragment reachable.
    view7f090fab.setOnClickListener(null);
    view7f090fab = null;
    view7f090f52.setOnClickListener(null);
    view7f090f52 = null;
    view7f090fac.setOnClickListener(null);
    view7f090fac = null;
    view7f090de7.setOnClickListener(null);
    view7f090de7 = null;
    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
  }
}
