/*
 * Connects an InputGapDialog's view fields and click handler to the views in its window, and later
 * detaches them. The constructor looks up each id under the source view and fails with an
 * exception if any id is absent. It wires both click targets to onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners and may run only once.
 */
package com.obmetra.compet.ui.exam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class InputGapDialog_ViewBinding implements Unbinder {
  private InputGapDialog target;

  private View view7f090479;

  private View view7f091027;

  public InputGapDialog_ViewBinding(InputGapDialog target) {
    // The decor view holds the dialog's views only after content is set, so this form is used
    // after setContentView, as InputGapDialog.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public InputGapDialog_ViewBinding(final InputGapDialog target, View source) {
    this.target = target;

    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.tv_question_title = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tv_question_title'", TextView.class);
    target.v_bottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'v_bottom'");
    view7f090479 = Utils.findRequiredView(source, R.id.iv_expand, "method 'onViewClicked'");
    view7f090479.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view7f091027 = Utils.findRequiredView(source, R.id.v_outView, "method 'onViewClicked'");
    view7f091027.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InputGapDialog target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDialog = null;
    target.etAnswer = null;
    target.tv_question_title = null;
    target.v_bottom = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released dialog.
    view7f090479.setOnClickListener(null);
    view7f090479 = null;
    view7f091027.setOnClickListener(null);
    view7f091027 = null;
  }
}
