/*
 * Connects the activity's annotated fields to views in its layout and sends clicks on iv_turn,
 * et_area and btn_save to onViewClicked. The constructor looks up every view and stores the three
 * clickable ones, so unbind can later clear the fields and detach their listeners. unbind may run
 * only once.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class NeccsEditPositionActivity_ViewBinding implements Unbinder {
  private NeccsEditPositionActivity target;

  private View ivTurnView;

  private View etAreaView;

  private View btnSaveView;

  public NeccsEditPositionActivity_ViewBinding(NeccsEditPositionActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public NeccsEditPositionActivity_ViewBinding(final NeccsEditPositionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.iv_turn, "field 'ivTurn' and method 'onViewClicked'");
    target.ivTurn = Utils.castView(view, R.id.iv_turn, "field 'ivTurn'", ImageView.class);
    ivTurnView = view;
    // A debouncing listener ignores rapid repeat clicks, so one tap on save issues a single
    // addAddress request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_area, "field 'etArea' and method 'onViewClicked'");
    target.etArea = Utils.castView(view, R.id.et_area, "field 'etArea'", EditText.class);
    etAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etDetailPosition = Utils.findRequiredViewAsType(source, R.id.et_detailPosition, "field 'etDetailPosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NeccsEditPositionActivity target = this.target;
    // A second unbind throws instead of failing later on the nulled listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTurn = null;
    target.tvDescribe = null;
    target.etName = null;
    target.etTel = null;
    target.etArea = null;
    target.etDetailPosition = null;
    target.btnSave = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    ivTurnView.setOnClickListener(null);
    ivTurnView = null;
    etAreaView.setOnClickListener(null);
    etAreaView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
