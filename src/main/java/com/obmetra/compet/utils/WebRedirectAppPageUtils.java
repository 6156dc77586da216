/*
 * Turns a link received from in-app web content into navigation: either to a native screen, to the
 * system's handler for the URL, or back to the caller when the link is an ordinary web page.
 * jumpToOutActivity is the entry point. It sorts the URL by marker substrings and scheme, and
 * hands app-page links to jumpToAPPActivity. That method reads the query parameters once,
 * defaulting most of them to empty strings. It then picks a target screen from the numeric "type"
 * code, and for type 43 also from "jump_type" and "group". No state is kept between calls; the
 * signed-in user's id is read from LoginUtil on demand.
 */
package com.obmetra.compet.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.college.activity.DiscountActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankDetailActivity;
import com.obmetra.compet.ui.community.activity.LessonExcelActivity;
import com.obmetra.compet.ui.community.activity.LiveActivity;
import com.obmetra.compet.ui.community.activity.StudyActivity;
import com.obmetra.compet.ui.community.activity.TopicDetailActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.home.activity.ActiveActivity;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.activity.ApplyHelpOrganizationActivity;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.activity.BookActivity;
import com.obmetra.compet.ui.home.activity.CertificateVerifyOneActivity;
import com.obmetra.compet.ui.home.activity.CommunityActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.CompetitionActivity;
import com.obmetra.compet.ui.home.activity.DocumentDownloadActivity;
import com.obmetra.compet.ui.home.activity.GradeSearchActivity;
import com.obmetra.compet.ui.home.activity.H5IndustryDetailActivity;
import com.obmetra.compet.ui.home.activity.H5VajraDetailActivity;
import com.obmetra.compet.ui.home.activity.HotSearchActivity;
import com.obmetra.compet.ui.home.activity.JoinGroupActivity;
import com.obmetra.compet.ui.home.activity.LessonActivity;
import com.obmetra.compet.ui.home.activity.NeccsGradeSearchActivity;
import com.obmetra.compet.ui.home.activity.NoticeAndNewsActivity;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.home.activity.TakeTestActivity;
import com.obmetra.compet.ui.home.activity.TopicPageActivity;
import com.obmetra.compet.ui.home.activity.TourActivity;
import com.obmetra.compet.ui.message.activity.MessageActivity;
import com.obmetra.compet.ui.mine.activity.FansActivity;
import com.obmetra.compet.ui.mine.activity.MyApplyActivity;
import com.obmetra.compet.ui.mine.activity.MyCareActivity;
import com.obmetra.compet.ui.mine.activity.MyCollectionActivity;
import com.obmetra.compet.ui.mine.activity.MyLikeActivity;
import com.obmetra.compet.ui.mine.activity.MyOrderActivity;
import com.obmetra.compet.ui.mine.activity.MyPublishActivity;
import com.obmetra.compet.ui.mine.activity.MyWalletActivity;
import com.obmetra.compet.ui.news.activity.HomeNewsActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

/**
 * Has no fields or instance state; all behaviour is in the two static methods, so callers never
 * create an instance.
 */
public class WebRedirectAppPageUtils {

    /**
     * mContext starts every screen. activity is used only by the type 41 branch, which finishes
     * it, so callers may pass null when that type cannot occur. Extras are added under the key
     * names each target screen expects, and these names differ from screen to screen.
     */
    public static void jumpToAPPActivity(Context mContext,Activity activity,String url) {

        // Every value used below comes from this map; the code reads nothing else from the URL.
        Map<String, String> paramMap = StringUtils.urlSplit(url);
        // type is the only parameter with no empty-string default, so an absent type stays null
        // and is handled by the check further down.
        String type = paramMap.get("type");
        String intent_ces;
        // ces, id, group and jump_type all fall back to "" when their key is missing, which keeps
        // the later equals calls on group and jump_type from throwing on links that omit them.
        if (paramMap.containsKey("ces")) {
            intent_ces = paramMap.get("ces");
        }else {
            intent_ces = "";
        }

        String resId;
        if (paramMap.containsKey("id")) {
            resId = paramMap.get("id");
        }else {
            resId = "";
        }

        String group;
        if (paramMap.containsKey("group")) {
            group = paramMap.get("group");
        }else {
            group = "";
        }

        String jump_type;
        if (paramMap.containsKey("jump_type")) {
            jump_type = paramMap.get("jump_type");
        }else {
            jump_type = "";
        }

        // Of all the parameters, only h5_url is run through URLDecoder here, using the GBK
        // charset; link_url and share_url are passed on exactly as the map holds them.
        String h5_url = "";
        if (paramMap.containsKey("h5_url")) {
            try {
                // If GBK is unsupported, the catch below leaves h5_url as "". A malformed percent
                // escape makes URLDecoder throw IllegalArgumentException, which this catch does
                // not handle, so it reaches the caller.
                h5_url = URLDecoder.decode(paramMap.get("h5_url"), "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }else {
            h5_url = "";
        }

        // Used only by the type 43 / group 16 branch, where it becomes the topic page's intent_url
        // extra.
        String link_url = "";
        if (paramMap.containsKey("link_url")) {
            link_url = paramMap.get("link_url");
        }else {
            link_url = "";
        }

        // Also used only by type 43 / group 16, where it is sent under the extra key
        // intent_h5_url, not under a share key.
        String shareUrl = "";
        if (paramMap.containsKey("share_url")) {
            shareUrl = paramMap.get("share_url");
        }else {
            shareUrl = "";
        }

        // A link without a type shows a centred toast and opens nothing, so the branches below can
        // call type.equals safely.
        if (type == null) {
            ToastsUtils.toastCenter(mContext, "Type为null");
            return;
        }

        // Codes are compared as exact strings, so "01" or " 1" match nothing. A type not listed
        // here, such as "57", falls off the end of the chain and the method returns without a
        // toast or any navigation.
        if (type.equals("1")) {       //竞赛详情
            Intent intent = new Intent(mContext, CompeteDetailActivity.class);
            intent.putExtra("c_id",resId);
            intent.putExtra("intent_ces",intent_ces);
            mContext.startActivity(intent);

        }else if (type.equals("2")) { //活动详情
            Intent intent = new Intent(mContext, ActiveDetailActivity.class);
            intent.putExtra("a_id",resId);
            intent.putExtra("intent_ces",intent_ces);
            mContext.startActivity(intent);

        }else if (type.equals("3")) { //微课详情
            // The course id is stored through LoginUtil before the screen starts instead of
            // travelling as an extra, so CollegeLessonDetailActivity gets only intent_ces from
            // this intent.
            LoginUtil.setCourseId(resId);
            Intent intent = new Intent(mContext, CollegeLessonDetailActivity.class);
            intent.putExtra("intent_ces",intent_ces);
            mContext.startActivity(intent);

        }else if (type.equals("4")) { //题库详情
            Intent intent = new Intent(mContext, QuestionBankDetailActivity.class);
            intent.putExtra("intent_questionId",resId);
            intent.putExtra("intent_ces",intent_ces);
            mContext.startActivity(intent);

        }else if (type.equals("5")) { //文章详情
            Intent intent = new Intent(mContext, ArticleDetailActivity.class);
            intent.putExtra("journal_id",resId);
            mContext.startActivity(intent);

        }else if (type.equals("6")) { //问答详情
            Intent intent = new Intent(mContext, QuestionDetailActivity.class);
            intent.putExtra("thread_id",resId);
            mContext.startActivity(intent);

        }else if (type.equals("7")) { //教材详情
            Intent intent = new Intent(mContext, CollegeBookDetailActivity.class);
            intent.putExtra("intent_goodsId",resId);
            intent.putExtra("intent_ces",intent_ces);
            mContext.startActivity(intent);

        }else if (type.equals("8")) { //我的教材订单列表
            // Types 8, 9 and 10 build the same intents as types 18, 19 and 20, so the same order
            // list can be reached through either code.
            Intent intent = new Intent(mContext, MyOrderActivity.class);
            intent.putExtra("intent_source","bookOrder");
            mContext.startActivity(intent);

        }else if (type.equals("9")) { //我的微课订单列表
            Intent intent = new Intent(mContext, MyOrderActivity.class);
            intent.putExtra("intent_source","lessonOrder");
            mContext.startActivity(intent);

        }else if (type.equals("10")) { //我的题库订单列表
            Intent intent = new Intent(mContext, MyOrderActivity.class);
            intent.putExtra("intent_source","questionOrder");
            mContext.startActivity(intent);

        }else if (type.equals("11")) { //找竞赛
            Intent intent = new Intent(mContext, CompetitionActivity.class);
            mContext.startActivity(intent);

        }else if (type.equals("12")) { //找活动
            Intent intent = new Intent(mContext, ActiveActivity.class);
            mContext.startActivity(intent);

        }else if (type.equals("13")) { //找微课
            Intent intent = new Intent(mContext, LessonActivity.class);
            mContext.startActivity(intent);

        }else if (type.equals("14")) { //找题库
            Intent intent = new Intent(mContext, QuestionBankActivity.class);
            mContext.startActivity(intent);

        }else if (type.equals("15")) { //找问答
            // Here intent_source is put as an int (1 for questions, 0 for articles), while most
            // other branches put it as a String, so CommunityActivity must read it with an int
            // getter.
            Intent intent = new Intent(mContext, CommunityActivity.class);
            intent.putExtra("intent_source",1);
            mContext.startActivity(intent);

        }else if (type.equals("16")) { //找文章
            Intent intent = new Intent(mContext, CommunityActivity.class);
            intent.putExtra("intent_source",0);
            mContext.startActivity(intent);

        }else if (type.equals("17")) { //找教材
            Intent intent = new Intent(mContext, BookActivity.class);
            mContext.startActivity(intent);

        }else if (type.equals("18")) { //我的教材订单列表
            Intent intent = new Intent(mContext, MyOrderActivity.class);
            intent.putExtra("intent_source","bookOrder");
            mContext.startActivity(intent);

        }else if (type.equals("19")) { //我的微课订单列表
            Intent intent = new Intent(mContext, MyOrderActivity.class);
            intent.putExtra("intent_source","lessonOrder");
            mContext.startActivity(intent);

        }else if (type.equals("20")) { //我的题库订单列表
            Intent intent = new Intent(mContext, MyOrderActivity.class);
            intent.putExtra("intent_source","questionOrder");
            mContext.startActivity(intent);

        }else if (type.equals("21")) { //我的发布-我的征集
            Intent intent = new Intent(mContext, MyPublishActivity.class);
            // The "my" pages (types 21 to 37 and 44) ignore the link's id parameter and always
            // target the signed-in user, taken from LoginUtil at the time of the click.
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source","video");
            mContext.startActivity(intent);

        }else if (type.equals("22")) { //我的发布-我的竞赛
            Intent intent = new Intent(mContext, MyPublishActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source","compete");
            mContext.startActivity(intent);

        }else if (type.equals("23")) { //我的发布-我的活动
            Intent intent = new Intent(mContext, MyPublishActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source","active");
            mContext.startActivity(intent);

        }else if (type.equals("24")) { //我的发布-我的问答
            Intent intent = new Intent(mContext, MyPublishActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source","question");
            mContext.startActivity(intent);

        }else if (type.equals("25")) { //我的发布-我的文章
            Intent intent = new Intent(mContext, MyPublishActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source","article");
            mContext.startActivity(intent);

        }else if (type.equals("26")) { //我的关注
            Intent intent = new Intent(mContext, MyCareActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            // For this screen the intent_source extra carries a display label rather than a short
            // code such as "compete" or "article".
            intent.putExtra("intent_source","我的关注");
            mContext.startActivity(intent);

        }else if (type.equals("27")) { //我的粉丝
            Intent intent = new Intent(mContext, FansActivity.class);
            // FansActivity takes the user id under the key user_id, not otherId like the
            // neighbouring "my" pages.
            intent.putExtra("user_id", LoginUtil.getUserId());
            mContext.startActivity(intent);

        }else if (type.equals("28")) { //我的报名-我的竞赛
            Intent intent = new Intent(mContext, MyApplyActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source","compete");
            mContext.startActivity(intent);

        }else if (type.equals("29")) { //我的报名-我的活动
            Intent intent = new Intent(mContext, MyApplyActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source","active");
            mContext.startActivity(intent);

        }else if (type.equals("30")) { //我的报名-我的微课
            Intent intent = new Intent(mContext, MyApplyActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source","lesson");
            mContext.startActivity(intent);

        }else if (type.equals("31")) { //我的报名-我的题库
            Intent intent = new Intent(mContext, MyApplyActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source","questionBank");
            mContext.startActivity(intent);

        }else if (type.equals("32")) { //我的收藏-我的竞赛
            Intent intent = new Intent(mContext, MyCollectionActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source","compete");
            mContext.startActivity(intent);

        }else if (type.equals("33")) { //我的收藏-我的活动
            Intent intent = new Intent(mContext, MyCollectionActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source","active");
            mContext.startActivity(intent);

        }else if (type.equals("34")) { //我的收藏-我的文章
            Intent intent = new Intent(mContext, MyCollectionActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source","article");
            mContext.startActivity(intent);

        }else if (type.equals("35")) { //我的收藏-我的问答
            Intent intent = new Intent(mContext, MyCollectionActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source","question");
            mContext.startActivity(intent);

        }else if (type.equals("36")) { //我的收藏-我的题库
            Intent intent = new Intent(mContext, MyCollectionActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source","questionBank");
            mContext.startActivity(intent);

        }else if (type.equals("37")) { //我的收藏-我的教材
            Intent intent = new Intent(mContext, MyCollectionActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source","book");
            mContext.startActivity(intent);

        }else if (type.equals("38")) { //我的点赞
            Intent intent = new Intent(mContext, MyLikeActivity.class);
            mContext.startActivity(intent);

        }else if (type.equals("39")) { //我的钱包
            Intent intent = new Intent(mContext, MyWalletActivity.class);
            mContext.startActivity(intent);

        }else if (type.equals("40")) { //微课优惠券
            Intent intent = new Intent(mContext, DiscountActivity.class);
            // Opens the coupon list with no preselected course (empty id) and status code 1;
            // neither value comes from the link.
            intent.putExtra("intent_defaultCourseId","");
            intent.putExtra("intent_statusCode",1);
            mContext.startActivity(intent);

        }else if (type.equals("41")) { //跳转社区后台管理端
            // Only this branch finishes the calling activity after starting MainActivity with the
            // community-background source. A null activity here throws a NullPointerException, but
            // only after MainActivity has already been started.
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("intent_source","jumpCommunityBackground");
            mContext.startActivity(intent);
            activity.finish();

        }else if (type.equals("42")) { //消息中心
            Intent intent = new Intent(mContext, MessageActivity.class);
            mContext.startActivity(intent);

        }else if (type.equals("43")) { //金刚区板块

            // jump_type "1" opens an H5 screen with the decoded h5_url; "2" selects a native
            // screen by group. Any other value, including the "" default, does nothing and shows
            // no toast.
            if (jump_type.equals("1")) { //h5
                Intent intent = new Intent(mContext, H5VajraDetailActivity.class);
                intent.putExtra("intent_h5_url",h5_url);
                mContext.startActivity(intent);

            } else if (jump_type.equals("2")) { //app原生
                // Groups 11 and 17 to 19, and any group not listed, reach the final else and get
                // the same "coming soon" toast as group 3.
                if (group.equals("2")) {         //竞赛热度榜
                    Intent intent = new Intent(mContext, HotSearchActivity.class);
                    // Position 0 is fixed here, so HotSearchActivity always opens on its first tab
                    // from this link.
                    intent.putExtra("intent_position",0);
                    mContext.startActivity(intent);

                } else if (group.equals("3")) {  //全国分值线

                    // Group 3 is named in the chain but only shows the toast; the national score
                    // line screen is opened by type 56 instead.
                    ToastsUtils.toastCenter(mContext, "敬请期待，努力研发ing");

                } else if (group.equals("4")) {  //分值线查询
                    Intent intent = new Intent(mContext, GradeSearchActivity.class);
                    mContext.startActivity(intent);

                } else if (group.equals("5")) {  //文件下载
                    Intent intent = new Intent(mContext, DocumentDownloadActivity.class);
                    mContext.startActivity(intent);

                } else if (group.equals("6")) {  //证书验证
                    Intent intent = new Intent(mContext, CertificateVerifyOneActivity.class);
                    mContext.startActivity(intent);

                } else if (group.equals("7")) {  //话题详情
                    Intent intent = new Intent(mContext, TopicDetailActivity.class);
                    // Builds the same intent as type 45, so a topic can be reached either as type
                    // 43 with group 7 or directly as type 45.
                    intent.putExtra("intent_topic_id", resId);
                    mContext.startActivity(intent);

                } else if (group.equals("8")) {  //微课推荐
                    Intent intent = new Intent(mContext, LessonExcelActivity.class);
                    mContext.startActivity(intent);

                } else if (group.equals("9")) {  //全部竞赛
                    Intent intent = new Intent(mContext, CompetitionActivity.class);
                    // Unlike type 11, which opens CompetitionActivity with no extras, this path
                    // also passes a title; type 12 and group 15 differ from each other in the same
                    // way.
                    intent.putExtra("intent_title", "找竞赛");
                    mContext.startActivity(intent);

                } else if (group.equals("10")) { //加入群组
                    Intent intent = new Intent(mContext, JoinGroupActivity.class);
                    mContext.startActivity(intent);

                } else if (group.equals("12")) { //直播
                    Intent intent = new Intent(mContext, LiveActivity.class);
                    mContext.startActivity(intent);

                } else if (group.equals("13")) { //模拟测试
                    Intent intent = new Intent(mContext, TakeTestActivity.class);
                    mContext.startActivity(intent);

                } else if (group.equals("14")) { //社区游
                    Intent intent = new Intent(mContext, TourActivity.class);
                    mContext.startActivity(intent);

                } else if (group.equals("15")) { //全部活动
                    Intent intent = new Intent(mContext, ActiveActivity.class);
                    intent.putExtra("intent_title", "找活动");
                    mContext.startActivity(intent);

                } else if (group.equals("16")) { //话题页面
                    // The page URL goes in intent_url and the raw share_url goes in intent_h5_url;
                    // neither is decoded, unlike h5_url in the group-less H5 branch.
                    Intent intent = new Intent(mContext, TopicPageActivity.class);
                    intent.putExtra("intent_url", link_url);
                    intent.putExtra("intent_h5_url", shareUrl);
                    mContext.startActivity(intent);

                }else if (group.equals("20")) {  //学习中心
                    Intent intent = new Intent(mContext, StudyActivity.class);
                    mContext.startActivity(intent);

                } else {

                    // Catch-all for unhandled groups under jump_type "2". For example, group "11"
                    // lands here and shows the toast instead of opening a screen.
                    ToastsUtils.toastCenter(mContext, "敬请期待，努力研发ing");

                }
            }
        }else if (type.equals("44")) {  //我的发布-我的话题
            Intent intent = new Intent(mContext, MyPublishActivity.class);
            intent.putExtra("otherId", LoginUtil.getUserId());
            intent.putExtra("intent_source","topic");
            mContext.startActivity(intent);

        }else if (type.equals("45")) {  //话题详情
            Intent intent = new Intent(mContext, TopicDetailActivity.class);
            intent.putExtra("intent_topic_id", resId);
            mContext.startActivity(intent);

        }else if (type.equals("46")) {  //社区游
            Intent intent = new Intent(mContext, TourActivity.class);
            mContext.startActivity(intent);

        }else if (type.equals("47")) {  //新闻详情
            // A news link with no usable id, meaning null, empty or "0", returns without opening
            // anything or showing a toast. For example, type=47 with id=0 does nothing.
            if (null == resId || resId.isEmpty() || "0".equals(resId)) {
                return;
            }
            Intent intent = new Intent(mContext, HomeNewsActivity.class);
            intent.putExtra("intent_news_id",resId);
            mContext.startActivity(intent);

        }else if (type.equals("48")) {  //竞赛更多推荐(热门行业页)
            // Types 48 and 49 open the same industry screen and differ only in the intent_source
            // value, "seeMore" or "connection".
            Intent intent = new Intent(mContext, H5IndustryDetailActivity.class);
            intent.putExtra("intent_source","seeMore");
            mContext.startActivity(intent);

        }else if (type.equals("49")) {  //必备人脉(热门行业页)
            Intent intent = new Intent(mContext, H5IndustryDetailActivity.class);
            intent.putExtra("intent_source","connection");
            mContext.startActivity(intent);

        }else if (type.equals("50")) {  //文件下载（notice）
            // Type 52 builds the same intent as type 50, and type 53 the same as type 51. The
            // notice id uses intent_notice_id, while the news id uses intent_news_id.
            Intent intent = new Intent(mContext, NoticeAndNewsActivity.class);
            intent.putExtra("intent_source","notice");
            intent.putExtra("intent_notice_id",resId);
            mContext.startActivity(intent);

        }else if (type.equals("51")) {  //赛事动态（news）
            Intent intent = new Intent(mContext, NoticeAndNewsActivity.class);
            intent.putExtra("intent_source","news");
            intent.putExtra("intent_news_id",resId);
            mContext.startActivity(intent);

        }else if (type.equals("52")) {  //赛事详情-文件下载（notice）
            Intent intent = new Intent(mContext, NoticeAndNewsActivity.class);
            intent.putExtra("intent_source","notice");
            intent.putExtra("intent_notice_id",resId);
            mContext.startActivity(intent);

        }else if (type.equals("53")) {  //赛事详情-赛事动态（news）
            Intent intent = new Intent(mContext, NoticeAndNewsActivity.class);
            intent.putExtra("intent_source","news");
            intent.putExtra("intent_news_id",resId);
            mContext.startActivity(intent);
        }else if (type.equals("54")) {  //赛事支持帮帮团点赞
            // Types 54 and 55 send the link's id as intent_support_cid, with intent_source
            // "compete" or "active" telling the screen which kind of item it belongs to.
            Intent intent = new Intent(mContext, ApplyHelpOrganizationActivity.class);
            intent.putExtra("intent_support_cid",resId);
            intent.putExtra("intent_source","compete");
            mContext.startActivity(intent);
        }else if (type.equals("55")) {  //活动支持帮帮团点赞
            Intent intent = new Intent(mContext, ApplyHelpOrganizationActivity.class);
            intent.putExtra("intent_support_cid",resId);
            intent.putExtra("intent_source","active");
            mContext.startActivity(intent);
        }else if (type.equals("56")) {  //全国分值线
            // Last code handled. Any other type value leaves the chain without a match, so nothing
            // happens for it.
            Intent intent = new Intent(mContext, NeccsGradeSearchActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * 处理h5中的跳转：外部页面交给系统打开，app页面交给jumpToAPPActivity，普通http(s)网页返回false
     */
    public static boolean jumpToOutActivity(Context context,Activity activity, String url){

        // url must not be null, since contains is called on it first. The outside-page marker is
        // tested before the app-page marker, so a URL holding both substrings is handed to the
        // system viewer.
        if (url.contains("redirect_outside_page/index")){
            // This call is outside the try below, so if no installed app can handle the URL, the
            // ActivityNotFoundException reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }else if (url.contains("redirect_app_page/index")){

            // Passes the whole URL on; jumpToAPPActivity reads its query parameters itself. The
            // result is true even when the type matches no screen and nothing opens.
            jumpToAPPActivity(context,activity,url);
            return true;
        }else {
            // Only URLs without either marker get here; the scheme check below decides whether
            // they are handled or handed back.
            try {
                if(url.startsWith("http://") || url.startsWith("https://"))
                    return false;

                // Other schemes, such as tel: or mailto:, are given to whatever app the system
                // resolves for ACTION_VIEW.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }catch (Exception e)
            {
                // Any exception from starting the viewer, for example when no app handles the
                // scheme, is swallowed and still reported as handled (true), so the caller does
                // not try to load that URL itself.
                return true;
            }
        }
    }

}
