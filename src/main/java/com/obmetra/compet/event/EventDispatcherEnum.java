/*
 * Integer codes for event messages, counted up from a base of 1000, so the first code is 1001.
 */
package com.obmetra.compet.event;

public class EventDispatcherEnum {
    public static final int UI_EVENT_BEGIN = 1000;
    //获取留言未读信息接口请求完毕
    public static final int UI_EVENT_GET_UNREAD_MESSAGE_FINISH = UI_EVENT_BEGIN+1;
    //获取留言dismiss信息,用来隐藏"保研"Tab的红点. 只有"个人页面"收集到未读消息的情况下,才通过此通知隐藏
    public static final int UI_EVENT_GET_DISMISS_MSG_RED_DOT = UI_EVENT_BEGIN+2;
}
