/*
 * Connects a CompeteDetailActivity to its layout and undoes that connection on request. The
 * constructor finds each required view under a root view and assigns it to the matching activity
 * field. It attaches a debouncing click listener to fourteen views, and every listener calls the
 * activity's single onViewClicked method. Twelve of those clickable views are also activity
 * fields; the iv_top_turn and tv_error views are held only here. Each clickable view is kept in a
 * private field, so unbind can later null every activity field, detach every listener and refuse a
 * second call.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.FrameLayout;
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
import com.obmetra.compet.view.PileLayout;
import com.obmetra.compet.view.RecycleViewCustomer;

public class CompeteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that it already ran.
   */
  private CompeteDetailActivity target;

  /**
   * Each of the fourteen view fields below holds one clickable view only so unbind can detach its
   * listener, even for views the activity never stores.
   */
  private View view7f090533;

  private View view7f090ced;

  private View view7f090d5d;

  private View view7f090c9d;

  private View view7f090132;

  private View view7f09014f;

  private View view7f09014e;

  private View view7f090c9e;

  private View view7f090ee2;

  private View view7f090cc0;

  private View view7f09041b;

  private View view7f09041c;

  private View view7f090535;

  private View view7f090d88;

  public CompeteDetailActivity_ViewBinding(CompeteDetailActivity target) {
    // Binding from the decor view requires the activity's content view to be set first; otherwise
    // the first required lookup, for rv_list, throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public CompeteDetailActivity_ViewBinding(final CompeteDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an IllegalStateException that quotes the description when
    // the id is missing under source or the view is not an instance of the given class, so layout
    // mismatches surface here rather than as null fields later.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // For a view that is both a field and a click target, the untyped lookup yields one reference
    // that serves both the listener field and the cast. castView then checks it against ImageView
    // and reports ivTopShare by name on a mismatch.
    view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopShare' and method 'onViewClicked'");
    target.ivTopShare = Utils.castView(view, R.id.iv_top_right, "field 'ivTopShare'", ImageView.class);
    view7f090533 = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind removes it. onViewClicked receives the clicked view and must tell the fourteen
    // sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTabTitle = Utils.findRequiredViewAsType(source, R.id.ll_tab_title, "field 'llTabTitle'", LinearLayout.class);
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", TabLayout.class);
    // If any lookup from here on throws, the constructor aborts, and fields assigned on earlier
    // lines stay set while later ones stay unset.
    view = Utils.findRequiredView(source, R.id.tv_care, "field 'tvCare' and method 'onViewClicked'");
    target.tvCare = Utils.castView(view, R.id.tv_care, "field 'tvCare'", TextView.class);
    view7f090ced = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onViewClicked'");
    target.tvDiscuss = Utils.castView(view, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    view7f090d5d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply1, "field 'tvApply1' and method 'onViewClicked'");
    target.tvApply1 = Utils.castView(view, R.id.tv_apply1, "field 'tvApply1'", TextView.class);
    view7f090c9d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Although named as buttons, btnBookShop, btnOfficialQuestion and btnOfficialCourse are
    // checked only against TextView. The layout may therefore use a TextView or any subclass of
    // it, such as Button, for these ids.
    view = Utils.findRequiredView(source, R.id.btn_book_shop, "field 'btnBookShop' and method 'onViewClicked'");
    target.btnBookShop = Utils.castView(view, R.id.btn_book_shop, "field 'btnBookShop'", TextView.class);
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_official_question, "field 'btnOfficialQuestion' and method 'onViewClicked'");
    target.btnOfficialQuestion = Utils.castView(view, R.id.btn_official_question, "field 'btnOfficialQuestion'", TextView.class);
    view7f09014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_official_course, "field 'btnOfficialCourse' and method 'onViewClicked'");
    target.btnOfficialCourse = Utils.castView(view, R.id.btn_official_course, "field 'btnOfficialCourse'", TextView.class);
    view7f09014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llBottomEnglish and llBottomCommon are bound as plain containers and get no listener here.
    target.llBottomEnglish = Utils.findRequiredViewAsType(source, R.id.ll_bottom_english, "field 'llBottomEnglish'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_apply2, "field 'tvApply2' and method 'onViewClicked'");
    target.tvApply2 = Utils.castView(view, R.id.tv_apply2, "field 'tvApply2'", TextView.class);
    view7f090c9e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBottomCommon = Utils.findRequiredViewAsType(source, R.id.ll_bottom_common, "field 'llBottomCommon'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_related, "field 'tvRelated' and method 'onViewClicked'");
    target.tvRelated = Utils.castView(view, R.id.tv_related, "field 'tvRelated'", TextView.class);
    view7f090ee2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_deadline = Utils.findRequiredViewAsType(source, R.id.ll_deadline, "field 'll_deadline'", LinearLayout.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.ll_apply_user = Utils.findRequiredViewAsType(source, R.id.ll_apply_user, "field 'll_apply_user'", LinearLayout.class);
    // rv_user must be declared in the layout as RecycleViewCustomer or a subclass of it; a plain
    // RecyclerView under this id fails the type check and stops binding.
    target.rv_user = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rv_user'", RecycleViewCustomer.class);
    target.ll_user_bottom = Utils.findRequiredViewAsType(source, R.id.ll_user_bottom, "field 'll_user_bottom'", LinearLayout.class);
    target.pl_user = Utils.findRequiredViewAsType(source, R.id.pl_user, "field 'pl_user'", PileLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.ll_compete_ad_column = Utils.findRequiredViewAsType(source, R.id.ll_compete_ad_column, "field 'll_compete_ad_column'", LinearLayout.class);
    target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_beian_share_float, "field 'tv_beian_share_float' and method 'onViewClicked'");
    target.tv_beian_share_float = Utils.castView(view, R.id.tv_beian_share_float, "field 'tv_beian_share_float'", TextView.class);
    view7f090cc0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_ad_time = Utils.findRequiredViewAsType(source, R.id.tv_ad_time, "field 'tv_ad_time'", TextView.class);
    // Clicks on the ad close view and the ad image view also go to onViewClicked; what each one
    // does is decided there, not in this binding.
    view = Utils.findRequiredView(source, R.id.iv_ad_close, "field 'iv_ad_close' and method 'onViewClicked'");
    target.iv_ad_close = Utils.castView(view, R.id.iv_ad_close, "field 'iv_ad_close'", ImageView.class);
    view7f09041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_image, "field 'iv_ad_image' and method 'onViewClicked'");
    target.iv_ad_image = Utils.castView(view, R.id.iv_ad_image, "field 'iv_ad_image'", ImageView.class);
    view7f09041c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The float layer and the iv_keyue_service image are bound with no click handling here.
    target.fl_keyue_float_layer = Utils.findRequiredViewAsType(source, R.id.fl_keyue_float_layer, "field 'fl_keyue_float_layer'", FrameLayout.class);
    target.iv_keyue_service = Utils.findRequiredViewAsType(source, R.id.iv_keyue_service, "field 'iv_keyue_service'", ImageView.class);
    // These two views are fetched with findRequiredView alone because the activity has no field
    // for them. Their description names only the method, and that is the text a missing-id error
    // would report.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    view7f090d88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CompeteDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields and
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to the view hierarchy. Any activity
    // code that touches these fields after unbind gets null and must guard against it.
    target.rvList = null;
    target.tvTopTitle = null;
    target.ivTopShare = null;
    target.llTabTitle = null;
    target.tlTabTitle = null;
    target.tvCare = null;
    target.tvDiscuss = null;
    target.tvApply1 = null;
    target.btnBookShop = null;
    target.btnOfficialQuestion = null;
    target.btnOfficialCourse = null;
    target.llBottomEnglish = null;
    target.tvApply2 = null;
    target.llBottomCommon = null;
    target.tvErrorMessage = null;
    target.llErrorView = null;
    target.tvRelated = null;
    target.ll_deadline = null;
    target.tvDeadline = null;
    target.llLoadingView = null;
    target.ll_apply_user = null;
    target.rv_user = null;
    target.ll_user_bottom = null;
    target.pl_user = null;
    target.tv_user_name = null;
    target.ll_compete_ad_column = null;
    target.rl_ad = null;
    target.tv_beian_share_float = null;
    target.tv_ad_time = null;
    target.iv_ad_close = null;
    target.iv_ad_image = null;
    target.fl_keyue_float_layer = null;
    target.iv_keyue_service = null;

    // Listeners are removed through the remembered views rather than the activity's fields, since
    // those fields were just nulled and two of the views never had one.
    view7f090533.setOnClickListener(null);
    view7f090533 = null;
    view7f090ced.setOnClickListener(null);
    view7f090ced = null;
    view7f090d5d.setOnClickListener(null);
    view7f090d5d = null;
    view7f090c9d.setOnClickListener(null);
    view7f090c9d = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
    view7f090c9e.setOnClickListener(null);
    view7f090c9e = null;
    view7f090ee2.setOnClickListener(null);
    view7f090ee2 = null;
    view7f090cc0.setOnClickListener(null);
    view7f090cc0 = null;
    view7f09041b.setOnClickListener(null);
    view7f09041b = null;
    view7f09041c.setOnClickListener(null);
    view7f09041c = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
  }
}
