package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;
import com.obmetra.compet.view.ClearEditView;
import com.obmetra.compet.view.ItalicTextView;

public class CenterCompleteUserInfoActivity_ViewBinding implements Unbinder {
  private CenterCompleteUserInfoActivity target;

  private View view7f0905dd;

  private View view7f090638;

  private View view7f090639;

  private View view7f09063b;

  private View view7f09063a;

  private View view7f0905f9;

  private View view7f090636;

  @UiThread
  public CenterCompleteUserInfoActivity_ViewBinding(CenterCompleteUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterCompleteUserInfoActivity_ViewBinding(final CenterCompleteUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", ItalicTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditView.class);
    target.et_sign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'et_sign'", ClearEditView.class);
    view = Utils.findRequiredView(source, R.id.et_school, "field 'etSchool' and method 'onViewClicked'");
    target.etSchool = Utils.castView(view, R.id.et_school, "field 'etSchool'", ClearEditView.class);
    view7f0905f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_major, "field 'etMajor' and method 'onViewClicked'");
    target.etMajor = Utils.castView(view, R.id.et_major, "field 'etMajor'", ClearEditView.class);
    view7f090636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'll_finish' and method 'onViewClicked'");
    target.ll_finish = Utils.castView(view, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
    view7f09063a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl, "field 'llGirl' and method 'onViewClicked'");
    target.llGirl = Utils.castView(view, R.id.ll_girl, "field 'llGirl'", LinearLayout.class);
    view7f09063b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tvGirl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_boy, "field 'llBoy' and method 'onViewClicked'");
    target.llBoy = Utils.castView(view, R.id.ll_boy, "field 'llBoy'", LinearLayout.class);
    view7f090639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tvBoy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onViewClicked'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    view7f090638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0905dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CenterCompleteUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.etName = null;
    target.et_sign = null;
    target.etSchool = null;
    target.etMajor = null;
    target.ll_finish = null;
    target.llGirl = null;
    target.tvGirl = null;
    target.llBoy = null;
    target.tvBoy = null;
    target.iv_avatar = null;
    target.llLoadingView = null;

    view7f0905dd.setOnClickListener(null);
    view7f0905dd = null;
    view7f090638.setOnClickListener(null);
    view7f090638 = null;
    view7f090639.setOnClickListener(null);
    view7f090639 = null;
    view7f09063b.setOnClickListener(null);
    view7f09063b = null;
    view7f09063a.setOnClickListener(null);
    view7f09063a = null;
    view7f0905f9.setOnClickListener(null);
    view7f0905f9 = null;
    view7f090636.setOnClickListener(null);
    view7f090636 = null;
  }
}
