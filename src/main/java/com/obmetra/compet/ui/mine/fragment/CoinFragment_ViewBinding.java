/*
 * Connects a CoinFragment to the views of its inflated layout. The constructor stores the coin
 * label, the coin list, the recharge label, four more lists and two text labels in the fragment's
 * fields. It also sends clicks on the recharge label and on the use-record view to the fragment's
 * onClick. unbind() undoes all of this once, nulling every field and removing both listeners;
 * calling it again throws.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class CoinFragment_ViewBinding implements Unbinder {
  private CoinFragment target;

  /**
   * Kept so that unbind() can detach the recharge label's listener.
   */
  private View view7f09042b;

  /**
   * The use-record view has no field on the fragment, so this reference is the only way unbind()
   * can reach its listener.
   */
  private View view7f090653;

  public CoinFragment_ViewBinding(final CoinFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the string names the member in that error.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.rvCoinList = Utils.findRequiredViewAsType(source, R.id.rv_coin_list, "field 'rvCoinList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    view7f09042b = view;
    // Both listeners pass on the clicked view, so the fragment's single onClick has to tell the
    // two sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvListIntroduce = Utils.findRequiredViewAsType(source, R.id.rv_list_introduce, "field 'rvListIntroduce'", RecyclerView.class);
    target.rvListUse = Utils.findRequiredViewAsType(source, R.id.rv_list_use, "field 'rvListUse'", RecyclerView.class);
    target.rvListWay = Utils.findRequiredViewAsType(source, R.id.rv_list_way, "field 'rvListWay'", RecyclerView.class);
    target.rvListQuestion = Utils.findRequiredViewAsType(source, R.id.rv_list_question, "field 'rvListQuestion'", RecyclerView.class);
    target.tvWayIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_way_introduce, "field 'tvWayIntroduce'", TextView.class);
    target.tvWayNotice = Utils.findRequiredViewAsType(source, R.id.tv_way_notice, "field 'tvWayNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_use_record, "method 'onClick'");
    view7f090653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CoinFragment target = this.target;
    // Because target is cleared first, a repeat call fails here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoin = null;
    target.rvCoinList = null;
    target.tvRecharge = null;
    target.rvListIntroduce = null;
    target.rvListUse = null;
    target.rvListWay = null;
    target.rvListQuestion = null;
    target.tvWayIntroduce = null;
    target.tvWayNotice = null;

    view7f09042b.setOnClickListener(null);
    view7f09042b = null;
    view7f090653.setOnClickListener(null);
    view7f090653 = null;
  }
}
