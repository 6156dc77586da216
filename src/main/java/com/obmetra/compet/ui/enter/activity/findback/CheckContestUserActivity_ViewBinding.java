/*
 * Binds CheckContestUserActivity for ButterKnife. The constructor finds each annotated view in the
 * given root, assigns it to the activity's field and wires the back and confirm clicks through
 * debouncing listeners; unbind later clears both. The one-argument constructor uses the window's
 * decor view as the root. unbind works once, and a second call throws.
 */
package com.obmetra.compet.ui.enter.activity.findback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.view.ClearEditView;

public class CheckContestUserActivity_ViewBinding implements Unbinder {
    private CheckContestUserActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still remove the click listeners after
     * those fields are nulled.
     */
    private View ivBackView;
    private View tvConfirmView;

    public CheckContestUserActivity_ViewBinding(CheckContestUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckContestUserActivity_ViewBinding(final CheckContestUserActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the root, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // A debouncing listener drops quick repeated clicks, so a double tap does not run
        // onBackClick or onConfirmClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNameTip = Utils.findRequiredViewAsType(source, R.id.tv_name_tip, "field 'tvNameTip'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditView.class);
        target.tvIdCardTip = Utils.findRequiredViewAsType(source, R.id.tv_id_card_tip, "field 'tvIdCardTip'", TextView.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", ClearEditView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirmClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckContestUserActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind hit the exception above instead of touching
        // views that are already released.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvNameTip = null;
        target.etName = null;
        target.tvIdCardTip = null;
        target.etIdCard = null;
        target.tvConfirm = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
