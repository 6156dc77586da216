/*
 * Butterknife binding for H5KeyueWebActivity. The constructor looks up three views by id into the
 * activity's fields and wires the top back image to onTopBackClick; unbind reverses both steps.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class H5KeyueWebActivity_ViewBinding implements Unbinder {
    private H5KeyueWebActivity target;

    private View ivTopTurnView;

    public H5KeyueWebActivity_ViewBinding(H5KeyueWebActivity activity) {
        // Uses the window's decor view as the lookup root.
        this(activity, activity.getWindow().getDecorView());
    }

    public H5KeyueWebActivity_ViewBinding(final H5KeyueWebActivity target, View source) {
        this.target = target;

        target.wwWebView = Utils.findRequiredViewAsType(source, R.id.ww_WebView, "field 'wwWebView'", WebView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        
        // findRequiredView throws when the id is not found, naming the bound method in the
        // message.
        ivTopTurnView = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onTopBackClick'");
        // DebouncingOnClickListener drops further clicks until the current one has been processed.
        ivTopTurnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        H5KeyueWebActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wwWebView = null;
        target.llLoadingView = null;
        target.tvTopTitle = null;

        // Detaching the listener stops later clicks from reaching the activity after unbinding.
        ivTopTurnView.setOnClickListener(null);
        ivTopTurnView = null;
    }
}
