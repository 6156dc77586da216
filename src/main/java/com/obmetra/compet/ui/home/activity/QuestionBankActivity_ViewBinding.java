/*
 * Binds QuestionBankActivity's views. The constructor looks up each view by id inside the source
 * view, which defaults to the window's decor view, and stores it in the matching field of the
 * target. For the six clickable ids it also installs a DebouncingOnClickListener that forwards to
 * the target's onViewClicked. unbind reverses this by nulling the target's fields and detaching
 * those listeners, and it can succeed only once.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;

public class QuestionBankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private QuestionBankActivity target;

  /**
   * Click targets are kept separately so unbind can detach their listeners after it has nulled the
   * target's fields.
   */
  private View llQuestionCollectView;
  private View llQuestionDoingView;
  private View llQuestionDoneView;
  private View btnErrorView;
  private View ivMoreView;
  private View ivTurnView;

  @UiThread
  public QuestionBankActivity_ViewBinding(QuestionBankActivity target) {
    // Using the decor view as the source searches the activity's whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionBankActivity_ViewBinding(final QuestionBankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and its
    // message names the field through the description string.
    target.tvQuestionAllCount = Utils.findRequiredViewAsType(source, R.id.tv_questionAllCount, "field 'tvQuestionAllCount'", TextView.class);
    target.tvQuestionFinshCount = Utils.findRequiredViewAsType(source, R.id.tv_questionFinshCount, "field 'tvQuestionFinshCount'", TextView.class);
    target.llView1 = Utils.findRequiredView(source, R.id.ll_view1, "field 'llView1'");
    View view;
    // The description names both the field and the click method, so a missing view identifies
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_question_collect, "field 'llQuestionCollect' and method 'onViewClicked'");
    target.llQuestionCollect = Utils.castView(view, R.id.ll_question_collect, "field 'llQuestionCollect'", RelativeLayout.class);
    llQuestionCollectView = view;
    // ButterKnife's debouncing listener filters out back-to-back clicks; onViewClicked applies its
    // own NoFastClickUtils check on top for most cases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question_doing, "field 'llQuestionDoing' and method 'onViewClicked'");
    target.llQuestionDoing = Utils.castView(view, R.id.ll_question_doing, "field 'llQuestionDoing'", RelativeLayout.class);
    llQuestionDoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question_done, "field 'llQuestionDone' and method 'onViewClicked'");
    target.llQuestionDone = Utils.castView(view, R.id.ll_question_done, "field 'llQuestionDone'", RelativeLayout.class);
    llQuestionDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
    target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", Button.class);
    btnErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llViewTop = Utils.findRequiredViewAsType(source, R.id.ll_viewTop, "field 'llViewTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_turn, "field 'ivTurn' and method 'onViewClicked'");
    target.ivTurn = Utils.castView(view, R.id.iv_turn, "field 'ivTurn'", ImageView.class);
    ivTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any later call sees the cleared state.
    this.target = null;

    // Nulling the fields lets the activity's null checks on ivMore and llErrorView notice that the
    // views are gone.
    target.tvQuestionAllCount = null;
    target.tvQuestionFinshCount = null;
    target.llView1 = null;
    target.llQuestionCollect = null;
    target.llQuestionDoing = null;
    target.llQuestionDone = null;
    target.tlTabTitle = null;
    target.vpPager = null;
    target.tvErrorMessage = null;
    target.btnError = null;
    target.llErrorView = null;
    target.llViewTop = null;
    target.ivMore = null;
    target.srlRefresh = null;
    target.ivTurn = null;

    // Removing each listener stops a late click from reaching onViewClicked on a target whose view
    // fields are already null.
    llQuestionCollectView.setOnClickListener(null);
    llQuestionCollectView = null;
    llQuestionDoingView.setOnClickListener(null);
    llQuestionDoingView = null;
    llQuestionDoneView.setOnClickListener(null);
    llQuestionDoneView = null;
    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivTurnView.setOnClickListener(null);
    ivTurnView = null;
  }
}
