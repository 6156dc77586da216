/*
 * Keeps this text view drawing in one fixed face. init() loads Roboto-Regular from the system
 * fonts directory when that file is readable, and otherwise falls back to the monospace face. Both
 * setTypeface overloads then put that face in place of whatever is passed in. Bold is tracked in
 * isBold, which setBold or setTypeface with style BOLD sets, and it uses Roboto-Bold or a
 * synthesized bold of the fixed face. ensureFont runs before each measure, layout and draw pass
 * and, while not bold, restores the fixed face if anything else replaced it.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.File;

/**
 * 固定字体的TextView，确保字体不被修改
 * 使用 Roboto-Regular.ttf 或 Roboto-Bold.ttf
 * 支持通过 setBold() 方法动态切换粗体
 */
public class FixedFontTextView extends AppCompatTextView {
    
    private static final String TAG = "FixedFontTextView";
    /**
     * Null until init() runs; while it is null, both setTypeface overloads apply the caller's face
     * unchanged, which covers any call made while the superclass constructor is still executing.
     */
    private Typeface fixedTypeface;
    /**
     * Tells ensureFont whether a bold face is expected; when false, any face other than
     * fixedTypeface is reverted.
     */
    private boolean isBold = false;
    
    public FixedFontTextView(Context context) {
        super(context);
        init();
    }
    
    public FixedFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public FixedFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    private void init() {
        // 优先使用 Roboto-Regular.ttf，如果不存在则使用 MONOSPACE 作为兜底
        try {
            // A missing or unreadable file goes to the monospace fallback, and a thrown
            // createFromFile failure goes to the catch below, so fixedTypeface is assigned on
            // every path.
            File fontFile = new File("/system/fonts/Roboto-Regular.ttf");
            if (fontFile.exists() && fontFile.canRead()) {
                fixedTypeface = Typeface.createFromFile(fontFile);
                Log.d(TAG, "成功从文件加载字体: /system/fonts/Roboto-Regular.ttf");
            } else {
                // 兜底方案：使用 MONOSPACE 字体（固定宽度字体）
                fixedTypeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL);
                Log.d(TAG, "使用 MONOSPACE 字体");
            }
        } catch (Exception e) {
            // 如果加载失败，使用 MONOSPACE 作为兜底
            fixedTypeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL);
            Log.w(TAG, "字体加载失败，使用兜底方案: " + e.getMessage());
        }
        
        // 在构造函数中就设置字体，避免初始显示时使用系统字体
        if (fixedTypeface != null) {
            super.setTypeface(fixedTypeface);
            // The paint is set too, so text measurement and drawing use the same face as the view.
            getPaint().setTypeface(fixedTypeface);
        }
    }
    
    /**
     * Once the fixed face exists, tf is ignored and this overload leaves isBold as it was.
     */
    @Override
    public void setTypeface(Typeface tf) {
        // 如果已初始化固定字体，忽略传入的字体
        if (fixedTypeface != null) {
            // 确保使用固定字体
            super.setTypeface(fixedTypeface);
            getPaint().setTypeface(fixedTypeface);
        } else {
            // 如果固定字体未初始化，使用传入的字体
            super.setTypeface(tf);
        }
    }
    
    @Override
    public void setTypeface(Typeface tf, int style) {
        // 忽略传入的字体，只根据样式选择固定字体
        if (fixedTypeface != null) {
            // 根据样式选择对应的字体文件
            Typeface typefaceToUse = fixedTypeface;
            // Only exactly Typeface.BOLD sets isBold; for any other style isBold becomes false, so
            // on the next measure, layout or draw ensureFont may put back plain fixedTypeface.
            isBold = style == Typeface.BOLD;
            if (style == Typeface.BOLD) {
                // 尝试使用 Roboto-Bold.ttf
                try {
                    File boldFontFile = new File("/system/fonts/Roboto-Bold.ttf");
                    if (boldFontFile.exists() && boldFontFile.canRead()) {
                        typefaceToUse = Typeface.createFromFile(boldFontFile);
                    } else {
                        // Synthesized bold of the fixed face, used when the bold file is missing
                        // or unreadable.
                        typefaceToUse = Typeface.create(fixedTypeface, Typeface.BOLD);
                    }
                } catch (Exception e) {
                    typefaceToUse = Typeface.create(fixedTypeface, Typeface.BOLD);
                }
            }
            // 确保使用固定字体
            super.setTypeface(typefaceToUse, style);
            getPaint().setTypeface(typefaceToUse);
        } else {
            super.setTypeface(tf, style);
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 在 onMeasure 之前确保字体正确
        ensureFont();
        // Restoring before measuring keeps the measured size based on the same face that onDraw
        // will use.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        // 在 onDraw 之前确保字体正确
        ensureFont();
        super.onDraw(canvas);
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 在布局时也确保字体
        ensureFont();
        super.onLayout(changed, left, top, right, bottom);
    }
    
    /**
     * 确保画笔和视图都使用固定字体
     */
    private void ensureFont() {
        if (fixedTypeface != null) {
            // 检查并恢复字体
            Typeface currentTypeface = getTypeface();
            // Reference comparison: while not bold, any Typeface instance other than fixedTypeface,
            // even an equal-looking one, is swapped back here.
            if (!isBold && currentTypeface != fixedTypeface) {
                super.setTypeface(fixedTypeface);
                getPaint().setTypeface(fixedTypeface);
                Log.d(TAG, "检测到字体被改变，已恢复");
            }
        }
    }
    
    /**
     * 设置粗体
     * @param bold 是否使用粗体
     */
    public void setBold(boolean bold) {
        // ensureFont reads isBold so a bold face is kept.
        this.isBold = bold;
        // If fixedTypeface were null, only the flag would change and the current face would stay.
        if (fixedTypeface != null) {
            if (bold) {
                // 尝试使用 Roboto-Bold.ttf
                try {
                    File boldFontFile = new File("/system/fonts/Roboto-Bold.ttf");
                    if (boldFontFile.exists() && boldFontFile.canRead()) {
                        Typeface boldTypeface = Typeface.createFromFile(boldFontFile);
                        // A new Typeface is built from the file on every call with bold set to
                        // true.
                        super.setTypeface(boldTypeface);
                        getPaint().setTypeface(boldTypeface);
                    } else {
                        // 如果找不到 Bold 字体文件，使用 Typeface.create 创建粗体
                        Typeface boldTypeface = Typeface.create(fixedTypeface, Typeface.BOLD);
                        super.setTypeface(boldTypeface);
                        getPaint().setTypeface(boldTypeface);
                    }
                } catch (Exception e) {
                    // 如果加载失败，使用 Typeface.create 创建粗体
                    Typeface boldTypeface = Typeface.create(fixedTypeface, Typeface.BOLD);
                    super.setTypeface(boldTypeface);
                    getPaint().setTypeface(boldTypeface);
                }
            } else {
                // 恢复固定字体
                super.setTypeface(fixedTypeface);
                // With isBold now false, ensureFont keeps this face in place on later passes.
                getPaint().setTypeface(fixedTypeface);
            }
        }
    }
}
