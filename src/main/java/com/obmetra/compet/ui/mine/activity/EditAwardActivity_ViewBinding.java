/*
 * Connects an EditAwardActivity to the views of its layout. The constructor fills six of the
 * activity's fields and sends clicks on five views to the activity's single onViewClicked. Two of
 * those views are both stored in a field and made clickable. The binding keeps its own reference
 * to every clickable view so unbind can detach the listeners. unbind must run at most once, since
 * a second call throws.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.view.ClearEditView;
import com.obmetra.compet.view.ItalicTextView;

public class EditAwardActivity_ViewBinding implements Unbinder {
  private EditAwardActivity target;

  /**
   * These five references exist only for unbind, which needs them to remove each listener.
   */
  private View view2131296925;

  private View view2131297754;

  private View view2131297350;

  private View view2131297919;

  private View view2131297064;

  public EditAwardActivity_ViewBinding(EditAwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAwardActivity_ViewBinding(final EditAwardActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", ItalicTextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditView.class);
    // This view is both a field and a click source. It is found once without a type check, then
    // castView checks its type, and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.et_class, "field 'mEtClass' and method 'onViewClicked'");
    target.mEtClass = Utils.castView(view, R.id.et_class, "field 'mEtClass'", ClearEditView.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtLevel = Utils.findRequiredViewAsType(source, R.id.et_level, "field 'mEtLevel'", ClearEditView.class);
    target.ivHonorPic = Utils.findRequiredViewAsType(source, R.id.iv_honor_pic, "field 'ivHonorPic'", ImageView.class);
    // Same two-step pattern as et_class: the delete row is stored in ll_del_award and also routed
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_del_award, "field 'll_del_award' and method 'onViewClicked'");
    target.ll_del_award = Utils.castView(view, R.id.ll_del_award, "field 'll_del_award'", LinearLayout.class);
    view2131297754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close, save and upload views only forward clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_award, "method 'onViewClicked'");
    view2131297919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_upload, "method 'onViewClicked'");
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAwardActivity target = this.target;
    // Reading and nulling target first makes a repeated unbind fail loudly instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mEtName = null;
    target.mEtClass = null;
    target.mEtLevel = null;
    target.ivHonorPic = null;
    target.ll_del_award = null;

    // Listeners are cleared before the references are dropped, so no click can reach the activity
    // after unbind.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131297754.setOnClickListener(null);
    view2131297754 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
    view2131297919.setOnClickListener(null);
    view2131297919 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
  }
}
