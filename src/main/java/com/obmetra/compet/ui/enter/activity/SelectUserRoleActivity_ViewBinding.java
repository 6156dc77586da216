/*
 * Uses ButterKnife helpers to fill SelectUserRoleActivity's seven view fields from a source view
 * and to route clicks on five views to onViewClick, which switches on the view id.
 */
package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class SelectUserRoleActivity_ViewBinding implements Unbinder {
	private SelectUserRoleActivity target;

	/**
	 * Each click target is kept here so unbind can remove its listener even after the activity's
	 * fields are nulled.
	 */
	private View view7f090446;
	private View view7f09067b;
	private View view7f09067c;
	private View view7f09067a;
	private View view7f09063f;

	@UiThread
	public SelectUserRoleActivity_ViewBinding(SelectUserRoleActivity target) {
		// With no source given, views are looked up under the window's decor view, so this must
		// run after the content view is set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SelectUserRoleActivity_ViewBinding(final SelectUserRoleActivity target, View source) {
		this.target = target;

		View view;
		// The three role rows and the next button each fill a field and receive a click listener
		// from one lookup.
		view = Utils.findRequiredView(source, R.id.ll_role_student, "field 'llRoleStudent' and method 'onViewClick'");
		target.llRoleStudent = view;
		view7f09067b = view;
		// DebouncingOnClickListener drops rapid repeat clicks. On the next button this stacks with
		// the activity's own NoFastClickUtils check.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_role_teacher, "field 'llRoleTeacher' and method 'onViewClick'");
		target.llRoleTeacher = view;
		view7f09067c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_role_employee, "field 'llRoleEmployee' and method 'onViewClick'");
		target.llRoleEmployee = view;
		view7f09067a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
		// The check images are fields only; they have no click listener, so taps on them reach
		// nothing here.
		target.ivStudentCheck = Utils.findRequiredViewAsType(source, R.id.iv_student_check, "field 'ivStudentCheck'", ImageView.class);
		target.ivTeacherCheck = Utils.findRequiredViewAsType(source, R.id.iv_teacher_check, "field 'ivTeacherCheck'", ImageView.class);
		target.ivEmployeeCheck = Utils.findRequiredViewAsType(source, R.id.iv_employee_check, "field 'ivEmployeeCheck'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClick'");
		target.llNext = view;
		view7f09063f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
		// The close icon gets a click listener but no field, since the activity declares none for
		// it.
		view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
		view7f090446 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SelectUserRoleActivity target = this.target;
		// A second unbind throws; clearing target first makes later calls fail at this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llRoleStudent = null;
		target.llRoleTeacher = null;
		target.llRoleEmployee = null;
		target.ivStudentCheck = null;
		target.ivTeacherCheck = null;
		target.ivEmployeeCheck = null;
		target.llNext = null;

		// The listeners are removed so the views no longer hold references to the activity through
		// the anonymous click listeners.
		view7f09067b.setOnClickListener(null);
		view7f09067b = null;
		view7f09067c.setOnClickListener(null);
		view7f09067c = null;
		view7f09067a.setOnClickListener(null);
		view7f09067a = null;
		view7f09063f.setOnClickListener(null);
		view7f09063f = null;
		view7f090446.setOnClickListener(null);
		view7f090446 = null;
	}
}
