/*
 * Connects the views of the question bank detail screen to fields of a QuestionBankDetailActivity
 * and sends taps on six of them to its onViewClicked. The constructor looks up each view by id
 * under a root view, checks its type and stores it in the activity. Views that get a click
 * listener are also kept in the view7f… fields so that unbind can detach them. unbind may run only
 * once after construction: it nulls every bound field in the activity, clears the six listeners
 * and throws on a second call.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class QuestionBankDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and a null value is how a repeated
   * unbind is detected.
   */
  private QuestionBankDetailActivity target;

  /**
   * Each view7f… field holds one view that has a click listener, so unbind can remove it; views
   * with no handler are not kept here.
   */
  private View view7f090d88;

  private View view7f090a6c;

  private View view7f09050a;

  private View view7f090cd9;

  private View view7f090cd7;

  private View view7f0904f4;

  public QuestionBankDetailActivity_ViewBinding(QuestionBankDetailActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionBankDetailActivity_ViewBinding(final QuestionBankDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a layout change of widget type fails
    // here at bind time.
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    view7f090d88 = view;
    // A debouncing listener ignores a tap that arrives while an earlier debounced click is still
    // being dispatched, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler; the activity tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // For views without a handler, lookup and cast happen in one call and no extra reference is
    // kept.
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.iv_question_cover = Utils.findRequiredViewAsType(source, R.id.iv_question_cover, "field 'iv_question_cover'", ImageView.class);
    target.rv_question_tag = Utils.findRequiredViewAsType(source, R.id.rv_question_tag, "field 'rv_question_tag'", RecyclerView.class);
    target.tv_question_title = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tv_question_title'", TextView.class);
    target.tv_question_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_question_subtitle, "field 'tv_question_subtitle'", TextView.class);
    target.tv_question_price = Utils.findRequiredViewAsType(source, R.id.tv_question_price, "field 'tv_question_price'", TextView.class);
    target.tv_question_time = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tv_question_time'", TextView.class);
    target.tv_question_describe = Utils.findRequiredViewAsType(source, R.id.tv_question_describe, "field 'tv_question_describe'", TextView.class);
    // Same pattern as tv_error: the field is bound, and the view is kept in view7f09050a for its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'iv_service' and method 'onViewClicked'");
    target.iv_service = Utils.castView(view, R.id.iv_service, "field 'iv_service'", ImageView.class);
    view7f09050a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_link_compete, "field 'rl_link_compete' and method 'onViewClicked'");
    target.rl_link_compete = Utils.castView(view, R.id.rl_link_compete, "field 'rl_link_compete'", RelativeLayout.class);
    view7f090a6c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_compete_image = Utils.findRequiredViewAsType(source, R.id.iv_compete_image, "field 'iv_compete_image'", ImageView.class);
    target.tv_compete_title = Utils.findRequiredViewAsType(source, R.id.tv_compete_title, "field 'tv_compete_title'", TextView.class);
    target.tv_compete_detail = Utils.findRequiredViewAsType(source, R.id.tv_compete_detail, "field 'tv_compete_detail'", TextView.class);
    target.tv_task_count = Utils.findRequiredViewAsType(source, R.id.tv_task_count, "field 'tv_task_count'", TextView.class);
    // The cast requires the custom PullToRefreshRecyclerView type (or a subclass), not a plain
    // RecyclerView.
    target.rv_task_list = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'rv_task_list'", PullToRefreshRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.iv_emptyImage = Utils.findRequiredViewAsType(source, R.id.iv_emptyImage, "field 'iv_emptyImage'", ImageView.class);
    target.tv_emptyContent = Utils.findRequiredViewAsType(source, R.id.tv_emptyContent, "field 'tv_emptyContent'", TextView.class);
    target.rl_bottom_no_buy = Utils.findRequiredViewAsType(source, R.id.rl_bottom_no_buy, "field 'rl_bottom_no_buy'", RelativeLayout.class);
    target.rl_bottom_buy = Utils.findRequiredViewAsType(source, R.id.rl_bottom_buy, "field 'rl_bottom_buy'", RelativeLayout.class);
    target.tv_bottom_price = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tv_bottom_price'", TextView.class);
    target.tv_bottom_need_join_compete = Utils.findRequiredViewAsType(source, R.id.tv_bottom_need_join_compete, "field 'tv_bottom_need_join_compete'", TextView.class);
    target.tv_bottom_first_question = Utils.findRequiredViewAsType(source, R.id.tv_bottom_first_question, "field 'tv_bottom_first_question'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_pay, "field 'tv_bottom_pay' and method 'onViewClicked'");
    target.tv_bottom_pay = Utils.castView(view, R.id.tv_bottom_pay, "field 'tv_bottom_pay'", TextView.class);
    view7f090cd7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_start_do_question, "field 'tv_bottom_start_do_question' and method 'onViewClicked'");
    target.tv_bottom_start_do_question = Utils.castView(view, R.id.tv_bottom_start_do_question, "field 'tv_bottom_start_do_question'", TextView.class);
    view7f090cd9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_question_turn only has a click handler and no activity field, so view7f0904f4 is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.iv_question_turn, "method 'onViewClicked'");
    view7f0904f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the statements below can still reach the
    // activity.
    QuestionBankDetailActivity target = this.target;
    if (target == null) {
      // A second unbind fails loudly instead of quietly doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, activity code that touches these fields must null-check them.
    target.tvError = null;
    target.tvErrorMessage = null;
    target.llErrorView = null;
    target.llLoadingView = null;
    target.iv_question_cover = null;
    target.rv_question_tag = null;
    target.tv_question_title = null;
    target.tv_question_subtitle = null;
    target.tv_question_price = null;
    target.tv_question_time = null;
    target.tv_question_describe = null;
    target.iv_service = null;
    target.rl_link_compete = null;
    target.iv_compete_image = null;
    target.tv_compete_title = null;
    target.tv_compete_detail = null;
    target.tv_task_count = null;
    target.rv_task_list = null;
    target.ll_empty = null;
    target.iv_emptyImage = null;
    target.tv_emptyContent = null;
    target.rl_bottom_no_buy = null;
    target.rl_bottom_buy = null;
    target.tv_bottom_price = null;
    target.tv_bottom_need_join_compete = null;
    target.tv_bottom_first_question = null;
    target.tv_bottom_pay = null;
    target.tv_bottom_start_do_question = null;

    // Each anonymous listener captures target, so removing it also drops the view's path back to
    // the activity.
    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
    view7f090a6c.setOnClickListener(null);
    view7f090a6c = null;
    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
    view7f090cd7.setOnClickListener(null);
    view7f090cd7 = null;
    view7f090cd9.setOnClickListener(null);
    view7f090cd9 = null;
    view7f0904f4.setOnClickListener(null);
    view7f0904f4 = null;
  }
}
