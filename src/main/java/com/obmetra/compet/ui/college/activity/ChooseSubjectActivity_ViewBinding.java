/*
 * Binds the subject-choosing layout into ChooseSubjectActivity fields and routes taps on three of
 * its views to the activity's onViewClicked method, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under a source view, casts it and stores it on the
 * activity. For a clickable view it also keeps a private reference, which unbind later uses to
 * detach the listener. Build it once after the layout exists and call unbind once; a second unbind
 * throws.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class ChooseSubjectActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private ChooseSubjectActivity target;

  /**
   * Kept apart from target.ivTurn so unbind can still reach the view to drop its listener after
   * the activity field is nulled.
   */
  private View ivTurnClickView;

  private View tvSaveClickView;

  private View tvErrorClickView;

  public ChooseSubjectActivity_ViewBinding(ChooseSubjectActivity target) {
    // Searches under the window's decor view, so the content view must already be set; a missing
    // id makes findRequiredView throw IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseSubjectActivity_ViewBinding(final ChooseSubjectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_turn, "field 'ivTurn' and method 'onViewClicked'");
    target.ivTurn = Utils.castView(view, R.id.iv_turn, "field 'ivTurn'", ImageView.class);
    ivTurnClickView = view;
    // The listener passes the tapped view on, so one onViewClicked serves all three views and must
    // tell them apart by the view it gets; a tap arriving before the main thread re-enables
    // ButterKnife's shared debounce flag is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvClassOne = Utils.findRequiredViewAsType(source, R.id.rv_classOne, "field 'rvClassOne'", RecyclerView.class);
    target.rvClassTwo = Utils.findRequiredViewAsType(source, R.id.rv_classTwo, "field 'rvClassTwo'", PullToRefreshRecyclerView.class);
    target.rvClassMine = Utils.findRequiredViewAsType(source, R.id.rv_classMine, "field 'rvClassMine'", RecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseSubjectActivity target = this.target;
    // Guards against a double unbind; target is cleared first so this check catches every later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTurn = null;
    target.tvSave = null;
    target.rvClassOne = null;
    target.rvClassTwo = null;
    target.rvClassMine = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    ivTurnClickView.setOnClickListener(null);
    ivTurnClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    tvErrorClickView.setOnClickListener(null);
    tvErrorClickView = null;
  }
}
