/*
 * Connects NeccsGradeSearchActivity's fields to views from its layout and sends clicks on five
 * views to its onViewClicked. unbind reverses all of it. The constructor looks up each id under
 * the source view, and the Utils calls fail with a message naming the field when a view is missing
 * or has the wrong type. The views that get click listeners are also kept in this class's own
 * fields. That way unbind can remove the listeners, including those on the two views that have no
 * activity field.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class NeccsGradeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and is checked there to reject a second call.
   */
  private NeccsGradeSearchActivity target;

  /**
   * Each of these holds a view with a click listener, so unbind can detach it later.
   */
  private View viewTvBack;

  private View viewTvDown;

  private View viewTvPaperDown;

  private View viewIvTopTurn;

  private View viewTvSearch;

  public NeccsGradeSearchActivity_ViewBinding(NeccsGradeSearchActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public NeccsGradeSearchActivity_ViewBinding(final NeccsGradeSearchActivity target, View source) {
    this.target = target;

    View view;
    // The string argument only labels the error that is thrown when the id is missing or the view
    // is not a TextView.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", EditText.class);
    target.etStudentName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etStudentName'", EditText.class);
    target.etStudentId = Utils.findRequiredViewAsType(source, R.id.et_student_id, "field 'etStudentId'", EditText.class);
    target.spYear = Utils.findRequiredViewAsType(source, R.id.sp_year, "field 'spYear'", Spinner.class);
    target.nsSearch = Utils.findRequiredViewAsType(source, R.id.ns_sraech, "field 'nsSearch'", NestedScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.resultView = Utils.findRequiredViewAsType(source, R.id.result_view, "field 'resultView'", LinearLayout.class);
    target.nsResult = Utils.findRequiredViewAsType(source, R.id.ns_result, "field 'nsResult'", NestedScrollView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvCertNum = Utils.findRequiredViewAsType(source, R.id.tv_cert_num, "field 'tvCertNum'", TextView.class);
    target.tvFinalLevel = Utils.findRequiredViewAsType(source, R.id.tv_final_level, "field 'tvFinalLevel'", TextView.class);
    target.tvFinalResult = Utils.findRequiredViewAsType(source, R.id.tv_final_result, "field 'tvFinalResult'", TextView.class);
    target.tvFirstLevel = Utils.findRequiredViewAsType(source, R.id.tv_first_level, "field 'tvFirstLevel'", TextView.class);
    target.tvFirstResult = Utils.findRequiredViewAsType(source, R.id.tv_first_result, "field 'tvFirstResult'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    // tv_back needs both a field and a click handler. It is looked up once, then cast for the
    // field, so the same view gets both.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to
    // onViewClicked, which helps avoid duplicate searches or duplicate screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    viewTvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paper_down, "field 'tvPaperDown' and method 'onViewClicked'");
    target.tvPaperDown = Utils.castView(view, R.id.tv_paper_down, "field 'tvPaperDown'", TextView.class);
    viewTvPaperDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSchoolLevel = Utils.findRequiredViewAsType(source, R.id.ll_school_level, "field 'llSchoolLevel'", LinearLayout.class);
    target.tvSchoolLevel = Utils.findRequiredViewAsType(source, R.id.tv_school_level, "field 'tvSchoolLevel'", TextView.class);
    target.tvNoDownTip = Utils.findRequiredViewAsType(source, R.id.tv_no_down, "field 'tvNoDownTip'", TextView.class);
    // Bound as a plain View, so no cast or type check is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // This view has only a click binding and no activity field, so viewIvTopTurn is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    viewIvTopTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target is set to null.
    NeccsGradeSearchActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds references to these views.
    target.tvTopTitle = null;
    target.etSchoolName = null;
    target.etStudentName = null;
    target.etStudentId = null;
    target.spYear = null;
    target.nsSearch = null;
    target.emptyView = null;
    target.resultView = null;
    target.nsResult = null;
    target.tvMsg = null;
    target.tvCertNum = null;
    target.tvFinalLevel = null;
    target.tvFinalResult = null;
    target.tvFirstLevel = null;
    target.tvFirstResult = null;
    target.tvType = null;
    target.tvName = null;
    target.tvSchool = null;
    target.tvBack = null;
    target.tvDown = null;
    target.tvPaperDown = null;
    target.llSchoolLevel = null;
    target.tvSchoolLevel = null;
    target.tvNoDownTip = null;
    target.line = null;

    // Listeners are removed before each reference is dropped, so the views can no longer call back
    // into the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvDown.setOnClickListener(null);
    viewTvDown = null;
    viewTvPaperDown.setOnClickListener(null);
    viewTvPaperDown = null;
    viewIvTopTurn.setOnClickListener(null);
    viewIvTopTurn = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
