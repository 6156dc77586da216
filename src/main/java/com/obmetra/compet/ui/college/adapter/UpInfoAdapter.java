/*
 * Shows a form of certificate entries in a RecyclerView, one row per CertificateInfoBean. Rows of
 * type "image" get an upload tile, and all other rows get an editable text field. Text the user
 * types is written straight back into the bean at that row's adapter position, and getMap then
 * gathers every bean's field and data into one map. Taps on an image tile are passed to the onItem
 * listener with the row's bean; the adapter itself only shows whatever data_url already holds.
 * setNewData has to be called before getMap, because getMap walks the list.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.BookOrderDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;

    private Context context;
    private List<BookOrderDetailBean.DataBean.GoodsListBean.CertificateInfoBean> list;
    /**
     * Result map for getMap. It is replaced by an empty map on each setNewData, so keys from an
     * earlier list do not carry over.
     */
    private Map<String, String> map;
    private onItem onItem;

    public UpInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference, so edits made through HolderOne change the caller's
     * beans as well.
     */
    public void setNewData(List<BookOrderDetailBean.DataBean.GoodsListBean.CertificateInfoBean> list) {
        this.list = list;
        this.map = new HashMap<>();
        notifyDataSetChanged();
    }

    /**
     * Puts each bean's field and data into the map, in list order. When two beans share a field
     * name the later one wins: two beans with field "name" leave only the second one's data.
     */
    public Map<String, String> getMap(){

        if (map == null){
            map = new HashMap<>();
        }

        for (int i = 0; i < list.size(); i++) {
            BookOrderDetailBean.DataBean.GoodsListBean.CertificateInfoBean bean = list.get(i);
            map.put(bean.getField(), bean.getData());
        }

        return map;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        //加载item的view创建viewholder
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // getItemViewType only ever returns these two types.
        switch (viewType) {
            case HOLDER_ONE:
                // 第一个ViewHolder,load第一个ViewHolder的ItemView
                view = inflater.inflate(R.layout.sk_item_up_one, parent, false);
                return new HolderOne(view);
            case HOLDER_TWO:
                // 第二个ViewHolder,load第二个ViewHolder的ItemView
                view = inflater.inflate(R.layout.sk_item_up_two, parent, false);
                return new HolderTwo(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BookOrderDetailBean.DataBean.GoodsListBean.CertificateInfoBean bean = list.get(position);

        if (holder instanceof HolderOne) {

            HolderOne holderOne = (HolderOne) holder;

            // A red asterisk marks the field as required, followed by its name and a full-width
            // colon.
            holderOne.tv_title.setText(Html.fromHtml("<font color='#E02020'>*</font>" + bean.getField_name() + "："));

            String remind = bean.getRemind();//提示文字
            // Strips one leading and one trailing full-width bracket from the hint, so "（abc）"
            // becomes "abc". Any other remind, including null, is used as it is.
            if (remind != null && remind.startsWith("（") && remind.endsWith("）")) {
                String temp = remind.substring(1);
                String hintStr = temp.substring(0, temp.length() - 1);

                holderOne.et_content.setHint(hintStr);
            } else {
                holderOne.et_content.setHint(bean.getRemind());
            }

            // The text is set last and through bindContent, so the text listener does not copy the
            // bound value back into the bean.
            holderOne.bindContent(bean.getData());

        } else if (holder instanceof HolderTwo) {

            HolderTwo holderTwo = (HolderTwo) holder;

            // Unlike text rows, the remind is appended to the title unchanged, brackets included.
            holderTwo.tv_title.setText(Html.fromHtml("<font color='#FF3838'>*</font>" + bean.getField_name() + bean.getRemind() + "："));

            // Each branch sets every visibility it touches, because a recycled holder keeps
            // whatever the previous row left.
            if (bean.getData_url().equals("")) {//没有图片数据，显示添加图片占位图，反之显示图片

                holderTwo.ll_up_picture.setVisibility(View.VISIBLE);//显示+图标
                holderTwo.iv_image.setVisibility(View.GONE);

                // Exactly one of the four placeholder icons is shown, chosen by field: photo,
                // front of ID card, back of ID card, or any other field.
                if (bean.getField().equals("photo")) {

                    holderTwo.iv_up_other_card.setVisibility(View.GONE);
                    holderTwo.iv_up_card.setVisibility(View.VISIBLE);
                    holderTwo.iv_up_card_before.setVisibility(View.GONE);
                    holderTwo.iv_up_card_behind.setVisibility(View.GONE);

                } else if (bean.getField().equals("id_card_before")) {

                    holderTwo.iv_up_other_card.setVisibility(View.GONE);
                    holderTwo.iv_up_card.setVisibility(View.GONE);
                    holderTwo.iv_up_card_before.setVisibility(View.VISIBLE);
                    holderTwo.iv_up_card_behind.setVisibility(View.GONE);

                } else if (bean.getField().equals("id_card_behind")) {

                    holderTwo.iv_up_other_card.setVisibility(View.GONE);
                    holderTwo.iv_up_card.setVisibility(View.GONE);
                    holderTwo.iv_up_card_before.setVisibility(View.GONE);
                    holderTwo.iv_up_card_behind.setVisibility(View.VISIBLE);

                } else {

                    holderTwo.iv_up_other_card.setVisibility(View.VISIBLE);
                    holderTwo.iv_up_card.setVisibility(View.GONE);
                    holderTwo.iv_up_card_before.setVisibility(View.GONE);
                    holderTwo.iv_up_card_behind.setVisibility(View.GONE);
                }

            } else {//显示图片，隐藏+

                holderTwo.ll_up_picture.setVisibility(View.GONE);
                holderTwo.iv_image.setVisibility(View.VISIBLE);
                //加载图片
                RequestBuilder<Drawable> builder = Glide.with(context).load(bean.getData_url());
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6))
                        .placeholder(R.mipmap.place_question_image)
                        .fallback(R.mipmap.place_question_image)
                        .error(R.mipmap.place_question_image);
                builder.apply(options)
                        .into(holderTwo.iv_image);

            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until setNewData supplies a list.
        return list == null ? 0 : list.size();
    }

    /**
     * Text row. The holder is its own TextWatcher: it is attached once in the constructor and
     * detached around each programmatic setText.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements TextWatcher {
        private TextView tv_title;
        private EditText et_content;

        public HolderOne(View view) {
            super(view);

            tv_title = view.findViewById(R.id.tv_title);
            et_content = view.findViewById(R.id.et_content);

            et_content.addTextChangedListener(this);
        }

        void bindContent(String content) {
            // Detaching first keeps setText from firing afterTextChanged, which would otherwise
            // write the bound value, trimmed, back into the bean.
            et_content.removeTextChangedListener(this);
            // Null data shows an empty field, and the cursor moves to the end only when there is
            // text.
            if (content == null) content = "";
            et_content.setText(content);
            if (content.length() > 0) {
                et_content.setSelection(content.length());
            }
            et_content.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Looks up the row when the edit happens rather than holding a bean reference. It does
            // nothing if the holder is unbound or the list has shrunk.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || list == null || pos >= list.size()) return;
            // The value is stored trimmed, so "  abc " is saved as "abc" while the field still
            // shows the spaces.
            list.get(pos).setData(s.toString().trim());
        }
    }

    /**
     * Image row. A tap on either the + tile or the image area reports the same bean to onItem.
     */
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_title;
        private LinearLayout ll_up_picture;
        private ImageView iv_up_other_card, iv_up_card, iv_up_card_before, iv_up_card_behind;
        private LinearLayout ll_images;
        private ImageView iv_image;

        public HolderTwo(View view) {
            super(view);

            tv_title = view.findViewById(R.id.tv_title);
            ll_up_picture = view.findViewById(R.id.ll_up_picture);
            iv_up_other_card = view.findViewById(R.id.iv_up_other_card);
            iv_up_card = view.findViewById(R.id.iv_up_card);
            iv_up_card_before = view.findViewById(R.id.iv_up_card_before);
            iv_up_card_behind = view.findViewById(R.id.iv_up_card_behind);
            ll_images = view.findViewById(R.id.ll_images);
            iv_image = view.findViewById(R.id.iv_image);

            ll_up_picture.setOnClickListener(this);
            ll_images.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // Same position guard as the text row, and nothing happens while no listener is set.
            if (pos == RecyclerView.NO_POSITION || list == null || pos >= list.size()) return;
            if (onItem != null) {
                onItem.addPicture(list.get(pos));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than "image" is shown as a text row.
        BookOrderDetailBean.DataBean.GoodsListBean.CertificateInfoBean bean = list.get(position);
        if (bean.getType().equals("text")) {
            return HOLDER_ONE;
        } else if (bean.getType().equals("image")) {
            return HOLDER_TWO;
        } else {
            return HOLDER_ONE;
        }
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Callback for image rows; it receives the tapped row's bean.
     */
    public interface onItem {

        void addPicture(BookOrderDetailBean.DataBean.GoodsListBean.CertificateInfoBean infoBean);

    }
}
