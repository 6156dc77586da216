/*
 * Connects SchoolPartnerFragment's annotated fields to views in its inflated layout and routes the
 * search and contacts taps to onToolbarIconClicked. unbind undoes all of this, clearing the fields
 * and click listeners so neither side keeps the other reachable.
 */
package com.obmetra.compet.ui.schoolpartner.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.view.SchoolPartnerScrollHost;

/**
 * {@link SchoolPartnerFragment} 的 ButterKnife 注入绑定类。
 * <p>
 * 顶栏搜索与通讯录按钮的点击由 {@link SchoolPartnerFragment#onToolbarIconClicked(View)} 分发。
 * </p>
 */
public class SchoolPartnerFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private SchoolPartnerFragment target;

    /** 搜索按钮（用于 unbind 清理）。 */
    private View iv_searchView;
    /** 通讯录按钮（用于 unbind 清理）。 */
    private View iv_contactsView;

    /**
     * Each lookup throws with the quoted field or method name if the id is missing or the view has
     * the wrong type.
     */
    public SchoolPartnerFragment_ViewBinding(SchoolPartnerFragment target, View source) {
        this.target = target;

        // Required view 1：会话列表
        target.rvConversation = Utils.findRequiredViewAsType(source, R.id.rv_conversation_placeholder,
            "field 'rvConversation'", RecyclerView.class);

        // Required view 2：感兴趣标题
        target.tvInterestTitle = Utils.findRequiredViewAsType(source, R.id.tv_interest_title,
            "field 'tvInterestTitle'", TextView.class);
        // Required view 2.1：感兴趣整块
        target.llInterestStrip = Utils.findRequiredViewAsType(source, R.id.ll_interest_strip,
            "field 'llInterestStrip'", LinearLayout.class);

        // Required view 3：感兴趣横向列表
        target.rvInterest = Utils.findRequiredViewAsType(source, R.id.rv_interest,
            "field 'rvInterest'", RecyclerView.class);

        // 宿主容器（折叠驱动）
        target.scrollHostSchoolPartner = Utils.findRequiredViewAsType(source, R.id.scroll_host_school_partner,
            "field 'scrollHostSchoolPartner'", SchoolPartnerScrollHost.class);
        target.llPushBanner = Utils.findRequiredView(source, R.id.ll_push_banner, "field 'llPushBanner'");
        target.llConversationEmpty = Utils.findRequiredView(source, R.id.ll_conversation_empty,
            "field 'llConversationEmpty'");

        // 点击：搜索
        iv_searchView = Utils.findRequiredView(source, R.id.iv_search, "method 'onToolbarIconClicked'");
        // The debouncing listener drops further clicks until the next main-loop pass after one is
        // handled.
        iv_searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolbarIconClicked(p0);
            }
        });

        // 点击：通讯录（与搜索复用同一入口，内部按 id 分发）
        iv_contactsView = Utils.findRequiredView(source, R.id.iv_contacts, "method 'onToolbarIconClicked'");
        iv_contactsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolbarIconClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SchoolPartnerFragment t = target;
        // A second unbind throws instead of clearing twice.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        t.rvConversation = null;
        t.tvInterestTitle = null;
        t.llInterestStrip = null;
        t.rvInterest = null;
        t.scrollHostSchoolPartner = null;
        t.llPushBanner = null;
        t.llConversationEmpty = null;

        // Listeners are removed before the views are released, so the buttons no longer hold the
        // fragment.
        iv_searchView.setOnClickListener(null);
        iv_searchView = null;
        iv_contactsView.setOnClickListener(null);
        iv_contactsView = null;
    }
}
