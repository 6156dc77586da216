/*
 * Looks up the profile screen's views by id under a root view, stores them in fields of the given
 * OtherUserCenterActivity, and attaches a Butter Knife DebouncingOnClickListener to seventeen of
 * them. Each of those listeners forwards the tapped view to the single target.onViewClicked
 * method. The binding lives from construction until unbind, which nulls the activity's thirty-four
 * view fields and removes every listener it attached. Construction must come after the layout is
 * in place, and unbind may run only once.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.customview.tablayout.TextBoldTabLayout;

public class OtherUserCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value here is the only signal that
     * unbind has already run.
     */
    private OtherUserCenterActivity target;

    /**
     * These seventeen fields hold each view given a click listener, including those with no field
     * in the activity, so unbind can detach the listeners later.
     */
    private View view7f090535;
    private View view7f090474;
    private View view7f090fb5;
    private View view7f090df5;
    private View view7f090d85;
    private View view7f0902fe;
    private View view7f09031d;
    private View view7f090ce8;
    private View view7f09030a;
    private View view7f090d88;
    private View view7f090473;
    private View view7f0905f2;
    private View view7f09053c;
    private View view7f0904b0;
    private View view7f090532;
    private View view7f090606;
    private View view7f0905c6;

    /**
     * Searches the window's decor view, so the activity's content view must already be set;
     * otherwise the first required lookup throws and no binding is made.
     */
    public OtherUserCenterActivity_ViewBinding(OtherUserCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is absent under source or the view has the wrong class. The
     * quoted description only feeds that error message, so the first missing view aborts the whole
     * constructor.
     */
    public OtherUserCenterActivity_ViewBinding(final OtherUserCenterActivity target, View source) {
        this.target = target;

        // Reused for every view that needs both a cast and a listener, so each value is copied to
        // its own view7f field before the next lookup overwrites it.
        View view;
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // Kept as a plain View, so no cast is done and any view class with this id is accepted.
        target.vTopView = Utils.findRequiredView(source, R.id.v_top_view, "field 'vTopView'");
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // Views that are both fields and click targets are found untyped first, then cast, so one
        // object serves the field, the stored listener reference and the listener itself.
        view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
        target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
        view7f090535 = view;
        // The listener captures the final constructor parameter target, not this.target, so
        // clearing the field in unbind alone would not stop taps; only removing the listener does.
        // The debouncing base drops a second tap that arrives before clicks are re-enabled on the
        // main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound view routes here with itself as the argument, so onViewClicked must
                // tell the seventeen sources apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.ivUserHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_head_icon, "field 'ivUserHeadIcon'", ImageView.class);
        target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_energy, "field 'ivEnergy' and method 'onViewClicked'");
        target.ivEnergy = Utils.castView(view, R.id.iv_energy, "field 'ivEnergy'", ImageView.class);
        view7f090474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_uid, "field 'tvUid' and method 'onViewClicked'");
        target.tvUid = Utils.castView(view, R.id.tv_uid, "field 'tvUid'", TextView.class);
        view7f090fb5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ip, "field 'tvIp' and method 'onViewClicked'");
        target.tvIp = Utils.castView(view, R.id.tv_ip, "field 'tvIp'", TextView.class);
        view7f090df5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Sign, school and energy text views are display-only and get no listener.
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
        // The energy grade text is clickable while the energy value text above is not.
        view = Utils.findRequiredView(source, R.id.tv_energy_grade, "field 'tvEnergyGrade' and method 'onViewClicked'");
        target.tvEnergyGrade = Utils.castView(view, R.id.tv_energy_grade, "field 'tvEnergyGrade'", TextView.class);
        view7f090d85 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
        target.tvCareCount = Utils.findRequiredViewAsType(source, R.id.tv_care_count, "field 'tvCareCount'", TextView.class);
        target.llCare = Utils.findRequiredViewAsType(source, R.id.ll_care, "field 'llCare'", LinearLayout.class);
        // The follow, private chat and unfollow controls share the same handler; which of them a
        // tap came from is known only from the view argument.
        view = Utils.findRequiredView(source, R.id.fl_add_care, "field 'flAddCare' and method 'onViewClicked'");
        target.flAddCare = Utils.castView(view, R.id.fl_add_care, "field 'flAddCare'", FrameLayout.class);
        view7f0902fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_private_chat, "field 'flPrivateChat' and method 'onViewClicked'");
        target.flPrivateChat = Utils.castView(view, R.id.fl_private_chat, "field 'flPrivateChat'", FrameLayout.class);
        view7f09031d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_care, "field 'tvCancelCare' and method 'onViewClicked'");
        target.tvCancelCare = Utils.castView(view, R.id.tv_cancel_care, "field 'tvCancelCare'", TextView.class);
        view7f090ce8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The expand arrow itself has no listener; taps are taken by its surrounding frame bound
        // next.
        target.ivExpandInterest = Utils.findRequiredViewAsType(source, R.id.iv_expand_interest, "field 'ivExpandInterest'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_expand_interest, "field 'flExpandInterest' and method 'onViewClicked'");
        target.flExpandInterest = Utils.castView(view, R.id.fl_expand_interest, "field 'flExpandInterest'", FrameLayout.class);
        view7f09030a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llInterest = Utils.findRequiredViewAsType(source, R.id.ll_interest, "field 'llInterest'", LinearLayout.class);
        target.rvInterest = Utils.findRequiredViewAsType(source, R.id.rv_interest, "field 'rvInterest'", RecyclerView.class);
        target.llInterestEmpty = Utils.findRequiredViewAsType(source, R.id.ll_interest_empty, "field 'llInterestEmpty'", LinearLayout.class);
        // Cast to the app's own tab layout class, so the layout must declare that exact type or a
        // subclass, or castView throws.
        target.tlTabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle, "field 'tlTabTitle'", TextBoldTabLayout.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        // The retry control in the error view reuses the same handler as the profile buttons.
        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
        target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
        view7f090d88 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", AppCompatImageView.class);
        // From here on views are bound only for clicks: the activity has no field for them, and
        // the view7f fields are the sole references the binding keeps.
        view = Utils.findRequiredView(source, R.id.iv_empty_turn, "method 'onViewClicked'");
        view7f090473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The energy row is clickable in addition to the energy icon and grade text, so a tap on
        // the icon may also be inside this row's area; which one fires is decided by Android touch
        // dispatch, not here.
        view = Utils.findRequiredView(source, R.id.ll_energy, "method 'onViewClicked'");
        view7f0905f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_turn, "method 'onViewClicked'");
        view7f09053c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Two separate more buttons, one in the header and one in the top bar, both route to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        view7f0904b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_more, "method 'onViewClicked'");
        view7f090532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The fans and following counts are tapped through their row containers, while the count
        // text views bound earlier stay display-only.
        view = Utils.findRequiredView(source, R.id.ll_fans_count, "method 'onViewClicked'");
        view7f090606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_care_count, "method 'onViewClicked'");
        view7f0905c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases every reference this binding created so the destroyed activity's views can be
     * collected; calling it a second time throws.
     */
    @Override
    public void unbind() {
        // Reads into a local first so the guard and the clearing below both act on the same
        // reference.
        OtherUserCenterActivity target = this.target;
        // A null target means unbind already ran; throwing here turns a double unbind into an
        // immediate error instead of a null dereference further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so even if a later step threw, a retry would hit the
        // guard rather than repeat the work.
        this.target = null;

        // After this block any code in the activity that still reads these thirty-four fields gets
        // null, so late callbacks must check for it.
        target.llLoadingView = null;
        target.llTop = null;
        target.vTopView = null;
        target.tvTopTitle = null;
        target.ivTopTurn = null;
        target.appBar = null;
        target.ivUserHeadIcon = null;
        target.ivUserSex = null;
        target.tvNickName = null;
        target.ivEnergy = null;
        target.tvUid = null;
        target.tvIp = null;
        target.tvSign = null;
        target.tvSchool = null;
        target.tvEnergy = null;
        target.tvEnergyGrade = null;
        target.tvFansCount = null;
        target.tvCareCount = null;
        target.llCare = null;
        target.flAddCare = null;
        target.flPrivateChat = null;
        target.tvCancelCare = null;
        target.ivExpandInterest = null;
        target.flExpandInterest = null;
        target.llInterest = null;
        target.rvInterest = null;
        target.llInterestEmpty = null;
        target.tlTabTitle = null;
        target.vpPager = null;
        target.tvErrorMessage = null;
        target.tvError = null;
        target.llErrorView = null;
        target.rlEmpty = null;
        target.ivBanner = null;

        // Every view7f field is non-null here, because a constructor that skipped any of them
        // would have thrown and produced no binding to unbind. Removing the listener cuts the link
        // from the view back to the activity through the captured target.
        view7f090535.setOnClickListener(null);
        // Dropping the stored view after detaching lets the binding object itself stop holding the
        // view tree.
        view7f090535 = null;
        view7f090474.setOnClickListener(null);
        view7f090474 = null;
        view7f090fb5.setOnClickListener(null);
        view7f090fb5 = null;
        view7f090df5.setOnClickListener(null);
        view7f090df5 = null;
        view7f090d85.setOnClickListener(null);
        view7f090d85 = null;
        view7f0902fe.setOnClickListener(null);
        view7f0902fe = null;
        view7f09031d.setOnClickListener(null);
        view7f09031d = null;
        view7f090ce8.setOnClickListener(null);
        view7f090ce8 = null;
        view7f09030a.setOnClickListener(null);
        view7f09030a = null;
        view7f090d88.setOnClickListener(null);
        view7f090d88 = null;
        view7f090473.setOnClickListener(null);
        view7f090473 = null;
        view7f0905f2.setOnClickListener(null);
        view7f0905f2 = null;
        view7f09053c.setOnClickListener(null);
        view7f09053c = null;
        view7f0904b0.setOnClickListener(null);
        view7f0904b0 = null;
        view7f090532.setOnClickListener(null);
        view7f090532 = null;
        view7f090606.setOnClickListener(null);
        view7f090606 = null;
        view7f0905c6.setOnClickListener(null);
        view7f0905c6 = null;
    }
}
