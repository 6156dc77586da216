/*
 * Binds AwardActivity's rv_awards and llLoadingView fields to their views and sends clicks on
 * iv_close and ll_add_honor to the activity's onClick. The one-argument constructor looks the
 * views up in the window's decor view. view2 and view3 hold the clickable views so that unbind can
 * detach their listeners. unbind sets target to null first, so calling it a second time throws
 * IllegalStateException.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class AwardActivity_ViewBinding implements Unbinder {
    public AwardActivity_ViewBinding(AwardActivity target){
        this(target, target.getWindow().getDecorView());
    }

    public AwardActivity_ViewBinding(final AwardActivity target, View source){
        this.target = target;

        View view;
        target.rv_awards = Utils.findRequiredViewAsType(source, R.id.rv_awards, "field 'rv_awards'", RecyclerView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);

        // Both listeners call the same onClick, whose switch on getId chooses between finishing
        // the screen and opening EditAwardActivity.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2 = view;

        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_add_honor, "method 'onClick'");
        view3 = view;

        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(){
        AwardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_awards = null;
        target.llLoadingView = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }

    private AwardActivity target;
    private View view2;
    private View view3;
}
