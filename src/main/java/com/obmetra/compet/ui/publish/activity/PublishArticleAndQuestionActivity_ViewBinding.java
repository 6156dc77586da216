/*
 * Binds ten views of a PublishArticleAndQuestionActivity to its fields, including a RichEditor
 * body and a SwitchButton. It sends taps from five views (save draft, publish, top turn, select
 * label, add picture) to one onViewClick method. Three of those click views get a listener but no
 * field, so the activity sees them only as the View passed to onViewClick. unbind nulls every
 * field and listener, and a repeated call throws.
 */
package com.obmetra.compet.ui.publish.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.view.SwitchButton;
import com.yyp.editor.RichEditor;

public class PublishArticleAndQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Assigned in the constructor and cleared first in unbind, so the null check there catches a
   * repeated unbind.
   */
  private PublishArticleAndQuestionActivity target;

  /**
   * Each ClickTarget field exists only so unbind can remove the listener it set; nothing else in
   * this class reads them.
   */
  private View tvSaveDraftsClickTarget;

  private View tvPubClickTarget;

  private View ivTopTurnClickTarget;

  private View tvSelectLabelClickTarget;

  private View imgAddPictureClickTarget;

  public PublishArticleAndQuestionActivity_ViewBinding(PublishArticleAndQuestionActivity target) {
    // Uses the window decor view as the lookup root, so it must run after the activity's content
    // view is inflated, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PublishArticleAndQuestionActivity_ViewBinding(final PublishArticleAndQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // The description string is the text that findRequiredViewAsType reports when the id is
    // missing or of the wrong type.
    target.rv_select_label = Utils.findRequiredViewAsType(source, R.id.rv_select_label, "field 'rv_select_label'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", RichEditor.class);
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchButton.class);
    target.llUnKnowBody = Utils.findRequiredViewAsType(source, R.id.ll_unKnow_body, "field 'llUnKnowBody'", LinearLayout.class);
    // Calling findRequiredView and then castView, rather than findRequiredViewAsType, keeps the
    // raw View so the listener is attached to the same object stored in the field.
    view = Utils.findRequiredView(source, R.id.tv_save_drafts, "field 'tvSaveDrafts' and method 'onViewClick'");
    target.tvSaveDrafts = Utils.castView(view, R.id.tv_save_drafts, "field 'tvSaveDrafts'", TextView.class);
    tvSaveDraftsClickTarget = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a second tap arriving before then does not call onViewClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pub, "field 'tv_pub' and method 'onViewClick'");
    target.tv_pub = Utils.castView(view, R.id.tv_pub, "field 'tv_pub'", TextView.class);
    tvPubClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    // iv_top_turn, tv_select_label and img_addPicture are bound for clicks only, and the activity
    // has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClick'");
    ivTopTurnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_label, "method 'onViewClick'");
    tvSelectLabelClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_addPicture, "method 'onViewClick'");
    imgAddPictureClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishArticleAndQuestionActivity target = this.target;
    // The local copy lets the fields be cleared after this.target is set to null, so the guard
    // still works if clearing fails partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.etTitle = null;
    target.rv_select_label = null;
    target.tvNum = null;
    target.etContent = null;
    target.btnSwitch = null;
    target.llUnKnowBody = null;
    target.tvSaveDrafts = null;
    target.tv_pub = null;
    target.llLoadingView = null;

    // Each listener is an anonymous class holding the activity through the final constructor
    // parameter, so clearing it stops the views from keeping the activity reachable.
    tvSaveDraftsClickTarget.setOnClickListener(null);
    tvSaveDraftsClickTarget = null;
    tvPubClickTarget.setOnClickListener(null);
    tvPubClickTarget = null;
    ivTopTurnClickTarget.setOnClickListener(null);
    ivTopTurnClickTarget = null;
    tvSelectLabelClickTarget.setOnClickListener(null);
    tvSelectLabelClickTarget = null;
    imgAddPictureClickTarget.setOnClickListener(null);
    imgAddPictureClickTarget = null;
  }
}
