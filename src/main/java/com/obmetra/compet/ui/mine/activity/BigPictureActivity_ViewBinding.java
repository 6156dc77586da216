/*
 * Binds BigPictureActivity's PhotoView field to the img view, searching the window's decor view
 * when only the activity is given. unbind nulls the field and throws IllegalStateException if
 * called a second time.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.imagepreview.PhotoView;

public class BigPictureActivity_ViewBinding implements Unbinder {
    public BigPictureActivity_ViewBinding(BigPictureActivity target){
        this(target, target.getWindow().getDecorView());
    }

    public BigPictureActivity_ViewBinding(BigPictureActivity target, View source){
        this.target = target;

        // findRequiredViewAsType throws if img is missing or is not a PhotoView, so the layout
        // must provide one.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", PhotoView.class);
    }

    @Override
    public void unbind(){
        BigPictureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
    }

    private BigPictureActivity target;
}
