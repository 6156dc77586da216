/*
 * Connects a UserInfoActivity to the views of its layout. The constructor looks up each view by
 * resource id and stores it in the activity's fields. It also attaches a click listener to eleven
 * views, and every listener forwards to the activity's single onViewClicked handler. The clickable
 * views are also kept in this object's own fields, so unbind can later detach their listeners.
 * unbind is meant to run once: it nulls the activity's fields and the listeners, and a second call
 * throws.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * Clickable views are held here as well as in the activity. Some of them, the rl_avatar to
   * rl_school rows, have no activity field, and unbind still needs them to remove their listeners.
   */
  private View view7f090535;

  private View view7f090a71;

  private View view7f090d79;

  private View view7f090cb5;

  private View view7f090a60;

  private View view7f090a1e;

  private View view7f090a75;

  private View view7f090aa6;

  private View view7f090aaa;

  private View view7f090a9d;

  private View view7f090a9f;

  /**
   * Searches from the window's decor view, so lookups cover the whole activity window. The
   * activity's content must already be set, or the required lookups fail.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method. It only appears in the exception
    // that a required lookup raises when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
    target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
    view7f090535 = view;
    // Uses the library's debouncing listener, whose enabled flag is shared by all such listeners.
    // A quick second tap on any bound view can be dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view, so onViewClicked must tell its eleven possible
        // sources apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    // Views that are only shown or updated, with no click handler, use the one-step typed lookup.
    // They need no entry in this object for unbind.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_major = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tv_major'", TextView.class);
    target.tv_school_title = Utils.findRequiredViewAsType(source, R.id.tv_school_title, "field 'tv_school_title'", TextView.class);
    target.tv_major_title = Utils.findRequiredViewAsType(source, R.id.tv_major_title, "field 'tv_major_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_major, "field 'rl_major' and method 'onViewClicked'");
    target.rl_major = Utils.castView(view, R.id.rl_major, "field 'rl_major'", RelativeLayout.class);
    view7f090a71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tv_education' and method 'onViewClicked'");
    target.tv_education = Utils.castView(view, R.id.tv_education, "field 'tv_education'", TextView.class);
    view7f090d79 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_award, "field 'tv_award' and method 'onViewClicked'");
    target.tv_award = Utils.castView(view, R.id.tv_award, "field 'tv_award'", TextView.class);
    view7f090cb5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_interest_label, "field 'rl_interest_label' and method 'onViewClicked'");
    target.rl_interest_label = Utils.castView(view, R.id.rl_interest_label, "field 'rl_interest_label'", RelativeLayout.class);
    view7f090a60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_interest_label_size = Utils.findRequiredViewAsType(source, R.id.tv_interest_label_size, "field 'tv_interest_label_size'", TextView.class);
    target.ll_loading_view = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'll_loading_view'", LinearLayout.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    // From here the rows are wired for clicks only. The activity gets no field for them, so these
    // views are reachable only through this object's fields.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    view7f090a1e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    view7f090a75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    view7f090aa6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onViewClicked'");
    view7f090aaa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_role, "method 'onViewClicked'");
    view7f090a9d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_school, "method 'onViewClicked'");
    view7f090a9f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field. The later lines can then still
    // null the activity's fields after this.target becomes null.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even while the activity object
    // lingers. It also makes any later use of these fields fail right away instead of touching
    // stale views.
    target.ivTopTurn = null;
    target.tvTopTitle = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_sign = null;
    target.tv_role = null;
    target.tv_school = null;
    target.tv_major = null;
    target.tv_school_title = null;
    target.tv_major_title = null;
    target.rl_major = null;
    target.tv_education = null;
    target.tv_award = null;
    target.rl_interest_label = null;
    target.tv_interest_label_size = null;
    target.ll_loading_view = null;
    target.tv_days = null;

    // Removing each listener drops the anonymous listener, which holds the activity, from the
    // view. The field is then nulled so this object keeps no view alive either.
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f090a71.setOnClickListener(null);
    view7f090a71 = null;
    view7f090d79.setOnClickListener(null);
    view7f090d79 = null;
    view7f090cb5.setOnClickListener(null);
    view7f090cb5 = null;
    view7f090a60.setOnClickListener(null);
    view7f090a60 = null;
    view7f090a1e.setOnClickListener(null);
    view7f090a1e = null;
    view7f090a75.setOnClickListener(null);
    view7f090a75 = null;
    view7f090aa6.setOnClickListener(null);
    view7f090aa6 = null;
    view7f090aaa.setOnClickListener(null);
    view7f090aaa = null;
    view7f090a9d.setOnClickListener(null);
    view7f090a9d = null;
    view7f090a9f.setOnClickListener(null);
    view7f090a9f = null;
  }
}
