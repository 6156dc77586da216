package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;

public class ActiveLocationActivity_ViewBinding implements Unbinder {
  private ActiveLocationActivity target;

  private View view7f0905dd;

  private View view7f0905de;

  private View view7f090581;

  @UiThread
  public ActiveLocationActivity_ViewBinding(ActiveLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveLocationActivity_ViewBinding(final ActiveLocationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view7f090581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0905dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_unlimited, "field 'tvUnlimited' and method 'onViewClicked'");
    target.tvUnlimited = Utils.castView(view, R.id.tv_unlimited, "field 'tvUnlimited'", TextView.class);
    view7f0905de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActiveLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.ivClose = null;
    target.rvList = null;
    target.tvUnlimited = null;

    view7f0905dd.setOnClickListener(null);
    view7f0905dd = null;
    view7f0905de.setOnClickListener(null);
    view7f0905de = null;
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
  }
}
