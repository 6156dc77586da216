/*
 * Connects BindAliPayActivity to its layout: the constructor finds the four views by id, stores
 * them in the activity's fields and routes clicks on tv_bind and iv_top_turn to onClick, and
 * unbind undoes all of it.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class BindAliPayActivity_ViewBinding implements Unbinder {
    private BindAliPayActivity target;

    private View view7f090cc1;
    private View view7f090535;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public BindAliPayActivity_ViewBinding(BindAliPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindAliPayActivity_ViewBinding(final BindAliPayActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // tv_bind is looked up once and serves both as the tvBind field and as a click source. The
        // View is kept so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        view7f090cc1 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before passing the click on to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
        view7f090535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindAliPayActivity target = this.target;
        // A second call to unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.etAccount = null;
        target.etName = null;
        target.tvBind = null;

        view7f090cc1.setOnClickListener(null);
        view7f090cc1 = null;
        view7f090535.setOnClickListener(null);
        view7f090535 = null;
    }
}
