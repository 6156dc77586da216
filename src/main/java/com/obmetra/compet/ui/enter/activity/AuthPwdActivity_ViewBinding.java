/*
 * Connects AuthPwdActivity's layout views to its fields and sends clicks on the back arrow and the
 * Next button to onViewClicked. unbind reverses all of this, and a second call to it throws.
 */
package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class AuthPwdActivity_ViewBinding implements Unbinder {
    private AuthPwdActivity target;

    private View view7f09053c;
    private View view7f09014a;

    /**
     * Uses the window's decor view as the lookup root, so it must be built after the activity has
     * set its content view.
     */
    public AuthPwdActivity_ViewBinding(AuthPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AuthPwdActivity_ViewBinding(final AuthPwdActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_turn, "field 'ivTurn' and method 'onViewClicked'");
        target.ivTurn = Utils.castView(view, R.id.iv_turn, "field 'ivTurn'", ImageView.class);
        view7f09053c = view;
        // The debouncing listener drops further clicks until its reset runs, so a quick double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The password field is bound without a click handler, so it is not kept for unbind to
        // clear.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view7f09014a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AuthPwdActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTurn = null;
        target.etPassword = null;
        target.btnNext = null;

        // Removing the listeners breaks the views' links back to the target activity once binding
        // ends.
        view7f09053c.setOnClickListener(null);
        view7f09053c = null;
        view7f09014a.setOnClickListener(null);
        view7f09014a = null;
    }
}
