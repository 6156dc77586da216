/*
 * Wires CollegeBookDetailActivity to its book-detail layout. The constructor finds each view by id
 * under a source view, casts it to the declared type and writes it into the activity's fields. It
 * also attaches debounced click listeners that all forward to the single onViewClicked method.
 * Eleven views take clicks; nine of them are also stored on the activity, while the
 * customer-service and shop views are held only in this object. unbind reverses this by nulling
 * every activity field and removing each listener through the private click-view references, and
 * it may run only once per instance.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.view.BezierAnim;
import com.obmetra.compet.ui.college.view.BookDetailScrollView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CollegeBookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as its already-cleared marker.
   */
  private CollegeBookDetailActivity target;

  /**
   * Each ...ClickView field holds a view with a listener, so unbind can detach it after the
   * matching activity field, if there is one, has been nulled.
   */
  private View ivBookBackClickView;

  private View ivBookShareClickView;

  private View tvBookCareClickView;

  private View tvAddShoppingClickView;

  private View tvBookBuyClickView;

  private View fabShoppingClickView;

  private View ivTopTurnClickView;

  private View ivTopShareClickView;

  private View tvErrorClickView;

  /**
   * tvQqServiceClickView and tvShopClickView are the only references to their views here, because
   * neither view is copied to the activity.
   */
  private View tvQqServiceClickView;

  private View tvShopClickView;

  public CollegeBookDetailActivity_ViewBinding(CollegeBookDetailActivity target) {
    // Looks up views under the decor view, which holds the content set on the activity; call this
    // after setContentView so the ids can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CollegeBookDetailActivity_ViewBinding(final CollegeBookDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class, naming the field in the message.
    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_bookCover, "field 'ivBookCover'", ImageView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_realPrice, "field 'tvRealPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_salesVolume, "field 'tvSalesVolume'", TextView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_bookTitle, "field 'tvBookTitle'", TextView.class);
    target.tvBookDetail = Utils.findRequiredViewAsType(source, R.id.tv_bookDetail, "field 'tvBookDetail'", TextView.class);
    // htvBookIntroduce is typed as HtmlTextView from the htmltextview library, so the layout must
    // declare that class at this id.
    target.htvBookIntroduce = Utils.findRequiredViewAsType(source, R.id.htv_bookIntroduce, "field 'htvBookIntroduce'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bookBack, "field 'ivBookBack' and method 'onViewClicked'");
    target.ivBookBack = Utils.castView(view, R.id.iv_bookBack, "field 'ivBookBack'", ImageView.class);
    ivBookBackClickView = view;
    // ButterKnife keeps one enabled flag for all debouncing listeners and re-enables it on the
    // next main-thread post. As a result, two taps in quick succession, even on different views,
    // reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bookShare, "field 'ivBookShare' and method 'onViewClicked'");
    target.ivBookShare = Utils.castView(view, R.id.iv_bookShare, "field 'ivBookShare'", ImageView.class);
    ivBookShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bookCare, "field 'tvBookCare' and method 'onViewClicked'");
    target.tvBookCare = Utils.castView(view, R.id.tv_bookCare, "field 'tvBookCare'", TextView.class);
    tvBookCareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addShopping, "field 'tvAddShopping' and method 'onViewClicked'");
    target.tvAddShopping = Utils.castView(view, R.id.tv_addShopping, "field 'tvAddShopping'", TextView.class);
    tvAddShoppingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bookBuy, "field 'tvBookBuy' and method 'onViewClicked'");
    target.tvBookBuy = Utils.castView(view, R.id.tv_bookBuy, "field 'tvBookBuy'", TextView.class);
    tvBookBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivHint has no listener, so it is found and cast in one step.
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fab_shopping, "field 'fabShopping' and method 'onViewClicked'");
    // fabShopping is a RelativeLayout, not a button; castView fails if the layout gives this id
    // another type.
    target.fabShopping = Utils.castView(view, R.id.fab_shopping, "field 'fabShopping'", RelativeLayout.class);
    fabShoppingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.svScrollView = Utils.findRequiredViewAsType(source, R.id.sv_scrollView, "field 'svScrollView'", BookDetailScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_topTurn, "field 'ivTopTurn' and method 'onViewClicked'");
    target.ivTopTurn = Utils.castView(view, R.id.iv_topTurn, "field 'ivTopTurn'", ImageView.class);
    ivTopTurnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topShare, "field 'ivTopShare' and method 'onViewClicked'");
    target.ivTopShare = Utils.castView(view, R.id.iv_topShare, "field 'ivTopShare'", ImageView.class);
    ivTopShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_topTitle, "field 'tvTopTitle'", TextView.class);
    // vTopView is kept as a plain View, so no type check is made for it.
    target.vTopView = Utils.findRequiredView(source, R.id.v_topView, "field 'vTopView'");
    target.baBezier = Utils.findRequiredViewAsType(source, R.id.ba_bezier, "field 'baBezier'", BezierAnim.class);
    target.llHaveBook = Utils.findRequiredViewAsType(source, R.id.ll_have_book, "field 'llHaveBook'", LinearLayout.class);
    target.llNoHaveBook = Utils.findRequiredViewAsType(source, R.id.ll_no_have_book, "field 'llNoHaveBook'", LinearLayout.class);
    target.tvReplenishment = Utils.findRequiredViewAsType(source, R.id.tv_replenishment, "field 'tvReplenishment'", TextView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // tvError is both stored and clickable, so a tap on the error view's text also reaches
    // onViewClicked.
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
    // Bound for clicks only: the description names just the method, and the view is stored nowhere
    // but tvQqServiceClickView.
    view = Utils.findRequiredView(source, R.id.tv_qqService, "method 'onViewClicked'");
    tvQqServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onViewClicked'");
    tvShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener hands the tapped view to the same onViewClicked, which must branch on
        // that view to know which of the eleven was pressed.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollegeBookDetailActivity target = this.target;
    // Throws on a second call, after the first has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds its views once bindings are
    // released; any later use of them in the activity will find null.
    target.ivBookCover = null;
    target.tvRealPrice = null;
    target.tvOriginalPrice = null;
    target.tvSalesVolume = null;
    target.tvBookTitle = null;
    target.tvBookDetail = null;
    target.htvBookIntroduce = null;
    target.ivBookBack = null;
    target.ivBookShare = null;
    target.tvBookCare = null;
    target.tvAddShopping = null;
    target.tvBookBuy = null;
    target.ivHint = null;
    target.fabShopping = null;
    target.rlTop = null;
    target.svScrollView = null;
    target.ivTopTurn = null;
    target.ivTopShare = null;
    target.tvTopTitle = null;
    target.vTopView = null;
    target.baBezier = null;
    target.llHaveBook = null;
    target.llNoHaveBook = null;
    target.tvReplenishment = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    // Listeners are removed through the saved views rather than the target fields, which are
    // already null at this point and do not exist for tv_qqService and tv_shop.
    ivBookBackClickView.setOnClickListener(null);
    ivBookBackClickView = null;
    ivBookShareClickView.setOnClickListener(null);
    ivBookShareClickView = null;
    tvBookCareClickView.setOnClickListener(null);
    tvBookCareClickView = null;
    tvAddShoppingClickView.setOnClickListener(null);
    tvAddShoppingClickView = null;
    tvBookBuyClickView.setOnClickListener(null);
    tvBookBuyClickView = null;
    fabShoppingClickView.setOnClickListener(null);
    fabShoppingClickView = null;
    ivTopTurnClickView.setOnClickListener(null);
    ivTopTurnClickView = null;
    ivTopShareClickView.setOnClickListener(null);
    ivTopShareClickView = null;
    tvErrorClickView.setOnClickListener(null);
    tvErrorClickView = null;
    tvQqServiceClickView.setOnClickListener(null);
    tvQqServiceClickView = null;
    tvShopClickView.setOnClickListener(null);
    tvShopClickView = null;
  }
}
