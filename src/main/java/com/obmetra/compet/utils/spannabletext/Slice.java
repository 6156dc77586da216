package com.obmetra.compet.utils.spannabletext;

import com.obmetra.compet.utils.spannabletext.callback.OnTextClick;

/**
 * SpannableTextView中的一段：文字及其颜色、点击回调；或以一张图片代替文字
 */
public class Slice {

    final String text;
    final int textColor;
    final boolean hasTextColor;
    final int imageResource;
    final OnTextClick onTextClick;

    private Slice(Builder builder) {
        text = builder.text;
        textColor = builder.textColor;
        hasTextColor = builder.hasTextColor;
        imageResource = builder.imageResource;
        onTextClick = builder.onTextClick;
    }

    public static class Builder {
        private final String text;
        private int textColor;
        private boolean hasTextColor;
        private int imageResource;
        private OnTextClick onTextClick;

        public Builder(String text) {
            this.text = text;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            this.hasTextColor = true;
            return this;
        }

        /** The slice shows this image in place of its text. */
        public Builder setImageResource(int resId) {
            this.imageResource = resId;
            return this;
        }

        public Builder setOnTextClick(OnTextClick onTextClick) {
            this.onTextClick = onTextClick;
            return this;
        }

        public Slice build() {
            return new Slice(this);
        }
    }
}
