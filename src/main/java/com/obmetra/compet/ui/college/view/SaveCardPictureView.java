/*
 * Lays out one post as a card. From a TopicBean it fills an author row, the text, an optional
 * challenge tag, a media area and a code image. Both constructors inflate the card layout straight
 * into this LinearLayout and look up the child views once. setInformation then fills those views
 * and shows exactly one of three media containers: a single image, a nine-grid or a video cover.
 * The nine-grid draws its cells through the adapter field, which loads each GroundChildBean's URL
 * with Glide.
 */
package com.obmetra.compet.ui.college.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.adapter.NineGridImageView;
import com.obmetra.compet.ui.community.adapter.NineGridImageViewAdapter;
import com.obmetra.compet.ui.community.entity.GroundChildBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.moment.view.MyTextView;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class SaveCardPictureView extends LinearLayout {
    /**
     * Kept from the constructor because the inflater and every Glide load in setInformation use
     * it.
     */
    private Context context;
    //头像
    private ImageView iv_head;
   //名字
    private TextView tv_name;
    //等级
    private ImageView iv_energy;
    //院校
    private TextView tv_school;
    //内容
    private MyTextView tv_content;
    //九宫格
    private NineGridImageView rv_nine_list_view;
    //单张
    private FrameLayout fl_single_image;
    private ImageView iv_single_image;
    //视频
    private RelativeLayout rl_video;
    private ImageView iv_video_cover;

    //挑战赛
    private TextView tv_top_topic;
    //二维码
    private ImageView iv_wechat_code;




    public SaveCardPictureView(Context context) {
        super(context);
        this.context = context;
        initView();
    }
    public SaveCardPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children to this view, so findViewById on
        // the returned view reaches them.
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_save_card_picture, this);
        //头像
        iv_head = view.findViewById(R.id.iv_head_view);
        //名字
        tv_name = view.findViewById(R.id.tv_name_view);
        //等级
        iv_energy = view.findViewById(R.id.iv_energy_view);
        //院校
        tv_school = view.findViewById(R.id.tv_school_view);
        //内容
        tv_content = view.findViewById(R.id.tv_content_view);
        //九宫格
        rv_nine_list_view = view.findViewById(R.id.rv_nine_list_view);
        //单张
        fl_single_image = view.findViewById(R.id.fl_single_image_view);
        iv_single_image = view.findViewById(R.id.iv_single_image_view);
        //视频
        rl_video = view.findViewById(R.id.rl_video_view);
        iv_video_cover = view.findViewById(R.id.iv_video_cover_view);

        //挑战赛
        tv_top_topic = view.findViewById(R.id.tv_top_topic_view);
        //二维码
        iv_wechat_code = view.findViewById(R.id.iv_wechat_code_view);
    }

    /**
     * getTopic and getLevel must return non-null strings and getImgUrlList a non-null list, since
     * equals and size are called on them directly.
     */
    public void setInformation(TopicBean topicBean) {
        Glide.with(context)
                .load(topicBean.getShare_img_url())
                .into(iv_wechat_code);
        //头像
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, topicBean.getAvatar(), iv_head, R.mipmap.icon_place_head);
        //名字
        tv_name.setText(topicBean.getReal_name());
        //院校
        tv_school.setText(topicBean.getUnivs_name());

        tv_content.handleText(topicBean.getContent(), 14);

        // An empty topic hides the tag; otherwise the tag shows with a leading '#', so topic "Run"
        // displays as "#Run".
        if (topicBean.getTopic().equals("")) {
            tv_top_topic.setVisibility(GONE);
        } else {
            tv_top_topic.setVisibility(VISIBLE);
            tv_top_topic.setText("#" + topicBean.getTopic());
        }


        //等级
        if (topicBean.getLevel().equals("-1")) {
            // Level "-1" hides the badge. Otherwise "0" through "9" each pick their grade image,
            // and any other value, such as "12", leaves the badge visible with whatever image it
            // last held.
            iv_energy.setVisibility(GONE);
        } else {
            iv_energy.setVisibility(VISIBLE);
            if (topicBean.getLevel().equals("0")) {
                iv_energy.setImageResource(R.mipmap.grade_zero);
            } else if (topicBean.getLevel().equals("1")) {
                iv_energy.setImageResource(R.mipmap.grade_one);
            } else if (topicBean.getLevel().equals("2")) {
                iv_energy.setImageResource(R.mipmap.grade_two);
            } else if (topicBean.getLevel().equals("3")) {
                iv_energy.setImageResource(R.mipmap.grade_three);
            } else if (topicBean.getLevel().equals("4")) {
                iv_energy.setImageResource(R.mipmap.grade_four);
            } else if (topicBean.getLevel().equals("5")) {
                iv_energy.setImageResource(R.mipmap.grade_five);
            } else if (topicBean.getLevel().equals("6")) {
                iv_energy.setImageResource(R.mipmap.grade_six);
            } else if (topicBean.getLevel().equals("7")) {
                iv_energy.setImageResource(R.mipmap.grade_seven);
            } else if (topicBean.getLevel().equals("8")) {
                iv_energy.setImageResource(R.mipmap.grade_eight);
            } else if (topicBean.getLevel().equals("9")) {
                iv_energy.setImageResource(R.mipmap.grade_nine);
            }
        }
        //说说类型为图文
        if (topicBean.getWorks_type() == 0) {
            // Type 0 is the image-and-text post. The branch starts by assuming a single image and
            // hides the grid and the video containers.
            rv_nine_list_view.setVisibility(GONE);
            fl_single_image.setVisibility(VISIBLE);
            rl_video.setVisibility(GONE);
            //单张图片
            if (topicBean.getImgUrlList().size() == 1) {
                // Exactly one image goes to the single ImageView with 6-pixel rounded corners, and
                // one placeholder covers loading, a null URL and a failed load.
                Glide.with(context)
                        .load(topicBean.getImgUrlList().get(0).getUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(6)).placeholder(R.mipmap.place_book_image).fallback(R.mipmap.place_book_image)
                                .error(R.mipmap.place_book_image))
                        .into(iv_single_image);
            } else {
                //九宫格
                rv_nine_list_view.setVisibility(VISIBLE);
                // Any other count, zero included, switches to the nine-grid; an empty list still
                // sets the adapter and passes that empty list on.
                fl_single_image.setVisibility(GONE);
                rl_video.setVisibility(GONE);
                // mAdapter is a field initializer, so it is already assigned when setInformation
                // runs, even though it is declared further down.
                rv_nine_list_view.setAdapter(mAdapter);
                rv_nine_list_view.setImagesData( topicBean.getImgUrlList());
            }
        } else {
            // Any nonzero type is treated as video, so only the cover container shows. The list
            // must have a first entry, because get(0) is called.
            rv_nine_list_view.setVisibility(GONE);
            fl_single_image.setVisibility(GONE);
            rl_video.setVisibility(VISIBLE);
            // The cover URL is the first entry's URL with a fixed query suffix appended, and it
            // gets the same rounding and placeholder as the single image.
            Glide.with(context)
                    .load(topicBean.getImgUrlList().get(0).getUrl()+"?vframe/jpg/offset/1")
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(6)).placeholder(R.mipmap.place_book_image).fallback(R.mipmap.place_book_image)
                            .error(R.mipmap.place_book_image))
                    .into(iv_video_cover);
        }

    }

    /**
     * 九宫格图片适配器
     */
    private NineGridImageViewAdapter<GroundChildBean> mAdapter = new NineGridImageViewAdapter<GroundChildBean>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, GroundChildBean s) {
            // Each grid cell loads its bean's URL with the shared placeholder, but without rounded
            // corners.
            Glide.with(context)
                    .load(s.getUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.place_book_image).fallback(R.mipmap.place_book_image)
                            .error(R.mipmap.place_book_image))
                    .into(imageView);

        }

        @Override
        protected ImageView generateImageView(Context context) {
            return super.generateImageView(context);
        }

        // Taps on grid images get an empty handler, so they do nothing on this card.
        @Override
        protected void onItemImageClick(Context context, ImageView imageView, int index, List<GroundChildBean> list) {
        }
    };
}
