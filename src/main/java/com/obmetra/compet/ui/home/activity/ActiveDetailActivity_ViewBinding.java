/*
 * Connects an ActiveDetailActivity to the views in its layout and sends clicks from seven of them
 * to the activity's single onClick method. The constructor finds each view by resource id and
 * stores it in the activity's matching field. It also keeps its own reference to each clickable
 * view, so that unbind can later clear the activity's fields and detach those listeners. Bind
 * once, after the layout exists, and unbind once.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class ActiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private ActiveDetailActivity target;

  /**
   * These views are held here only so that unbind can remove their listeners. The views for
   * iv_top_turn and tv_error have no field on the activity, so these references are the only ones
   * kept to them.
   */
  private View ivTopShareClick;
  private View tvCareClick;
  private View tvDiscussClick;
  private View tvApplyClick;
  private View tvRelatedClick;
  private View ivTopTurnClick;
  private View tvErrorClick;

  public ActiveDetailActivity_ViewBinding(ActiveDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from the source tree, and each typed lookup
   * also throws if the view has the wrong class. The quoted description names the field or method
   * in that error.
   */
  public ActiveDetailActivity_ViewBinding(final ActiveDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopShare' and method 'onClick'");
    target.ivTopShare = Utils.castView(view, R.id.iv_top_right, "field 'ivTopShare'", ImageView.class);
    ivTopShareClick = view;
    // The debouncing listener drops rapid repeat clicks that arrive while an earlier click is
    // still pending, so one tap triggers a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick, which must tell the views apart through the
        // clicked view passed in.
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llTabTitle = Utils.findRequiredViewAsType(source, R.id.ll_tab_title, "field 'llTabTitle'", LinearLayout.class);
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_care, "field 'tvCare' and method 'onClick'");
    target.tvCare = Utils.castView(view, R.id.tv_care, "field 'tvCare'", TextView.class);
    tvCareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onClick'");
    target.tvDiscuss = Utils.castView(view, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    tvDiscussClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.rlOriginal = Utils.findRequiredViewAsType(source, R.id.rl_original, "field 'rlOriginal'", RelativeLayout.class);
    target.wwWebView = Utils.findRequiredViewAsType(source, R.id.ww_WebView, "field 'wwWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_related, "field 'tvRelated' and method 'onClick'");
    target.tvRelated = Utils.castView(view, R.id.tv_related, "field 'tvRelated'", TextView.class);
    tvRelatedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_deadline = Utils.findRequiredViewAsType(source, R.id.ll_deadline, "field 'll_deadline'", LinearLayout.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    // This view is bound only for clicks. The activity gets no field for it, unlike the views
    // above.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
    ivTopTurnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onClick'");
    tvErrorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActiveDetailActivity target = this.target;
    // Makes a second unbind call fail fast rather than clearing fields on an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a partly completed unbind leaves this binding marked
    // as released.
    this.target = null;

    // Nulls each of the sixteen view fields set in the constructor, so the activity no longer
    // holds its views.
    target.tvTopTitle = null;
    target.ivTopShare = null;
    target.rvList = null;
    target.llTabTitle = null;
    target.tlTabTitle = null;
    target.tvCare = null;
    target.tvDiscuss = null;
    target.tvApply = null;
    target.tvErrorMessage = null;
    target.llErrorView = null;
    target.llLoadingView = null;
    target.rlOriginal = null;
    target.wwWebView = null;
    target.tvRelated = null;
    target.ll_deadline = null;
    target.tvDeadline = null;

    // Each anonymous listener captures the target activity. Removing the listeners keeps the views
    // from holding the activity alive after unbind.
    ivTopShareClick.setOnClickListener(null);
    ivTopShareClick = null;
    tvCareClick.setOnClickListener(null);
    tvCareClick = null;
    tvDiscussClick.setOnClickListener(null);
    tvDiscussClick = null;
    tvApplyClick.setOnClickListener(null);
    tvApplyClick = null;
    tvRelatedClick.setOnClickListener(null);
    tvRelatedClick = null;
    ivTopTurnClick.setOnClickListener(null);
    ivTopTurnClick = null;
    tvErrorClick.setOnClickListener(null);
    tvErrorClick = null;
  }
}
