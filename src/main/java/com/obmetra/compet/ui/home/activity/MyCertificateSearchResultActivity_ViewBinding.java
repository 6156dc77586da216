/*
 * Binds MyCertificateSearchResultActivity's fields to its layout. Clicks on three views, the home
 * button, the back arrow and the continue-search text, all go to the activity's single onClick
 * handler, which branches on the view id. Every lookup is required, so construction fails if the
 * layout is missing any id or holds a view of another type. The three clickable views are also
 * held in this object so that unbind can remove their listeners after nulling the activity's
 * fields. unbind is allowed only once.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class MyCertificateSearchResultActivity_ViewBinding implements Unbinder {
  private MyCertificateSearchResultActivity target;

  private View tvBackHome;

  private View ivTopTurn;

  private View tvContinueSearch;

  @UiThread
  public MyCertificateSearchResultActivity_ViewBinding(MyCertificateSearchResultActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCertificateSearchResultActivity_ViewBinding(final MyCertificateSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompeteName = Utils.findRequiredViewAsType(source, R.id.tv_compete_name, "field 'tvCompeteName'", TextView.class);
    target.tvCompeteNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_compete_name_two, "field 'tvCompeteNameTwo'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvAwards = Utils.findRequiredViewAsType(source, R.id.tv_awards, "field 'tvAwards'", TextView.class);
    target.ll_teacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    // v_teacher is declared as a plain View, so no type check or cast is needed here.
    target.v_teacher = Utils.findRequiredView(source, R.id.v_teacher, "field 'v_teacher'");
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // tv_back_home is both a field and a click source. One lookup serves both: the view is cast
    // for the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onClick'");
    target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    tvBackHome = view;
    // The debouncing listener ignores further clicks on any debounced view until the re-enable it
    // posts to the main thread has run. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);
    target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'llEmptyData'", LinearLayout.class);
    // The back arrow and the continue-search text have no activity fields; they are found only to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
    ivTopTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_search, "method 'onClick'");
    tvContinueSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertificateSearchResultActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.ivGrade = null;
    target.tvName = null;
    target.tvCompeteName = null;
    target.tvCompeteNameTwo = null;
    target.tvSchool = null;
    target.tvAwards = null;
    target.ll_teacher = null;
    target.tv_teacher = null;
    target.v_teacher = null;
    target.tvCode = null;
    target.tvBackHome = null;
    target.llData = null;
    target.tvEmptyMessage = null;
    target.llEmptyData = null;

    // Listeners are detached after the fields are cleared, using this object's own view
    // references, which stay set until this point.
    tvBackHome.setOnClickListener(null);
    tvBackHome = null;
    ivTopTurn.setOnClickListener(null);
    ivTopTurn = null;
    tvContinueSearch.setOnClickListener(null);
    tvContinueSearch = null;
  }
}
