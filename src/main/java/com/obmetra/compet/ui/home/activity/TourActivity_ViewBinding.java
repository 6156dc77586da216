/*
 * Connects a TourActivity to the views of its layout. The constructor looks up twelve views by id
 * under a root view and writes them into the activity's fields. It then finds six more views and
 * routes their clicks to the activity's onViewClicked. It keeps those six clickable views in its
 * own fields, and the activity in target, so that unbind can later detach their listeners. unbind
 * clears everything and may run only once, since a second call finds target null and throws.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class TourActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind, and that null is the sign that bindings were
   * already cleared.
   */
  private TourActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; the activity has
   * no fields for them.
   */
  private View ivTopTurn;

  private View tvTourMore;

  private View tvSpotMore;

  private View tvTravelMore;

  private View tvHotelMore;

  private View tvError;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  public TourActivity_ViewBinding(TourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TourActivity_ViewBinding(final TourActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error, so the layout must hold every id listed here.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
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
    // For click targets the quoted text names the handler method instead of a field, so a missing
    // id reports which click binding failed.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurn = view;
    // The debouncing listener ignores a second click that comes right after the first, so a quick
    // double tap reaches onViewClicked once; p0 is the clicked view, which lets one handler tell
    // the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tour_more, "method 'onViewClicked'");
    tvTourMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spot_more, "method 'onViewClicked'");
    tvSpotMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_travel_more, "method 'onViewClicked'");
    tvTravelMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotel_more, "method 'onViewClicked'");
    tvHotelMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    tvError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later unbind call stops at the check above.
    this.target = null;

    target.tvTopTitle = null;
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

    // Each listener holds a reference to the activity, so it is detached from its view as well as
    // dropped from this binding.
    ivTopTurn.setOnClickListener(null);
    ivTopTurn = null;
    tvTourMore.setOnClickListener(null);
    tvTourMore = null;
    tvSpotMore.setOnClickListener(null);
    tvSpotMore = null;
    tvTravelMore.setOnClickListener(null);
    tvTravelMore = null;
    tvHotelMore.setOnClickListener(null);
    tvHotelMore = null;
    tvError.setOnClickListener(null);
    tvError = null;
  }
}
