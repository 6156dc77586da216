package com.obmetra.compet.ui.exam.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.yyp.editor.RichEditor;

public class CompositeEssayQuestionFragment_ViewBinding implements Unbinder {
  private CompositeEssayQuestionFragment target;

  private View view7f0909ae;

  @UiThread
  public CompositeEssayQuestionFragment_ViewBinding(final CompositeEssayQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", RichEditor.class);
    target.wfs_question = Utils.findRequiredViewAsType(source, R.id.wfs_question, "field 'wfs_question'", WebViewFontScaleText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_picture, "field 'ivEditPicture' and method 'onViewClicked'");
    target.ivEditPicture = Utils.castView(view, R.id.iv_edit_picture, "field 'ivEditPicture'", ImageView.class);
    view7f0909ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInputContainer = Utils.findRequiredViewAsType(source, R.id.ll_input_container, "field 'llInputContainer'", LinearLayout.class);
    target.llQuestionStem = Utils.findRequiredViewAsType(source, R.id.ll_question_stem, "field 'llQuestionStem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompositeEssayQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_answer = null;
    target.wfs_question = null;
    target.ivEditPicture = null;
    target.llInputContainer = null;
    target.llQuestionStem = null;

    view7f0909ae.setOnClickListener(null);
    view7f0909ae = null;
  }
}
