/*
 * Connects RegisterGradeTwoActivity's annotated fields to views found by id under a root view, and
 * routes clicks on six views to onViewClicked. Each required lookup throws if the id is missing or
 * the view has the wrong type, so the layout must contain every id used here. The constructor sets
 * fields and listeners; unbind undoes both, once.
 */
package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class RegisterGradeTwoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private RegisterGradeTwoActivity target;

  /**
   * Views with click listeners are kept so unbind can detach them, including tv_to_login, which
   * has no field.
   */
  private View rbBoyView;

  private View rbGirlView;

  private View etSchoolView;

  private View etGradeView;

  private View btnNextView;

  private View tvToLoginView;

  @UiThread
  public RegisterGradeTwoActivity_ViewBinding(RegisterGradeTwoActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterGradeTwoActivity_ViewBinding(final RegisterGradeTwoActivity target, View source) {
    this.target = target;

    View view;
    // etName and rgSex get no click listener; sex changes come through the OnCheckedChangeListener
    // set in initView.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_boy, "field 'rbBoy' and method 'onViewClicked'");
    target.rbBoy = Utils.castView(view, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    rbBoyView = view;
    // The debouncing listener drops repeat clicks that arrive while an earlier one is being
    // handled, then passes the clicked view to onViewClicked, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_girl, "field 'rbGirl' and method 'onViewClicked'");
    target.rbGirl = Utils.castView(view, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    rbGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_school, "field 'etSchool' and method 'onViewClicked'");
    target.etSchool = Utils.castView(view, R.id.et_school, "field 'etSchool'", EditText.class);
    etSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_grade, "field 'etGrade' and method 'onViewClicked'");
    target.etGrade = Utils.castView(view, R.id.et_grade, "field 'etGrade'", EditText.class);
    etGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; no field receives it.
    view = Utils.findRequiredView(source, R.id.tv_to_login, "method 'onViewClicked'");
    tvToLoginView = view;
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
    RegisterGradeTwoActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views.
    target.etName = null;
    target.rgSex = null;
    target.rbBoy = null;
    target.rbGirl = null;
    target.etSchool = null;
    target.etGrade = null;
    target.btnNext = null;

    // Removing the listeners stops the views from holding the activity through them.
    rbBoyView.setOnClickListener(null);
    rbBoyView = null;
    rbGirlView.setOnClickListener(null);
    rbGirlView = null;
    etSchoolView.setOnClickListener(null);
    etSchoolView = null;
    etGradeView.setOnClickListener(null);
    etGradeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvToLoginView.setOnClickListener(null);
    tvToLoginView = null;
  }
}
