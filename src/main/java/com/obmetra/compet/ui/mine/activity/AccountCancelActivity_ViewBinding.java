/*
 * Binds an AccountCancelActivity to its layout: the constructor stores seven views, looked up by
 * id, into the activity's fields, and sends clicks on the views with ids tv_undo_cancel_apply,
 * iv_top_turn and tv_sure_cancel to the activity's single onViewClicked handler. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set when
 * it runs. unbind clears the fields and the three listeners. It may run only once: a second call
 * throws IllegalStateException because target is already null.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class AccountCancelActivity_ViewBinding implements Unbinder {
    public AccountCancelActivity_ViewBinding(AccountCancelActivity target){
        this(target, target.getWindow().getDecorView());
    }

    public AccountCancelActivity_ViewBinding(final AccountCancelActivity target, View source){
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.llUndoCancel = Utils.findRequiredViewAsType(source, R.id.ll_undo_cancel, "field 'llUndoCancel'", LinearLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        // findRequiredView is paired with castView here because this view is needed both as a
        // typed TextView field and as a plain View that gets the click listener. view2 keeps it so
        // that unbind can detach that listener.
        view = Utils.findRequiredView(source, R.id.tv_undo_cancel_apply, "field 'tvUndoCancelApply' and method 'onViewClicked'");
        target.tvUndoCancelApply = Utils.castView(view, R.id.tv_undo_cancel_apply, "field 'tvUndoCancelApply'", TextView.class);
        view2 = view;

        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });
        target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

        // This view and the next one get only a click listener and no field on the activity. view3
        // and view4 hold them so that unbind can remove the listeners.
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
        view3 = view;

        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sure_cancel, "method 'onViewClicked'");
        view4 = view;

        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(){
        AccountCancelActivity target = this.target;
        // target is set to null before the fields are cleared, so this check turns any second
        // unbind into an exception instead of a second clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.llUndoCancel = null;
        target.tvText = null;
        target.tvExplain = null;
        target.tvUndoCancelApply = null;
        target.llCancel = null;
        target.tvContent = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }

    private AccountCancelActivity target;
    private View view2;
    private View view3;
    private View view4;
}
