/*
 * Binds flutterContainer to the container view by id; unbind sets it back to null, which
 * attachBaoyanFlutterPage checks before doing any work.
 */
package com.obmetra.compet.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class HomeBaoyanLectureFragment_ViewBinding implements Unbinder {
  private HomeBaoyanLectureFragment target;

  public HomeBaoyanLectureFragment_ViewBinding(HomeBaoyanLectureFragment target, View source) {
    this.target = target;

    target.flutterContainer = Utils.findRequiredView(source, R.id.fl_baoyan_flutter_container, "field 'flutterContainer'");
  }

  @Override
  public void unbind() {
    HomeBaoyanLectureFragment target = this.target;
    // Calling unbind a second time throws rather than clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flutterContainer = null;
  }
}
