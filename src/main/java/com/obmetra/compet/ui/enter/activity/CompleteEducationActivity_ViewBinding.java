/*
 * Binds views from a CompleteEducationActivity layout into the activity's fields and sends clicks
 * on five of them to its onViewClicked method, following ButterKnife's Unbinder pattern. The
 * constructor looks up each view by resource id inside a source view, which defaults to the
 * window's decor view. It keeps each clickable view in a private field so unbind can later detach
 * its listener. unbind clears both the activity fields and those listeners, and it may run only
 * once per instance.
 */
package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.view.ClearEditView;

public class CompleteEducationActivity_ViewBinding implements Unbinder {
  private CompleteEducationActivity target;

  private View view7f0902a6;

  private View view7f0902a7;

  private View view7f0902a9;

  private View view7f0905b5;

  private View view7f090e01;

  public CompleteEducationActivity_ViewBinding(CompleteEducationActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteEducationActivity_ViewBinding(final CompleteEducationActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent from source or the view has the wrong
    // type; the quoted string names the field in that error message.
    target.rv_level_list = Utils.findRequiredViewAsType(source, R.id.rv_level_list, "field 'rv_level_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_enter, "field 'et_enter' and method 'onViewClicked'");
    target.et_enter = Utils.castView(view, R.id.et_enter, "field 'et_enter'", ClearEditView.class);
    // The view is kept here as well as in the activity field so unbind can remove its listener
    // after the activity field is nulled.
    view7f0902a6 = view;
    // Each wrapper calls the same activity method, which must tell the five views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_graduate, "field 'et_graduate' and method 'onViewClicked'");
    target.et_graduate = Utils.castView(view, R.id.et_graduate, "field 'et_graduate'", ClearEditView.class);
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_level, "field 'et_level' and method 'onViewClicked'");
    target.et_level = Utils.castView(view, R.id.et_level, "field 'et_level'", ClearEditView.class);
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_other_level = Utils.findRequiredViewAsType(source, R.id.ll_other_level, "field 'll_other_level'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom' and method 'onViewClicked'");
    target.ll_bottom = Utils.castView(view, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view7f0905b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_jump is bound only for its click and gets no activity field, so this private field is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onViewClicked'");
    view7f090e01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteEducationActivity target = this.target;
    // The first call sets target to null, so any second call ends here with an exception instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_level_list = null;
    target.et_enter = null;
    target.et_graduate = null;
    target.et_level = null;
    target.ll_other_level = null;
    target.ll_bottom = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // the captured target.
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
    view7f090e01.setOnClickListener(null);
    view7f090e01 = null;
  }
}
