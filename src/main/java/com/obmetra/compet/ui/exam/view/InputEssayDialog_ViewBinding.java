/*
 * Connects InputEssayDialog's annotated fields and click handler to views found under a source
 * view, and undoes that in unbind. Each lookup is required, so a missing id fails at bind time
 * instead of leaving a null field.
 */
package com.obmetra.compet.ui.exam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class InputEssayDialog_ViewBinding implements Unbinder {
  private InputEssayDialog target;

  private View view7f090479;

  private View view7f091027;

  /**
   * Searches the dialog's window decor view, so the dialog's content must already be set.
   */
  public InputEssayDialog_ViewBinding(InputEssayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputEssayDialog_ViewBinding(final InputEssayDialog target, View source) {
    this.target = target;

    View view;
    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.v_keyboard = Utils.findRequiredView(source, R.id.v_keyboard, "field 'v_keyboard'");
    view = Utils.findRequiredView(source, R.id.iv_expand, "method 'onViewClicked'");
    view7f090479 = view;
    // Both views route to the same onViewClicked, which tells them apart by id; the debouncing
    // listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_outView, "method 'onViewClicked'");
    view7f091027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputEssayDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDialog = null;
    target.etAnswer = null;
    target.v_keyboard = null;

    view7f090479.setOnClickListener(null);
    view7f090479 = null;
    view7f091027.setOnClickListener(null);
    view7f091027 = null;
  }
}
