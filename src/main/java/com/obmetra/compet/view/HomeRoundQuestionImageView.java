/*
 * Draws its drawable either as a circle or as a rounded rectangle whose corners can each be
 * squared off, and measures itself as a square sized from ScreenUtils.getWidth. onSizeChanged
 * derives the circle radius and the bounding rectangle. On every pass, onDraw calls setUpShader,
 * which wraps the bitmap in a BitmapShader scaled through a shared Matrix, and then fills the
 * chosen shape with that shader. Shape type and border radius go into a Bundle on save and are
 * read back on restore.
 */
package com.obmetra.compet.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.obmetra.compet.R;
import com.obmetra.compet.utils.commonutils.ScreenUtils;

@SuppressLint("AppCompatCustomView")
public class HomeRoundQuestionImageView extends ImageView{

    /**
     * Corner flags matter only for TYPE_ROUND: false makes onDraw paint a square patch over that
     * corner.
     */
    private boolean corners_top_left = true;
    private boolean corners_top_right = true;
    private boolean corners_bottom_left = true;
    private boolean corners_bottom_right = true;

    private int type;
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;
    private static final int BODER_RADIUS_DEFAULT = 10;

    /**
     * Half of the shorter side, set in onSizeChanged; it is also the circle's centre coordinate,
     * so the circle sits at the top-left of the view.
     */
    private int radius;
    /**
     * In pixels; setBorderRadius converts its dp argument before storing it here.
     */
    private int borderRadius;

    public static final int SCALE_TYPE_CROP = 0;
    public static final int SCALE_TYPE_FIT = 1;
    /**
     * The constructor replaces this with the attribute value, whose default there is
     * SCALE_TYPE_FIT.
     */
    private int scaleType=SCALE_TYPE_CROP;

    private BitmapShader bitmapShader;
    private Matrix matrix=new Matrix();
    private Paint bitmapPaint=new Paint();
    private int width;

    //保存和恢复状态的字符串
    private static final String STATE_INSTANCE = "state_instance";
    private static final String STATE_TYPE = "state_type";
    private static final String STATE_BORDER_RADIUS = "state_border_radius";

    private RectF roundRect;

    public HomeRoundQuestionImageView(Context context) {
        this(context, null);
    }

    public HomeRoundQuestionImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HomeRoundQuestionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bitmapPaint.setAntiAlias(true);

        // The numeric indices are positions inside the RoundImageView styleable array, so they
        // follow the order of its declared attributes.
        TypedArray array=context.obtainStyledAttributes(attrs,R.styleable.RoundImageView);
        type = array.getInt(6,TYPE_CIRCLE);
        scaleType=array.getInt(3,SCALE_TYPE_FIT);
        corners_top_left = array.getBoolean(4,true);
        corners_top_right = array.getBoolean(5,true);
        corners_bottom_left = array.getBoolean(1,true);
        corners_bottom_right = array.getBoolean(2,true);
        //默认的圆角大小
        borderRadius = array.getDimensionPixelSize(0, (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        BODER_RADIUS_DEFAULT,getResources().getDisplayMetrics()));

        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int finalWidth;
        // The incoming specs are ignored. MeasureSpec.getSize keeps the low 30 bits, which leaves
        // an ordinary pixel count unchanged: for 1080 px, 1080 * 0.2933 = 316.76, which truncates
        // to 316.
        int realWidth = View.MeasureSpec.getSize(ScreenUtils.getWidth(getContext()));
        finalWidth = (int) (realWidth * 0.2933);

        Log.d("HomeRoundMoment","finalWidth:" + finalWidth);

        int finalHeight;
        realWidth = View.MeasureSpec.getSize(ScreenUtils.getWidth(getContext()));
        // Height uses the same factor as width, so the measured size is square.
        finalHeight = (int) (realWidth * 0.2933);

        // Passing both sizes as EXACTLY makes ImageView adopt them as its measured dimensions.
        super.onMeasure(MeasureSpec.makeMeasureSpec(finalWidth,MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY));
    }

    private void setUpShader(){
        Drawable drawable=getDrawable();
        if (drawable==null) {
            return;
        }
        Bitmap bmp=drawableToBitamp(drawable);
        //将bmp作为着色器，就是在指定区域内绘制bmp
        bitmapShader=new BitmapShader(bmp, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
        float scale = 1.0f;
        if(type == TYPE_CIRCLE){
            // The shorter bitmap side is stretched to the diameter: a 316 px view with a 600x400
            // bitmap gives 316/400 = 0.79, so the bitmap becomes 474x316.
            scale=width*1.0f/Math.min(bmp.getWidth(), bmp.getHeight());
            matrix.setScale(scale, scale);
        }else if(type == TYPE_ROUND){
            float scaleX=getWidth()*1.0f/bmp.getWidth();
            float scaleY=getHeight()*1.0f/bmp.getHeight();
            //如果图片的宽或者高与view的宽高不匹配，计算出需要缩放的比例；缩放后的图片的宽高，一定要大于我们view的宽高，所以我们这里取大值；
            // The larger factor makes the bitmap cover the view: a 600x400 bitmap in a 300x300
            // view gives 0.5 and 0.75, so it becomes 450x300 and overflows sideways.
            scale = Math.max(scaleX, scaleY);
            // CROP scales both axes by the covering factor and keeps the aspect ratio; FIT scales
            // each axis separately so the bitmap exactly fills the view, distorting it when the
            // ratios differ.
            if(scaleType == SCALE_TYPE_CROP){
                matrix.setScale(scale,scale);
            }else if(scaleType == SCALE_TYPE_FIT){
                matrix.setScale(scaleX,scaleY);
            }
        }
        // No translation is applied, so overflow from cropping is cut off at the right and bottom
        // edges rather than centred.
        bitmapShader.setLocalMatrix(matrix); //shader的变换矩阵
        bitmapPaint.setShader(bitmapShader);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (getDrawable()==null) {
            return;
        }
        // The shader is rebuilt on each draw, so a new drawable or size takes effect directly; a
        // non-bitmap drawable is rasterized into a fresh bitmap every time.
        setUpShader();

        // roundRect is created in onSizeChanged.
        if(type == TYPE_ROUND){
            //先画出圆角矩形，再用矩形把不需要圆角的角补齐为直角
            canvas.drawRoundRect(roundRect, borderRadius, borderRadius, bitmapPaint);
            //左上角不需要圆角时，补齐的矩形范围为（0，0，borderRadius, borderRadius）
            if (!corners_top_left) {
                // The patch uses the same shader paint, so it shows the image pixels that the
                // rounded corner had clipped.
                canvas.drawRect(0,0,borderRadius,borderRadius,bitmapPaint);
            }

            if (!corners_top_right) {
                // The other corners mirror the top-left patch using the right and bottom edges of
                // roundRect.
                canvas.drawRect(roundRect.right - borderRadius, 0, roundRect.right,borderRadius,
                        bitmapPaint);
            }
            if (!corners_bottom_left) {
                canvas.drawRect(0, roundRect.bottom - borderRadius, borderRadius, roundRect
                        .bottom, bitmapPaint);
            }
            if (!corners_bottom_right) {
                canvas.drawRect(roundRect.right - borderRadius, roundRect.bottom - borderRadius,
                        roundRect.right, roundRect.bottom,bitmapPaint);
            }
        }else{
            canvas.drawCircle(radius, radius, radius, bitmapPaint);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 316x316 view, width is 316 and radius is 158.
        width = Math.min(w, h);
        radius = width / 2;
        //RectF类的作用和Rect类是一样，也是表示一个矩形区域，唯一的区别是它是操作的浮点型
        roundRect = new RectF(0, 0, w, h);
    }

    private Bitmap drawableToBitamp(Drawable drawable){
        if(drawable instanceof BitmapDrawable){
            BitmapDrawable bd=(BitmapDrawable) drawable;
            return bd.getBitmap();
        }
        // Drawables without an intrinsic size report -1; they are rasterized at the view's size.
        int w=drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int h=drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        // If the drawable has no intrinsic size and the view has not been laid out, w or h is 0
        // and Bitmap.createBitmap throws IllegalArgumentException.
        Bitmap bitmap=Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        //1.先调用父类的onSaveInstanceState()方法，保存系统帮我们实现的序列化对象
        //2.保存我们自定义对象的内部数据
        //3.返回一个保存系统和自定义状态对象的Bundle对象
        Bundle bundle=new Bundle();
        // The superclass state is nested under its own key so that restore can hand exactly that
        // object back to ImageView.
        bundle.putParcelable(STATE_INSTANCE, super.onSaveInstanceState());
        bundle.putInt(STATE_TYPE, type);
        // Corner flags and scale type are not saved; after recreation they hold whatever the
        // constructor read.
        bundle.putInt(STATE_BORDER_RADIUS, borderRadius);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        //1.用保存的系统状态调用父类的onRestoreInstanceState()方法
        //2.将保存的自定义状态值赋值到当前类中
        if(state instanceof Bundle){
            Bundle bundle=(Bundle) state;
            Parcelable parcelable=bundle.getParcelable(STATE_INSTANCE);
            // View.onRestoreInstanceState expects the state object produced by its own save, which
            // is why the Bundle is unwrapped first.
            super.onRestoreInstanceState(parcelable);
            type=bundle.getInt(STATE_TYPE);
            borderRadius=bundle.getInt(STATE_BORDER_RADIUS);

        }else{
            super.onRestoreInstanceState(state);
        }
    }

    public void setBorderRadius(int borderRadius) {
        // At density 3, an argument of 10 dp becomes 30 px.
        this.borderRadius = dp2px(borderRadius);
        invalidate();
    }

    /**
     * 设置缩放的类型,可以设置为
     * 0 CROP 裁剪
     * 1 FIT_XY 拉伸缩放
     */
    public void setScaleType(int scaleType) {
        // Values other than the two constants are ignored, with no change and no redraw.
        if(scaleType == 0 || scaleType == 1){
            this.scaleType = scaleType;
            invalidate();
        }
    }

    /**
     * 设置显示的类型:circle、round
     */

    public void setType(int type) {
        if(type == TYPE_CIRCLE || type == TYPE_ROUND){
            this.type = type;
            invalidate();
        }
    }

    /**
     * dp转换为px
     */
    private int dp2px(int dpVal){
        // The cast truncates: 5 dp at density 1.5 is 7.5, stored as 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpVal, getResources().getDisplayMetrics());
    }

}
