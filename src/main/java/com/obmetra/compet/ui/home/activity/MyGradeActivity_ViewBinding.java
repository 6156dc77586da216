/*
 * Connects MyGradeActivity's annotated view fields and its click handler to the views of a layout
 * through ButterKnife. The constructor finds each id under the given root view, casts it and
 * stores it on the target. For seven clickable ids it also attaches a DebouncingOnClickListener
 * that forwards to target.onClick. Those clickable views are kept in fields here so that unbind
 * can detach their listeners. unbind clears every bound field on the activity, removes the
 * listeners, and throws IllegalStateException if called a second time.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.likeview.like.KsgLikeView;

public class MyGradeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MyGradeActivity target;

  /**
   * Each of these view fields is kept only so unbind can remove the click listener it was given.
   */
  private View view7f090cf4;

  private View view7f090cf7;

  private View view7f090f1d;

  private View view7f090f1e;

  private View view7f090535;

  private View view7f090d88;

  private View view7f090f30;

  public MyGradeActivity_ViewBinding(MyGradeActivity target) {
    // The one-argument form binds against the activity window's decor view, so any view in the
    // window's hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyGradeActivity_ViewBinding(final MyGradeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompeteName = Utils.findRequiredViewAsType(source, R.id.tv_compete_name, "field 'tvCompeteName'", TextView.class);
    target.tvCompeteNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_compete_name_two, "field 'tvCompeteNameTwo'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvAwards = Utils.findRequiredViewAsType(source, R.id.tv_awards, "field 'tvAwards'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // A view that is both a field and a click target is looked up once and cast separately, so the
    // same object fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_certificate_electronic, "field 'tvCertificateElectronic' and method 'onClick'");
    target.tvCertificateElectronic = Utils.castView(view, R.id.tv_certificate_electronic, "field 'tvCertificateElectronic'", TextView.class);
    view7f090cf4 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables after a handled one,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate_paper, "field 'tvCertificatePaper' and method 'onClick'");
    target.tvCertificatePaper = Utils.castView(view, R.id.tv_certificate_paper, "field 'tvCertificatePaper'", TextView.class);
    view7f090cf7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCertificateLine = Utils.findRequiredViewAsType(source, R.id.tv_certificate_line, "field 'tvCertificateLine'", TextView.class);
    target.llBottomTwo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_two, "field 'llBottomTwo'", LinearLayout.class);
    target.llBottomOne = Utils.findRequiredViewAsType(source, R.id.ll_bottom_one, "field 'llBottomOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_see_compete_one, "field 'tvSeeCompeteOne' and method 'onClick'");
    target.tvSeeCompeteOne = Utils.castView(view, R.id.tv_see_compete_one, "field 'tvSeeCompeteOne'", TextView.class);
    view7f090f1d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_compete_two, "field 'tvSeeCompeteTwo' and method 'onClick'");
    target.tvSeeCompeteTwo = Utils.castView(view, R.id.tv_see_compete_two, "field 'tvSeeCompeteTwo'", TextView.class);
    view7f090f1e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);
    target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'llEmptyData'", LinearLayout.class);
    target.liveView = Utils.findRequiredViewAsType(source, R.id.live_view, "field 'liveView'", KsgLikeView.class);
    // The back, retry and share views are bound for clicks only, so the target gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onClick'");
    view7f090d88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_grade, "method 'onClick'");
    view7f090f30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyGradeActivity target = this.target;
    // A second call throws here instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields is what makes its null-checked visibility helpers skip
    // their work after unbind.
    target.llLoadingView = null;
    target.llErrorView = null;
    target.tvTopTitle = null;
    target.ivGrade = null;
    target.tvName = null;
    target.tvCompeteName = null;
    target.tvCompeteNameTwo = null;
    target.tvSchool = null;
    target.tvAwards = null;
    target.tvCode = null;
    target.tvCertificateElectronic = null;
    target.tvCertificatePaper = null;
    target.tvCertificateLine = null;
    target.llBottomTwo = null;
    target.llBottomOne = null;
    target.tvSeeCompeteOne = null;
    target.tvSeeCompeteTwo = null;
    target.llData = null;
    target.tvEmptyMessage = null;
    target.llEmptyData = null;
    target.liveView = null;

    // Each listener is removed before the reference is dropped, so these views no longer hold
    // listeners that capture target.
    view7f090cf4.setOnClickListener(null);
    view7f090cf4 = null;
    view7f090cf7.setOnClickListener(null);
    view7f090cf7 = null;
    view7f090f1d.setOnClickListener(null);
    view7f090f1d = null;
    view7f090f1e.setOnClickListener(null);
    view7f090f1e = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
    view7f090f30.setOnClickListener(null);
    view7f090f30 = null;
  }
}
