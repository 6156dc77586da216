/*
 * Binds Active_Fragment's views by id and routes clicks on the city label, search icon and error
 * button to the fragment's onViewClicked. The constructor looks up each required view in source
 * and casts it into the matching fragment field. It also keeps the three clickable views in their
 * own fields so unbind can later detach their listeners. unbind nulls the fragment's fields and
 * listeners, and calling it a second time throws IllegalStateException.
 */
package com.obmetra.compet.ui.compete.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class Active_Fragment_ViewBinding implements Unbinder {
  private Active_Fragment target;

  private View view7f09065d;

  private View view7f090290;

  private View view7f0900dc;

  @UiThread
  public Active_Fragment_ViewBinding(final Active_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the affected field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view7f09065d = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f090290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views get no click listener, so only the fragment field is set and nothing is
    // kept for unbind.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
    target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", Button.class);
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Active_Fragment target = this.target;
    // Because target is cleared right after this check, a second unbind call fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.ivSearch = null;
    target.rvList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.btnError = null;
    target.llErrorView = null;

    // Removing each listener drops the anonymous listener's hold on the fragment along with this
    // binding's reference to the view.
    view7f09065d.setOnClickListener(null);
    view7f09065d = null;
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
  }
}
