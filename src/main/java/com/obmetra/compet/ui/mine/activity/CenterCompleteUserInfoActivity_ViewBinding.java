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

  private View view_iv_close;

  private View view_iv_avatar;

  private View view_ll_boy;

  private View view_ll_girl;

  private View view_ll_finish;

  private View view_et_school;

  private View view_et_major;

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
    view_et_school = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_major, "field 'etMajor' and method 'onViewClicked'");
    target.etMajor = Utils.castView(view, R.id.et_major, "field 'etMajor'", ClearEditView.class);
    view_et_major = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'll_finish' and method 'onViewClicked'");
    target.ll_finish = Utils.castView(view, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
    view_ll_finish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl, "field 'llGirl' and method 'onViewClicked'");
    target.llGirl = Utils.castView(view, R.id.ll_girl, "field 'llGirl'", LinearLayout.class);
    view_ll_girl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tvGirl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_boy, "field 'llBoy' and method 'onViewClicked'");
    target.llBoy = Utils.castView(view, R.id.ll_boy, "field 'llBoy'", LinearLayout.class);
    view_ll_boy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tvBoy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onViewClicked'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    view_iv_avatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view_iv_close = view;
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

    view_iv_close.setOnClickListener(null);
    view_iv_close = null;
    view_iv_avatar.setOnClickListener(null);
    view_iv_avatar = null;
    view_ll_boy.setOnClickListener(null);
    view_ll_boy = null;
    view_ll_girl.setOnClickListener(null);
    view_ll_girl = null;
    view_ll_finish.setOnClickListener(null);
    view_ll_finish = null;
    view_et_school.setOnClickListener(null);
    view_et_school = null;
    view_et_major.setOnClickListener(null);
    view_et_major = null;
  }
}
