/*
 * Binds the education-edit screen's title, five input fields and delete row to fields of
 * EditEducationsActivity, and sends clicks on eight views to its onViewClicked. The constructor
 * looks up and attaches everything, and unbind reverses it. The view references kept here exist so
 * that unbind can detach the same listeners it attached. One binding instance may be unbound only
 * once, because unbind clears target and a second call finds it null.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.view.ClearEditView;
import com.obmetra.compet.view.ItalicTextView;

public class EditEducationsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private EditEducationsActivity target;

  /**
   * This and the other *View fields hold the clicked views so unbind can remove their listeners,
   * including for views that have no field on the activity.
   */
  private View etSchoolView;

  private View etMajorView;

  private View etEnterView;

  private View etGraduateView;

  private View etLevelView;

  private View llDelEducationView;

  private View closeView;

  private View llSaveEducationView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public EditEducationsActivity_ViewBinding(EditEducationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditEducationsActivity_ViewBinding(final EditEducationsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // ItalicTextView; the quoted description names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", ItalicTextView.class);
    View view;
    // The description string names both the field and the method, so a failed lookup reports every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.et_school, "field 'mEtUniv' and method 'onViewClicked'");
    target.mEtUniv = Utils.castView(view, R.id.et_school, "field 'mEtUniv'", ClearEditView.class);
    etSchoolView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_major, "field 'mEtMajor' and method 'onViewClicked'");
    target.mEtMajor = Utils.castView(view, R.id.et_major, "field 'mEtMajor'", ClearEditView.class);
    etMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_enter, "field 'mEtEnter' and method 'onViewClicked'");
    target.mEtEnter = Utils.castView(view, R.id.et_enter, "field 'mEtEnter'", ClearEditView.class);
    etEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_graduate, "field 'mEtGraduate' and method 'onViewClicked'");
    target.mEtGraduate = Utils.castView(view, R.id.et_graduate, "field 'mEtGraduate'", ClearEditView.class);
    etGraduateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_level, "field 'mEtLevel' and method 'onViewClicked'");
    target.mEtLevel = Utils.castView(view, R.id.et_level, "field 'mEtLevel'", ClearEditView.class);
    etLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete row is both assigned to a field and made clickable; all eight listeners call the
    // same onViewClicked, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_del_education, "field 'll_del_education' and method 'onViewClicked'");
    target.ll_del_education = Utils.castView(view, R.id.ll_del_education, "field 'll_del_education'", LinearLayout.class);
    llDelEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button gets a listener but no activity field, so closeView is the only reference
    // unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_education, "method 'onViewClicked'");
    llSaveEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditEducationsActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing views already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields, so the binding stops pointing at the activity even
    // though the cleanup below runs afterwards.
    this.target = null;

    target.tv_title = null;
    target.mEtUniv = null;
    target.mEtMajor = null;
    target.mEtEnter = null;
    target.mEtGraduate = null;
    target.mEtLevel = null;
    target.ll_del_education = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    etSchoolView.setOnClickListener(null);
    etSchoolView = null;
    etMajorView.setOnClickListener(null);
    etMajorView = null;
    etEnterView.setOnClickListener(null);
    etEnterView = null;
    etGraduateView.setOnClickListener(null);
    etGraduateView = null;
    etLevelView.setOnClickListener(null);
    etLevelView = null;
    llDelEducationView.setOnClickListener(null);
    llDelEducationView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    llSaveEducationView.setOnClickListener(null);
    llSaveEducationView = null;
  }
}
