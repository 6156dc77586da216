/*
 * Binds InterpretTwoActivity's views into its fields in the same way as the first interpret
 * screen, but with the ExamExplainViewTwo and ExamDuringViewTwo types for the status and exam
 * panels. The back icon and the error retry text both send clicks to the activity's onViewClicked,
 * which has to tell them apart by view id. Lookups go through Utils, which throws if a required id
 * is absent or the view has the wrong type. unbind clears all bound fields and both listeners, and
 * throws IllegalStateException if called a second time.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.view.ExamDuringViewTwo;
import com.obmetra.compet.ui.college.view.ExamExplainViewTwo;

public class InterpretTwoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are gone.
     */
    private InterpretTwoActivity target;

    /**
     * These hold the back icon and the retry text so their click listeners can be removed in
     * unbind.
     */
    private View view7f090535;
    private View view7f090d88;

    public InterpretTwoActivity_ViewBinding(InterpretTwoActivity target) {
        // Uses the decor view as the lookup root, which covers the whole activity content once the
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public InterpretTwoActivity_ViewBinding(final InterpretTwoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
        target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
        view7f090535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // castView checks the found view's class, so the layout must use the Two variants at these
        // ids or binding fails.
        target.examStatus = Utils.findRequiredViewAsType(source, R.id.exam_status, "field 'examStatus'", ExamExplainViewTwo.class);
        target.examDuringView = Utils.findRequiredViewAsType(source, R.id.exam_during_view, "field 'examDuringView'", ExamDuringViewTwo.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        view7f090d88 = view;
        // The same debounced listener pattern as the back icon: the clicked view is passed through
        // so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads and then clears the target before anything else, so a second unbind fails the null
        // check.
        InterpretTwoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopTurn = null;
        target.tvTopTitle = null;
        target.examStatus = null;
        target.examDuringView = null;
        target.llLoadingView = null;
        target.tvErrorMessage = null;
        target.tvError = null;
        target.llErrorView = null;

        // Detaching both listeners drops the anonymous listeners that keep the activity
        // referenced.
        view7f090535.setOnClickListener(null);
        view7f090535 = null;
        view7f090d88.setOnClickListener(null);
        view7f090d88 = null;
    }
}
