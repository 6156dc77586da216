/*
 * Wraps a platform Dialog that shows one image with a close icon. Call order is: construct, then
 * builder() to inflate the layout and create the dialog, then optionally setCancelable and
 * setImageUrl, then show(). Before builder those calls do nothing, because the dialog and image
 * view are still null. The close icon is the only registered click target, and it dismisses the
 * dialog.
 */
package com.obmetra.compet.view.floatview;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;

public class FloatWindowImageDialog implements View.OnClickListener {
	private Context context;
	private Dialog dialog;
	private LinearLayout ll_dialog;
	private ImageView iv_close;
	private ImageView iv_image;
	private Display display;

	public FloatWindowImageDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	public FloatWindowImageDialog builder() {
		View view = LayoutInflater.from(context).inflate(R.layout.sk_view_link_us_exclusive,null);

		ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
		iv_close = (ImageView) view.findViewById(R.id.iv_close);
		iv_image = (ImageView) view.findViewById(R.id.iv_image);
		iv_close.setOnClickListener(this);

		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);
		// Makes the content container full width and as tall as its content inside the dialog
		// frame.
		ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.WRAP_CONTENT));
		return this;
	}

	public FloatWindowImageDialog setCancelable(boolean isCancelable) {
		if (dialog != null) {
			dialog.setCancelable(isCancelable);
		}
		return this;
	}

	public FloatWindowImageDialog setImageUrl(String url) {
		// A null or empty URL leaves the image view unchanged; Glide loads the image
		// asynchronously into it.
		if (iv_image != null && url != null && !url.isEmpty()) {
			try {
				Glide.with(context).load(url).into(iv_image);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return this;
	}

	public void show() {
		if (dialog != null) {
			dialog.show();
		}
	}

	@Override
	public void onClick(View view) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
