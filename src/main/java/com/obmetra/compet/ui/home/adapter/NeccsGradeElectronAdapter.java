/*
 * Shows certificates as rendered images. Each bean's cert_type picks a row layout, and binding
 * draws an offscreen certificate view into a bitmap that becomes the row's cover. For each
 * certificate, a detached layout is inflated and filled from the bean, and the background image is
 * loaded into it with Glide. Once the image is ready, the whole layout is measured, laid out and
 * drawn onto a new bitmap. That bitmap is stored on the bean and is shown in the row only if the
 * row's cover is still tagged with that bean. Tapping a row's tv_sure view reports its bean to the
 * OnItem callback.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.NeccsCertsBean;

import java.util.List;

public class NeccsGradeElectronAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional callback for tv_sure taps, shared by every holder type through the outer adapter
     * instance.
     */
    private OnItem onItem;
    private Context context;
    /**
     * Null until setNewList; getItemCount, getItemViewType and onBindViewHolder each treat null as
     * empty.
     */
    private List<NeccsCertsBean.DataBean> dataList;

    public NeccsGradeElectronAdapter(Context mContext) {
        context = mContext;
    }

    /**
     * Replaces the list and rebinds the visible rows, which starts a fresh render for each visible
     * certificate.
     */
    public void setNewList(List<NeccsCertsBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * View-type constants. ONE to FIVE equal the cert_type values they stand for, and NONE covers
     * everything else.
     */
    public static final int HOLDER_NONE = 0;
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;
    public static final int HOLDER_THREE = 3;
    public static final int HOLDER_FOUR = 4;
    public static final int HOLDER_FIVE = 5;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types THREE, FOUR and FIVE are all bound through HolderThree's iv_cover and tv_sure and
        // differ only in the layout inflated. NONE gets an empty layout that has no bound views.
        switch (viewType) {
            case HOLDER_NONE:
                return new HolderFour(inflater.inflate(R.layout.item_home_empty_list, parent, false));
            case HOLDER_ONE:
                return new HolderOne(inflater.inflate(R.layout.item_neccs_cert_student_layout, parent, false));
            case HOLDER_TWO:
                return new HolderTwo(inflater.inflate(R.layout.item_neccs_cert_teacher_layout, parent, false));
            case HOLDER_THREE:
                return new HolderThree(inflater.inflate(R.layout.item_neccs_cert_henan_layout, parent, false));
            case HOLDER_FOUR:
                return new HolderThree(inflater.inflate(R.layout.item_neccs_cert_province_layout, parent, false));
            case HOLDER_FIVE:
                return new HolderThree(inflater.inflate(R.layout.item_neccs_cert_school_layout, parent, false));
            default:
                // getItemViewType returns only the constants above, so this is reached only if a
                // different type reaches the adapter.
                throw new IllegalArgumentException("NeccsGradeElectronAdapter unknown viewType: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Same guards as getItemViewType. A holder created for HOLDER_NONE matches no branch below
        // and is left as inflated.
        if (dataList == null || position < 0 || position >= dataList.size()) return;

        NeccsCertsBean.DataBean dataBean = dataList.get(position);
        if (dataBean == null) return;

        // Each branch starts rendering the matching certificate into the holder's cover and tags
        // tv_sure with the position, so its click handler can find the bean.
        if (holder instanceof HolderOne) {
            convertStudentViewToBitmap(context, dataBean, ((HolderOne) holder).iv_cover);
            ((HolderOne) holder).tv_sure.setTag(position);
        } else if (holder instanceof HolderTwo) {
            convertTeacherViewToBitmap(context, dataBean, ((HolderTwo) holder).iv_cover);
            ((HolderTwo) holder).tv_sure.setTag(position);
        } else if (holder instanceof HolderThree) {
            // HolderThree serves three cert types, so the type is checked again here to choose the
            // renderer. For example, cert_type 4 was given HOLDER_FOUR and the province layout,
            // and is drawn by convertProvinceViewToBitmap.
            if (dataBean.getCert_type() == 3) {
                convertHenanViewToBitmap(context, dataBean, ((HolderThree) holder).iv_cover);
            } else if (dataBean.getCert_type() == 4) {
                convertProvinceViewToBitmap(context, dataBean, ((HolderThree) holder).iv_cover);
            } else if (dataBean.getCert_type() == 5) {
                convertSchoolViewToBitmap(context, dataBean, ((HolderThree) holder).iv_cover);
            }
            ((HolderThree) holder).tv_sure.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return null == dataList ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A null list, an out-of-range position or a null bean all fall back to the empty row
        // type.
        if (dataList == null || position < 0 || position >= dataList.size()) return HOLDER_NONE;

        NeccsCertsBean.DataBean dataBean = dataList.get(position);
        if (dataBean == null) return HOLDER_NONE;

        // For example, a bean with cert_type 2 gets HOLDER_TWO and the teacher layout, while a
        // cert_type of 0 or 6 falls through to HOLDER_NONE.
        if (dataBean.getCert_type() == 1) {
            return HOLDER_ONE;
        } else if (dataBean.getCert_type() == 2) {
            return HOLDER_TWO;
        } else if (dataBean.getCert_type() == 3) {
            return HOLDER_THREE;
        } else if (dataBean.getCert_type() == 4) {
            return HOLDER_FOUR;
        } else if (dataBean.getCert_type() == 5) {
            return HOLDER_FIVE;
        }

        return HOLDER_NONE;
    }

    /**
     * Row for cert_type 1. Only tv_sure is clickable, and its handler resolves the bean from the
     * position tag set in onBindViewHolder.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_cover;
        private TextView tv_sure;

        public HolderOne(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_sure = itemView.findViewById(R.id.tv_sure);
            tv_sure.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItem != null) {
                onItem.setOnItem(dataList.get((int) view.getTag()));
            }
        }
    }

    /**
     * Row for cert_type 2, with the same click handling as HolderOne.
     */
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_cover;
        private TextView tv_sure;

        public HolderTwo(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_sure = itemView.findViewById(R.id.tv_sure);
            tv_sure.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItem != null) {
                onItem.setOnItem(dataList.get((int) view.getTag()));
            }
        }
    }

    /**
     * Row for cert types 3, 4 and 5; onCreateViewHolder chooses which layout it wraps.
     */
    public class HolderThree extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_cover;
        private TextView tv_sure;

        public HolderThree(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_sure = itemView.findViewById(R.id.tv_sure);
            tv_sure.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItem != null) {
                onItem.setOnItem(dataList.get((int) view.getTag()));
            }
        }
    }

    /**
     * Holder for HOLDER_NONE rows; it keeps no views and onBindViewHolder writes nothing to it.
     */
    public class HolderFour extends RecyclerView.ViewHolder {

        public HolderFour(View item) {
            super(item);
        }

    }

    /**
     * Receives the bean behind a tapped tv_sure.
     */
    public interface OnItem {
        void setOnItem(NeccsCertsBean.DataBean dataBean);
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Renders a cert_type 1 certificate. A detached student layout is filled with the number, name
     * and type, and the bean's background image is loaded into it. The bitmap is made only after
     * that load succeeds, so if the load fails no bitmap is created.
     */
    public void convertStudentViewToBitmap(final Context context, final NeccsCertsBean.DataBean tempData, final ImageView iv_cover) {
        // Inflated with no parent, so the view is never attached to the screen and must be
        // measured and laid out by hand before it can be drawn.
        final View view = LayoutInflater.from(context).inflate(R.layout.student_cert_layout, null);
        // Marks the cover as belonging to this bean. A recycled holder rebound to another bean
        // overwrites this tag, so a late callback for this bean is not shown there.
        iv_cover.setTag(tempData);
        final TextView tv_number = view.findViewById(R.id.tv_number);
        final TextView tv_name = view.findViewById(R.id.tv_name);
        final TextView tv_type = view.findViewById(R.id.tv_type);
        final TextView tv_type_e = view.findViewById(R.id.tv_type_e);
        final ImageView iv_ori_image = view.findViewById(R.id.iv_ori_image);


        tv_number.setText(tempData.getCert_number());
        tv_name.setText(tempData.getName());
        tv_type.setText(tempData.getType());
        // The same type value fills both tv_type and tv_type_e.
        tv_type_e.setText(tempData.getType());


        // The background is requested at 794 wide by 1123 tall, a portrait size. The Henan and
        // school renderers swap the pair, while the teacher and province renderers use the same
        // pair.
        Glide.with(context).load(tempData.getCert_back_img())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure in its usual way; no
                        // bitmap is made.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // Sets the drawable directly so it is already in the layout for the draw
                        // below, since Glide delivers it to iv_ori_image only after this callback
                        // returns.
                        iv_ori_image.setImageDrawable(resource);

                        // Size 0 with UNSPECIFIED lets the layout take whatever size its content
                        // asks for, so the bitmap matches the certificate layout rather than the
                        // row.
                        int w = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        view.measure(w, h);

                        // Without layout, the views have no bounds and draw nothing.
                        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                        int width = view.getMeasuredWidth();
                        int height = view.getMeasuredHeight();
                        Bitmap bitmap = Bitmap.createBitmap(width,
                                height, Bitmap.Config.ARGB_8888);

                        // Stored before drawing. The canvas writes into this same bitmap object,
                        // so the bean ends up holding the finished image.
                        tempData.setBitmap(bitmap);
                        Canvas canvas = new Canvas(bitmap);
                        view.draw(canvas);
                        // Identity check against the tag set at the start. It skips the cover if
                        // the holder now shows another bean, while this bean still keeps its
                        // bitmap.
                        if (iv_cover.getTag() == tempData) iv_cover.setImageBitmap(bitmap);

                        // Returning false also lets Glide place the drawable into iv_ori_image,
                        // its target.
                        return false;
                    }
                }).override(794, 1123).into(iv_ori_image);
    }

    /**
     * Same flow and portrait size as convertStudentViewToBitmap, but with the teacher layout. The
     * teacher's name goes into tv_name and the bean's name into tv_student.
     */
    public void convertTeacherViewToBitmap(final Context context, final NeccsCertsBean.DataBean tempData, final ImageView iv_cover) {
        final View view = LayoutInflater.from(context).inflate(R.layout.teacher_cert_layout, null);
        iv_cover.setTag(tempData);
        final TextView tv_number = view.findViewById(R.id.tv_number);
        final TextView tv_name = view.findViewById(R.id.tv_name);
        final TextView tv_type = view.findViewById(R.id.tv_type);
        final TextView tv_student = view.findViewById(R.id.tv_student);
        final ImageView iv_ori_image = view.findViewById(R.id.iv_ori_image);

        tv_number.setText(tempData.getCert_number());
        tv_name.setText(tempData.getTeacher());
        tv_type.setText(tempData.getType());
        tv_student.setText(tempData.getName());

        Glide.with(context).load(tempData.getCert_back_img())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        iv_ori_image.setImageDrawable(resource);

                        int w = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        // Measured at its natural size, as in the student renderer.
                        view.measure(w, h);

                        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                        int width = view.getMeasuredWidth();
                        int height = view.getMeasuredHeight();
                        Bitmap bitmap = Bitmap.createBitmap(width,
                                height, Bitmap.Config.ARGB_8888);

                        tempData.setBitmap(bitmap);
                        Canvas canvas = new Canvas(bitmap);
                        view.draw(canvas);
                        // Shown only if the cover is still tagged with this bean.
                        if (iv_cover.getTag() == tempData) iv_cover.setImageBitmap(bitmap);

                        return false;
                    }
                }).override(794, 1123).into(iv_ori_image);
    }

    /**
     * Renders a cert_type 3 certificate with only the name filled in. It uses the same
     * load-then-draw flow as the student renderer, but asks for the landscape size, 1123 wide by
     * 794 tall.
     */
    public void convertHenanViewToBitmap(final Context context, final NeccsCertsBean.DataBean tempData, final ImageView iv_cover) {
        final View view = LayoutInflater.from(context).inflate(R.layout.henan_cert_layout, null);
        iv_cover.setTag(tempData);
        final TextView tv_name = view.findViewById(R.id.tv_name);
        final ImageView iv_ori_image = view.findViewById(R.id.iv_ori_image);
        // A null or empty name becomes an empty string.
        tv_name.setText(TextUtils.isEmpty(tempData.getName()) ? "" : tempData.getName());

        Glide.with(context).load(tempData.getCert_back_img())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        iv_ori_image.setImageDrawable(resource);

                        int w = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        view.measure(w, h);
                        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                        int width = view.getMeasuredWidth();
                        int height = view.getMeasuredHeight();
                        // Bitmap.createBitmap rejects a zero width or height. If the layout
                        // measures to nothing, the bitmap step is skipped and the cover keeps
                        // whatever it showed before.
                        if (width > 0 && height > 0) {
                            Bitmap bitmap = Bitmap.createBitmap(width,
                                    height, Bitmap.Config.ARGB_8888);

                            tempData.setBitmap(bitmap);
                            Canvas canvas = new Canvas(bitmap);
                            view.draw(canvas);
                            if (iv_cover.getTag() == tempData) iv_cover.setImageBitmap(bitmap);
                        }
                        return false;
                    }
                }).override(1123, 794).into(iv_ori_image);
    }

    /**
     * Renders a cert_type 5 certificate from the number, name and level, each empty when missing.
     * It uses the landscape size and the same zero-size guard as the Henan renderer.
     */
    public void convertSchoolViewToBitmap(final Context context, final NeccsCertsBean.DataBean tempData, final ImageView iv_cover) {
        final View view = LayoutInflater.from(context).inflate(R.layout.cert_school_layout, null);
        iv_cover.setTag(tempData);
        final TextView tv_cert_num = view.findViewById(R.id.tv_cert_num);
        final TextView tv_name = view.findViewById(R.id.tv_name);
        final TextView tv_level = view.findViewById(R.id.tv_level);
        final ImageView iv_ori_image = view.findViewById(R.id.iv_ori_image);
        tv_cert_num.setText(TextUtils.isEmpty(tempData.getCert_number()) ? "" : tempData.getCert_number());
        tv_name.setText(TextUtils.isEmpty(tempData.getName()) ? "" : tempData.getName());
        tv_level.setText(TextUtils.isEmpty(tempData.getLevel()) ? "" : tempData.getLevel());

        Glide.with(context).load(tempData.getCert_back_img())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        iv_ori_image.setImageDrawable(resource);

                        int w = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        view.measure(w, h);
                        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                        int width = view.getMeasuredWidth();
                        int height = view.getMeasuredHeight();
                        // Same zero-size guard as the Henan renderer.
                        if (width > 0 && height > 0) {
                            Bitmap bitmap = Bitmap.createBitmap(width,
                                    height, Bitmap.Config.ARGB_8888);

                            tempData.setBitmap(bitmap);
                            Canvas canvas = new Canvas(bitmap);
                            view.draw(canvas);
                            // Shown only if the cover is still tagged with this bean.
                            if (iv_cover.getTag() == tempData) iv_cover.setImageBitmap(bitmap);
                        }
                        return false;
                    }
                }).override(1123, 794).into(iv_ori_image);
    }

    /**
     * Renders a cert_type 4 certificate with just the name, at the portrait size of 794 by 1123,
     * with the same zero-size guard as the Henan renderer.
     */
    public void convertProvinceViewToBitmap(final Context context, final NeccsCertsBean.DataBean tempData, final ImageView iv_cover) {
        final View view = LayoutInflater.from(context).inflate(R.layout.cert_province_layout, null);
        iv_cover.setTag(tempData);
        final TextView tv_name = view.findViewById(R.id.tv_name);
        final ImageView iv_ori_image = view.findViewById(R.id.iv_ori_image);
        tv_name.setText(TextUtils.isEmpty(tempData.getName()) ? "" : tempData.getName());

        Glide.with(context).load(tempData.getCert_back_img())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        iv_ori_image.setImageDrawable(resource);

                        int w = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        view.measure(w, h);
                        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                        int width = view.getMeasuredWidth();
                        int height = view.getMeasuredHeight();
                        if (width > 0 && height > 0) {
                            Bitmap bitmap = Bitmap.createBitmap(width,
                                    height, Bitmap.Config.ARGB_8888);

                            tempData.setBitmap(bitmap);
                            Canvas canvas = new Canvas(bitmap);
                            view.draw(canvas);
                            // Shown only if the cover is still tagged with this bean.
                            if (iv_cover.getTag() == tempData) iv_cover.setImageBitmap(bitmap);
                        }
                        return false;
                    }
                }).override(794, 1123).into(iv_ori_image);
    }
}
