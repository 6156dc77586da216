/*
 * Declares the operations that the mine screens' presenters call on a model, spanning account
 * security, profile editing, follows and blacklists, published and collected content, wallet,
 * coins and payments. Every method is generic in T, returns void and takes a NetCallBack<T> as its
 * last parameter, so results and failures reach the caller only through that callback, never
 * through a return value. Listing calls take a page number, and most of them also take a size.
 * Only some calls also take an explicit token string. An implementation therefore has to supply
 * credentials on its own for the calls that lack one.
 */
package com.obmetra.compet.ui.mine.mvp.model;

import android.os.Bundle;

import com.obmetra.compet.utils.networkutils.NetCallBack;

/**
 * T is bound at each call site by the NetCallBack<T> the caller passes, not by the interface.
 * Nothing here ties a method to one response type, so the caller must pick the T that matches the
 * data it expects for that call. The two postContestReport overloads differ only in their
 * parameter lists. The four-string form takes a prebuilt json body plus a token. The
 * seven-parameter form takes name, phone, email, comment and materials as separate strings and has
 * no token. Most identifiers and flags, such as type, showAll, show and payType, are passed as
 * strings or ints with no range declared here, so an implementation must check them itself.
 * resetBindVerify alone also accepts an Android Bundle alongside its string arguments.
 */
public interface IModel {

    //设置（换号，验证密码）
    <T> void resetBindVerify(String resetCode,
                             String tel,
                             String code,
                             Bundle bundle,
                             String ext,
                             NetCallBack<T> netCallBack);

    //设置 获取验证码
    <T> void resetBindGetVerifyCode(String fromCode, String tel, String ext, NetCallBack<T> netCallBack);

    //设置 注销账号
    <T> void cancelAccount(NetCallBack<T> netCallBack);

    //设置 验证密码
    <T> void getPasswordVerify(String password, NetCallBack<T> netCallBack);

    //设置  撤销注销密码
    <T> void undoCancelAccount(NetCallBack<T> netCallBack);

    //修改用户信息
    <T> void saveUserInfo(String key, String value, NetCallBack<T> netCallBack);

    //首页 编辑个人信息
    <T> void centerCompleteUserInfo(String realName,
                                    String sex,
                                    String role,
                                    String school,
                                    String major,
                                    String signature,
                                    String avatarPath,
                                    NetCallBack<T> netCallBack);

    //设置——黑名单
    <T> void joinOrRemoveBlackList(String token, String type, String userId, NetCallBack<T> netCallBack);

    //设置——黑名单列表
    <T> void getBlackList(String token, int page, int size, NetCallBack<T> netCallBack);

    //获取用户的安全中心状态
    <T> void getSecurityCenterStatus(NetCallBack<T> netCallBack);

    //绑定/换绑 支付宝账号
    <T> void bindAlipay(String alipay, String alipayName, NetCallBack<T> netCallBack);

    //解绑支付宝账号
    <T> void unBindAlipay(NetCallBack<T> netCallBack);

    //实名认证
    <T> void goAuthentication(String fromCode,String account,String messageCode,NetCallBack<T> netCallBack);

    //我的 收藏信息 收藏的竞赛
    <T> void getMyCollectQuestion(String token,int page,NetCallBack<T> netCallBack);

    //我的 我的收藏详情————所有的动作
    <T> void getMyCollectQuestionDetail(String token, int page, String id, NetCallBack<T> netCallBack);

    //我的 发布信息  发布的竞赛
    <T> void getMyPublishCompete(int page,int size,String userId,NetCallBack<T> netCallBack);

    //我的 发布信息 发布的声动
    <T> void getMyPublishActive(int page,int size,String userId,NetCallBack<T> netCallBack);

    //我的 发布信息 发布的话题
    <T> void getMyPublishTopic(int page, int size, String userId, String showAll, NetCallBack<T> netCallBack);

    //删除话题
    <T> void deleteTopic(String topicId, NetCallBack<T> netCallBack);

    //对此话题不感兴趣
    <T> void uninterestedTopic(String topicId, NetCallBack<T> netCallBack);

    //获取 教育经历信息
    <T> void getEducation( NetCallBack<T> netCallBack);

    //获取 荣誉信息
    <T> void getHonor( NetCallBack<T> netCallBack);

    //新增/编辑 教育经历
    <T> void editEducation(String beginDate,String degree,String eduId , String endDate, String major,String schoolId,String schoolName, NetCallBack<T> netCallBack);

    //新增/编辑 荣誉信息
    <T> void editHonor(String contestLevel,String contestName,String honorId,String imgUrl,String ranking,NetCallBack<T> netCallBack);

    //删除荣誉证书
    <T> void deleteHonor(String honorId, NetCallBack<T> netCallBack);

    //删除教育经历
    <T> void deleteEducation(String eduId, NetCallBack<T> netCallBack);

    //获取任务列表-钱包
    <T> void getMyWallet(NetCallBack<T> netCallBack);

    //发布ta 或者 声动
    <T> void postContestReport(String contestId, String json,String token,NetCallBack<T> netCallBack);

    //发布ta 或者 声动（带附加参数）
    <T> void postContestReport(String contestId, String name, String phone, String email, String comment, String materials, NetCallBack<T> netCallBack);

    //风格标签列表
    <T> void getInterestLabelList(String token, NetCallBack<T> netCallBack);

    //保存风格标签
    <T> void saveInterestLabel(String json, String token, NetCallBack<T> netCallBack);

    //钱包充值
    <T> void rechargeWallet(String payFee,NetCallBack<T> netCallBack);

    //找人
    <T> void findNewFriend(int page,NetCallBack<T> netCallBack);

    //获取最新版本号和软件说明
    <T> void versionUpdate(String type, String version, NetCallBack<T> netCallBack);

    //阿里云获取配置信息
    <T> void getAesKey(NetCallBack<T> netCallBack);

    // 竞赛详情 查询别人参加的竞赛
    <T> void getOtherApplyCompete(int page, int size, String userId, NetCallBack<T> netCallBack);

    //竞赛详情 查询别人举办的声动
    <T> void getOtherApplyActive(int page, int size, String userId, NetCallBack<T> netCallBack);

    //获取用户资料
    <T> void getUserInfo(String version, NetCallBack<T> netCallBack);

    <T> void getOtherUserInfo(String userId, NetCallBack<T> netCallBack);

    <T> void getMyCertificateList(String version, NetCallBack<T> netCallBack);

    <T> void getMyApplyActive(String type, int page, int size, NetCallBack<T> netCallBack);

    <T> void getMyApplyCompete(String type, int page, int size, NetCallBack<T> netCallBack);

    //要求达人
    <T> void goCareUser(String userId, NetCallBack<T> netCallBack);

    //取消关注
    <T> void cancelCareUser(String userId, NetCallBack<T> netCallBack);

    //查询关注的人的列表
    <T> void getCarePeopleList(int page, int size, String userId, NetCallBack<T> netCallBack);

    //查询粉丝列表
    <T> void getFansList(int page, int size, String userId, NetCallBack<T> netCallBack);

    //ta的点赞数据 瞬间
    <T> void getMyLikeMomentData(int page, String token, NetCallBack<T> netCallBack);

    //点赞
    <T> void goLike(String likeType, String courseId, String token, NetCallBack<T> netCallBack);

    //点赞话题（话题专用的）
    <T> void goTopicLike(int type, String targetId, NetCallBack<T> netCallBack);

    //获取赠送水印封面
    <T> void getCutScreenCount(String data, String token, NetCallBack<T> netCallBack);

    //保存人物封面图
    <T> void saveCutScreen(String data, String token, NetCallBack<T> netCallBack);

    //获取七牛token
    <T> void getQiNiuToken(String type, NetCallBack<T> netCallBack);

    //上传视频信息
    <T> void saveVideo(String data, String token, NetCallBack<T> netCallBack);

    //视频复制链接
    <T> void getVideoInfo(String url,NetCallBack<T> netCallBack) ;

    //作品点赞加金币
    <T> void workInsertCoin(String id,int coinAmount,String type,NetCallBack<T> netCallBack) ;

    //获取达人预约列表
    <T> void getMyTeacher(int page, String uid,String token,NetCallBack<T> netCallBack);

    //获取达人预约列表----我个人提问的问题列表
    <T> void getMyLearnQuestion(String token,int page,String userId,NetCallBack<T> netCallBack);

    //获取 我的竞赛列表
    <T> void getMyCareCompete(int page, int size, String userId, NetCallBack<T> netCallBack);

    //获取我关注的活动
    <T> void getMyCareActive(int page, int size, String userId, NetCallBack<T> netCallBack);

    //海报分享成功调这个接口
    <T> void addBackgroundShareCount(String topicId,NetCallBack<T> netCallBack);

    //问题反馈
    <T> void postFeedback(String content, String type, String tel, String imgArray, String videoArray, NetCallBack<T> netCallBack);

    //获取 意见反馈列表
    <T> void getFeedBackList( NetCallBack<T> netCallBack);

    //购买课程
    <T> void getBuyLessons(String relation,int limit,String userId,String token,NetCallBack<T> netCallBack);

    //获取我的课程
    <T> void myLessonOrder(String type,int page,int size,String token,NetCallBack<T> netCallBack);

    //我的等级 AI调整 记录
     <T> void aiChangeRecord(NetCallBack<T> callBack);

    //我的等级 AI调整 详情
    <T> void aiEquityChange(NetCallBack<T> callBack);

    //优惠券列表
    <T> void discountCouponList(String courseId, String token, NetCallBack<T> callBack);

    //优惠券兑用
    <T> void discountConversion(String code, String token, NetCallBack<T> callBack);

    //获取任务列表-钱包
    <T> void walletDetail(int page, int size, NetCallBack<T> callBack);

    //提现列表
    <T> void withdrawWallet(String amount, NetCallBack<T> callBack);


    //我的 收藏信息 收藏的文章
    <T> void myCollectArticle(int page, int size, String userId, NetCallBack<T> netCallBack);

    //我的 发布信息 发布的文章
    <T> void myPublishArticle(int page, int size, String userId, NetCallBack<T> netCallBack);

    //我的 发布信息 发布的问题
    <T> void myPublishQuestion(int page, int size, String userId, NetCallBack<T> netCallBack);

    //我的 收藏信息 收藏的问题
    <T> void myCollectQuestion(int page, int size, String userId, NetCallBack<T> netCallBack);

    //设置 验证验证码
    <T> void getVerifyCode(String fromCode,String account,NetCallBack<T> netCallBack);

    <T> void setContestShow(int isContestShow,NetCallBack<T> netCallBack);

    //设置 设置
    <T> void setSettingShow(int index,int show,NetCallBack<T> netCallBack);

    //获取七牛视频token
    <T> void getVideoQiNiuToken(String type,NetCallBack<T> netCallBack);

    //小程序支付
    <T> void payWXOrder(String orderId, String token, NetCallBack<T> netCallBack);

    //支付宝支付
     <T> void payAliOrder(String orderId, String token, NetCallBack<T> netCallBack);

    //充值记录
     <T> void getMyCoin( NetCallBack<T> netCallBack);

    //兑换
     <T> void coinCreateOrder(String orderJson, NetCallBack<T> netCallBack);

     //兑换成余额
    <T> void coinPayOrder(String payType, String payId, NetCallBack<T> netCallBack);

    //获取充值使用记录
    <T> void getCoinUseRecord(int page, int size, NetCallBack<T> netCallBack);

}
