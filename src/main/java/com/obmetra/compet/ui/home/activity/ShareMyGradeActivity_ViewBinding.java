/*
 * Connects ShareMyGradeActivity to its layout. The constructor finds each required view by id
 * under the source view and stores it in the matching activity field. It then attaches debouncing
 * click listeners to the back, top-right and share views, each forwarding to the activity's
 * onClick. unbind undoes this, clearing the fields and listeners, and may run only once.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class ShareMyGradeActivity_ViewBinding implements Unbinder {

	private ShareMyGradeActivity target;

	/**
	 * The clickable views are kept so that unbind can remove their listeners.
	 */
	private View ivTopTurnView;
	private View ivTopRightView;
	private View tvShareGradeView;

	public ShareMyGradeActivity_ViewBinding(ShareMyGradeActivity target) {
		// The default root is the window's decor view, so the lookups search all of the activity's
		// content.
		this(target, target.getWindow().getDecorView());
	}

	public ShareMyGradeActivity_ViewBinding(final ShareMyGradeActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type; the
		// quoted text names the field in that error.
		target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
		target.rlAllView = Utils.findRequiredViewAsType(source, R.id.rl_all_view, "field 'rlAllView'", RelativeLayout.class);
		target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
		target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
		target.tvTextOne = Utils.findRequiredViewAsType(source, R.id.tv_text_one, "field 'tvTextOne'", TextView.class);
		target.tvTextTwo = Utils.findRequiredViewAsType(source, R.id.tv_text_two, "field 'tvTextTwo'", TextView.class);
		target.tvTextThree = Utils.findRequiredViewAsType(source, R.id.tv_text_three, "field 'tvTextThree'", TextView.class);
		target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
		target.tvAwards = Utils.findRequiredViewAsType(source, R.id.tv_awards, "field 'tvAwards'", TextView.class);
		target.ivWechatCode = Utils.findRequiredViewAsType(source, R.id.iv_wechat_code, "field 'ivWechatCode'", ImageView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
		ivTopTurnView = view;
		// Butter Knife's debouncing listener ignores taps that follow a handled tap too closely,
		// so a rapid double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_top_right, "method 'onClick'");
		ivTopRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_share_grade, "method 'onClick'");
		tvShareGradeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ShareMyGradeActivity target = this.target;
		// The first unbind sets target to null, so any later call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTopTitle = null;
		target.rlAllView = null;
		target.tvNickName = null;
		target.ivHead = null;
		target.tvTextOne = null;
		target.tvTextTwo = null;
		target.tvTextThree = null;
		target.ivGrade = null;
		target.tvName = null;
		target.tvSchool = null;
		target.tvAwards = null;
		target.ivWechatCode = null;

		ivTopTurnView.setOnClickListener(null);
		ivTopTurnView = null;
		ivTopRightView.setOnClickListener(null);
		ivTopRightView = null;
		tvShareGradeView.setOnClickListener(null);
		tvShareGradeView = null;
	}
}
