/*
 * Finds the activity's views by id, assigns them to its fields, and routes clicks on the area
 * field, save button and turn icon to onViewClicked. unbind reverses both steps and may run only
 * once.
 */
package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class AddNewSchoolActivity_ViewBinding implements Unbinder {
  private AddNewSchoolActivity target;

  private View etAreaView;
  private View btnSaveView;
  private View ivTurnView;

  public AddNewSchoolActivity_ViewBinding(AddNewSchoolActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewSchoolActivity_ViewBinding(final AddNewSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", EditText.class);
    target.etSchoolShort = Utils.findRequiredViewAsType(source, R.id.et_school_short, "field 'etSchoolShort'", EditText.class);
    target.etSchoolEnglish = Utils.findRequiredViewAsType(source, R.id.et_school_english, "field 'etSchoolEnglish'", EditText.class);
    // findRequiredView throws with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.et_area, "field 'etArea' and method 'onViewClicked'");
    target.etArea = Utils.castView(view, R.id.et_area, "field 'etArea'", EditText.class);
    etAreaView = view;
    // The debouncing listener drops a click that arrives before the previous one's reset is
    // posted, so a quick double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The turn icon gets only a click listener, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_turn, "method 'onViewClicked'");
    ivTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewSchoolActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSchoolName = null;
    target.etSchoolShort = null;
    target.etSchoolEnglish = null;
    target.etArea = null;
    target.btnSave = null;

    // Removing the listeners drops their references to the activity, which they hold through
    // target.
    etAreaView.setOnClickListener(null);
    etAreaView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivTurnView.setOnClickListener(null);
    ivTurnView = null;
  }
}
