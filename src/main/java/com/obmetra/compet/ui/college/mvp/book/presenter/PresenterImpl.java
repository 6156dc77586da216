/*
 * Turns the JSON replies of the college book-store requests into beans and hands them to one view.
 * Each public method passes its arguments to the IModel method of the same name together with a
 * new NetCallBack. On success that callback logs the body, parses it with org.json or Gson, reads
 * the status code, builds beans only for that request's success code (0 for some requests, 200 for
 * others) and calls an IView method; on error it passes the error text to iView.getError. The only
 * shared state is the view and model pair set in the constructor. The private helpers at the end
 * turn express-fee and shipment fields into plain values whether they arrive as numbers, strings
 * or nested JSON.
 */
package com.obmetra.compet.ui.college.mvp.book.presenter;

import com.google.gson.Gson;
import com.obmetra.compet.ui.college.entity.AddressBean;
import com.obmetra.compet.ui.college.entity.BannerBean;
import com.obmetra.compet.ui.college.entity.BookClassBean;
import com.obmetra.compet.ui.college.entity.BookDetailInfoBean;
import com.obmetra.compet.ui.college.entity.BookOrderDetailBean;
import com.obmetra.compet.ui.college.entity.ChildBookBean;
import com.obmetra.compet.ui.college.entity.LogisticsInfoBean;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.book.contract.IContract;
import com.obmetra.compet.ui.college.mvp.book.model.IModel;
import com.obmetra.compet.ui.college.mvp.book.model.ModelImpl;
import com.obmetra.compet.ui.mine.entity.MyCareBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookDetailBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PresenterImpl implements IContract.IPresenter {
    /**
     * Receives every parsed result and every error string; it is set once in the constructor and
     * never replaced, so all callbacks of this presenter report to the same view.
     */
    IContract.IView iView;
    /**
     * Network layer; each presenter method makes one call on it and gives it a fresh anonymous
     * NetCallBack, so several requests can be in flight at once without sharing parse state.
     */
    IModel iModel;

    public PresenterImpl(IContract.IView iView) {
        this.iView = iView;
        // The model is built here rather than passed in, so every presenter owns its own ModelImpl
        // and callers cannot supply another IModel.
        this.iModel = new ModelImpl();
    }

    @Override
    public void getQNTokenPrivate(String token, String key) {
        // The callback declares its own local token below, which shadows this method's token
        // parameter inside onSuccess; only the token parsed from the reply reaches the view.
        iModel.getQNTokenPrivate(token, key, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("获取七牛云TokenP", result);
                // An empty body leads to no view call at all, neither a result nor getError; most
                // of the methods below follow the same rule.
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getInt and getString throw JSONException when the key is missing or has
                        // the wrong type; the catch below only prints it, so the view then hears
                        // nothing.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String token = null;
                        String qn_url = null;
                        String file_url = null;

                        // This request treats 200 as success; for any other code the view still
                        // gets code and msg, with token, qn_url and file_url left null.
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            token = data.getString("token");
                            qn_url = data.getString("qn_url");
                            file_url = data.getString("file_url");
                        }
                        iView.getQNTokenPrivate(code, msg, token, qn_url, file_url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("获取七牛云TokenP", ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * 获取学院图书分类
     */
    @Override
    public void getBookClass() {
        // Success here is code 0, and the class list sits one level deeper, under data.data, so a
        // reply shaped like {"code":0,"data":{"data":[{...}]}} gives one BookClassBean per array
        // element.
        iModel.getBookClass(new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("获取学院图书分类P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        List<BookClassBean> beanList = null;
                        if (code == 0) {
                            beanList = new ArrayList<>();
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray data_list = data.getJSONArray("data");
                            for (int i = 0; i < data_list.length(); i++) {
                                JSONObject dl = data_list.getJSONObject(i);
                                // Every field is read with getString, so a single element missing
                                // id, class_name, goods_index or father_id throws and drops the
                                // whole list, not just that element.
                                String id = dl.getString("id");
                                String class_name = dl.getString("class_name");
                                String goods_index = dl.getString("goods_index");
                                String father_id = dl.getString("father_id");
                                BookClassBean bean = new BookClassBean(id, class_name, goods_index, father_id);
                                beanList.add(bean);
                            }
                        }
                        // The view can tell the cases apart: a non-zero code passes a null list,
                        // while code 0 with an empty array passes an empty list.
                        iView.getBookClass(code, beanList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("获取学院图书分类P", ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * 获取学院里的图书
     */
    @Override
    public void getCollegeBook(int page, int limit, String classId) {
        // Delegates with a null createUid, so each item keeps its own create_uid, or "" when the
        // reply has none.
        getCollegeBook(page, limit, classId, null);
    }

    @Override
    public void getCollegeBook(int page, int limit, String classId, String createUid) {
        // Success is code 0; banner_list, goods_list and the totals are all optional in this
        // reply, so they are read with opt methods and tested before use.
        iModel.getCollegeBook(page, limit, classId, createUid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("获取学院图书P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        int total_num = 0;
                        ArrayList<BannerBean> bannerList = null;
                        List<ChildBookBean> childList = null;
                        if (code == 0) {
                            // Both lists are created before the optional parts are read, so on
                            // code 0 the view always gets non-null lists, empty when banner_list
                            // or goods_list is absent.
                            bannerList = new ArrayList<>();
                            childList = new ArrayList<>();
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray banner_list = data.optJSONArray("banner_list");
                            JSONObject goods_list = data.optJSONObject("goods_list");
                            JSONArray data_list = null;
                            if (goods_list != null) {
                                data_list = goods_list.optJSONArray("data_list");
                            }

                            if (banner_list != null) {
                                for (int i = 0; i < banner_list.length(); i++) {
                                    JSONObject bl = banner_list.getJSONObject(i);
                                    String source_id = bl.getString("source_id");
                                    String img_url = bl.getString("img_url");
                                    // source_type is read with getInt, so a banner without a
                                    // numeric source_type aborts the whole reply through the
                                    // JSONException handler.
                                    int source_type = bl.getInt("source_type");
                                    BannerBean bannerBean = new BannerBean(source_id, img_url, source_type);
                                    bannerList.add(bannerBean);
                                }
                            }

                            if (data_list != null) {
                                for (int i = 0; i < data_list.length(); i++) {
                                    JSONObject dl = data_list.getJSONObject(i);
                                    String goods_id = dl.getString("goods_id");
                                    String img_url = dl.getString("img_url");
                                    String name = dl.getString("name");
                                    String sale_price = dl.getString("sale_price");
                                    String fix_price = dl.getString("fix_price");
                                    String item_create_uid = dl.optString("create_uid");
                                    // The item's own create_uid wins. The caller's createUid
                                    // fills in only when the item has none and the caller's value
                                    // is non-empty; otherwise the item keeps "".
                                    if (item_create_uid == null || item_create_uid.isEmpty()) {
                                        if (createUid != null && !createUid.isEmpty()) {
                                            item_create_uid = createUid;
                                        }
                                    }
                                    ChildBookBean childBookBean = new ChildBookBean(goods_id, img_url, name, sale_price, fix_price, item_create_uid);
                                    childList.add(childBookBean);
                                }
                            }

                            // The total comes from the first source present, in this order:
                            // goods_list.total_num, then data.total_num, then data.goods_count,
                            // then the number of parsed items. For example, with no totals in the
                            // reply and 10 items parsed, total_num is 10. optInt turns a
                            // non-numeric value into 0 rather than falling through to the next
                            // source.
                            if (goods_list != null && goods_list.has("total_num")) {
                                total_num = goods_list.optInt("total_num", 0);
                            } else if (data.has("total_num")) {
                                total_num = data.optInt("total_num", 0);
                            } else if (data.has("goods_count")) {
                                total_num = data.optInt("goods_count", 0);
                            } else {
                                total_num = childList.size();
                            }
                        }
                        // For a non-zero code the view receives null banner and item lists and a
                        // total of 0.
                        iView.getCollegeBook(code, bannerList, childList, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("获取学院图书P", ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * 获取图书详情
     */
    @Override
    public void getCollegeBookDetail(String goods_id) {
        // Success is code 0; on any other code the view gets the code, the message and a null
        // infoBean.
        iModel.getCollegeBookDetail(goods_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("获取学院图书详情P", result);
                BookDetailInfoBean infoBean = null;
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // message is read with optString, so a reply without it passes "" instead
                        // of throwing, unlike most other methods here, which use getString.
                        String message = jsonObject.optString("message");
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // On success the three customer_* strings and every goods field read
                            // with getString or getInt are required; one missing key sends the
                            // whole reply to the catch below.
                            String customer_before = data.getString("customer_before");
                            String customer_after = data.getString("customer_after");
                            String customer_service = data.getString("customer_service");

                            JSONObject goods = data.getJSONObject("goods");
                            String goods_id = goods.getString("goods_id");
                            String stock = goods.getString("stock");
                            String status = goods.getString("status");
                            String img_url = goods.getString("img_url");
                            String sale_price = goods.getString("sale_price");
                            String fix_price = goods.getString("fix_price");
                            String sale_show = goods.getString("sale_show");
                            String name = goods.getString("name");
                            String sale_focus = goods.getString("sale_focus");
                            String detail = goods.getString("detail");
                            boolean is_focus = goods.getBoolean("is_focus");
                            int is_user_words_require = goods.getInt("is_user_words_require");
                            String user_words_tips = goods.getString("user_words_tips");
                            String btn_name = goods.getString("btn_name");
                            int is_show_sale = goods.getInt("is_show_sale");
                            int goodsType = goods.getInt("goods_type");
                            // Creator fields are looked up on the goods object first and then on
                            // data. For example, goods.create_uid "" with data.create_uid "42"
                            // yields "42"; if both are absent the value stays "".
                            String create_uid = goods.optString("create_uid");
                            String avatar = goods.optString("avatar");
                            String nick_name = goods.optString("nick_name");
                            if (create_uid == null || create_uid.isEmpty()) {
                                create_uid = data.optString("create_uid");
                            }
                            if (avatar == null || avatar.isEmpty()) {
                                avatar = data.optString("avatar");
                            }
                            if (nick_name == null || nick_name.isEmpty()) {
                                nick_name = data.optString("nick_name");
                            }

                            // The address is parsed only when is_delivery_address is true;
                            // delivery_address and all its fields are then required. Here the full
                            // address string is stored as the fourth AddressBean argument, while
                            // the cart below stores "province|city" there.
                            boolean is_delivery_address = data.getBoolean("is_delivery_address");
                            AddressBean address = null;
                            if (is_delivery_address) {
                                JSONObject da = data.getJSONObject("delivery_address");
                                String address_id = da.getString("address_id");
                                String user_name = da.getString("user_name");
                                String phone = da.getString("phone");
                                String province_name = da.getString("province_name");
                                da.getString("city_name");
                                String short_address = da.getString("short_address");
                                String address1 = da.getString("address");
                                address = new AddressBean(address_id, user_name, phone, address1, short_address);
                                address.setProvince(province_name);
                            }
                            // The helpers never throw and fill in defaults: is_need_express_fee 0,
                            // express fee 0 with an empty address list, is_shipments 1, whatever
                            // form these fields take in goods.
                            int isNeedExpressFee = parseIsNeedExpressFee(goods);
                            ExpressFeeInfo expressFeeInfo = parseExpressFeeInfo(goods);
                            infoBean = new BookDetailInfoBean(goods_id, stock, status, img_url, sale_price, fix_price, sale_show,
                                    1, name, sale_focus, detail, is_delivery_address, address, customer_before, customer_after, is_focus, is_user_words_require, user_words_tips, customer_service, btn_name, is_show_sale, goodsType);
                            infoBean.setCreate_uid(create_uid);
                            infoBean.setAvatar(avatar);
                            infoBean.setNick_name(nick_name);
                            infoBean.setIs_need_express_fee(isNeedExpressFee);
                            infoBean.setExpress_fee(expressFeeInfo.expressFee);
                            infoBean.setExpress_address(expressFeeInfo.expressAddress);
                            infoBean.setIs_shipments(parseIsShipments(goods));
                        }
                        iView.getCollegeBookDetail(code, message, infoBean);
                    } catch (JSONException e) {
                        // Unlike most methods in this class, a parse failure here also reaches the
                        // view, through getError with the exception message.
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("获取学院图书详情P", ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * 商品关注
     */
    @Override
    public void careBook(String bookId) {
        // Only code and message are passed on; no success code is checked here, so the view
        // decides what each code means.
        iModel.careBook(bookId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("商品关注P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        iView.careBook(code, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("商品关注P", ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * 取消商品关注
     */
    @Override
    public void cancelCareBook(String bookId) {
        // Same shape as careBook: the view gets code and message for every code, and a body
        // without message is dropped in the catch.
        iModel.cancelCareBook(bookId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("取消商品关注P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        iView.cancelCareBook(code, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("取消商品关注P", ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * 获取购物车列表
     */
    @Override
    public void getShoppingCart() {
        // Success is code 0; each entry in data.enter_list becomes a ShoppingCarBean, and the
        // express-fee and shipment fields are added through the shared helpers.
        iModel.getShoppingCart(new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("购物车列表P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        boolean is_address = false;
                        AddressBean addressBean = null;
                        List<ShoppingCarBean> shoppingCarBeanList = null;
                        if (code == 0) {
                            shoppingCarBeanList = new ArrayList<>();
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray enter_list = data.getJSONArray("enter_list");
                            for (int i = 0; i < enter_list.length(); i++) {
                                JSONObject el = enter_list.getJSONObject(i);
                                String goods_id = el.getString("goods_id");
                                String img_url = el.getString("img_url");
                                String name = el.getString("name");
                                String unit_price = el.getString("unit_price");
                                String total = el.getString("total");
                                String status = el.getString("status");
                                String stock = el.getString("stock");
                                // total, status and stock arrive as strings and are converted with
                                // Integer.parseInt; a non-numeric value throws
                                // NumberFormatException, which the JSONException handler does not
                                // catch.
                                ShoppingCarBean shoppingCarBean = new ShoppingCarBean(goods_id, img_url, name, unit_price, Integer.parseInt(total), false, Integer.parseInt(status), Integer.parseInt(stock));
                                ExpressFeeInfo expressFeeInfo = parseExpressFeeInfo(el);
                                shoppingCarBean.setIs_need_express_fee(parseIsNeedExpressFee(el));
                                shoppingCarBean.setExpress_fee(expressFeeInfo.expressFee);
                                shoppingCarBean.setExpress_address(expressFeeInfo.expressAddress);
                                shoppingCarBean.setIs_shipments(parseIsShipments(el));
                                shoppingCarBeanList.add(shoppingCarBean);
                            }

                            // is_address is read only after the item loop, so a reply whose items
                            // fail to parse never reaches the address step.
                            is_address = data.getBoolean("is_address");
                            if (is_address) {
                                JSONObject a = data.getJSONObject("address");
                                String address_id = a.getString("address_id");
                                String user_name = a.getString("user_name");
                                String phone = a.getString("phone");
                                String province_name = a.getString("province_name");
                                String city_name = a.getString("city_name");
                                String short_address = a.getString("short_address");
                                // The area is joined as "province|city", for example "P|C", and
                                // passed as the AddressBean address, with short_address as the
                                // detail line.
                                String address = province_name + "|" + city_name;
                                addressBean = new AddressBean(address_id, user_name, phone, address, short_address);
                                addressBean.setProvince(province_name);
                            }
                        }
                        // For a non-zero code the view receives a null list, is_address false and
                        // a null address.
                        iView.getShoppingCart(code, message, shoppingCarBeanList, is_address, addressBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("购物车列表P", ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * 购物车创建订单
     */
    @Override
    public void bookCreateOrder(String orderJson, String token, String payType) {
        // payType is not sent to the model. It only chooses how pay_data is read and is passed
        // back to the view, and it must not be null because equals is called on it.
        iModel.bookCreateOrder(orderJson, token, new NetCallBack<String>() {
            // Success here is 200; pay_id is always read on success, whichever payType was given.
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("购物车创建订单P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String body = null;
                        WeChatBean weChatBean = null;
                        String pay_id = null;
                        List<ShoppingCarBean> shoppingCarBeans = null;

                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            pay_id = data.getString("pay_id");

                            // For example, payType "1" yields only body, "2" yields only a
                            // WeChatBean built from the seven pay_data fields, and "3" yields
                            // neither, though pay_id is still passed on.
                            if (payType.equals("1")) {
                                JSONObject pay_data = data.getJSONObject("pay_data");
                                body = pay_data.getString("body");
                            } else if (payType.equals("2")) {
                                JSONObject pay_data = data.getJSONObject("pay_data");
                                String appid = pay_data.getString("appid");
                                String partnerid = pay_data.getString("partnerid");
                                String prepayid = pay_data.getString("prepayid");
                                String packages = pay_data.getString("package");
                                String noncestr = pay_data.getString("noncestr");
                                String timestamp = pay_data.getString("timestamp");
                                String sign = pay_data.getString("sign");
                                weChatBean = new WeChatBean(appid, partnerid, prepayid, packages, noncestr, timestamp, sign);
                            }
                        } else if (code == 6110) {
                            shoppingCarBeans = new ArrayList<>();
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray list = data.getJSONArray("list");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject l = list.getJSONObject(i);
                                String img_url = l.getString("img_url");
                                String name = l.getString("name");
                                ShoppingCarBean shoppingCarBean = new ShoppingCarBean(img_url, name);
                                shoppingCarBeans.add(shoppingCarBean);
                            }
                        }
                        // payType is passed back unchanged so the view knows whether body or
                        // weChatBean holds the payment data; shoppingCarBeans is non-null only for
                        // code 6110.
                        iView.bookCreateOrder(code, msg, body, weChatBean, pay_id, shoppingCarBeans, payType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("创建订单异常信息", "e:" + e);
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("购物车创建订单P", ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * 申请退款
     */
    @Override
    public void cancelOrder(String orderId, String token) {
        // No code branch: the view gets code and msg for every reply, and msg must be present or
        // the reply is dropped.
        iModel.cancelOrder(orderId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("申请退款P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.cancelOrder(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("申请退款P", ex);
                iView.getError(ex);
            }
        });
    }

    @Override
    public void cancelUnpaidOrder(String orderId, String token) {
        iModel.cancelUnpaidOrder(orderId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("取消未支付订单P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // The text is taken from msg, or from message when msg is absent or empty;
                        // if both are missing the view gets "".
                        String msg = jsonObject.optString("msg");
                        if (msg == null || msg.isEmpty()) {
                            msg = jsonObject.optString("message");
                        }
                        // The result goes to the same iView.cancelOrder callback that cancelOrder
                        // uses, so that callback alone does not show which of the two requests
                        // replied.
                        iView.cancelOrder(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("取消未支付订单P", ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * 图书订单支付与继续支付
     */
    @Override
    public void bookPayOrder(String payId, String payType, String token) {
        // Unlike bookCreateOrder, payType is sent to the model here as well as deciding how
        // pay_data is read.
        iModel.bookPayOrder(payId, payType, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("支付与继续支付P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String body = null;
                        String pay_id = null;
                        WeChatBean weChatBean = null;
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            pay_id = data.getString("pay_id");
                            // Same reading rule as bookCreateOrder: "1" gives body, "2" gives
                            // WeChatBean, and anything else gives neither. payType must not be
                            // null.
                            if (payType.equals("1")) {
                                JSONObject pay_data = data.getJSONObject("pay_data");
                                body = pay_data.getString("body");
                            } else if (payType.equals("2")) {
                                JSONObject pay_data = data.getJSONObject("pay_data");
                                String appid = pay_data.getString("appid");
                                String partnerid = pay_data.getString("partnerid");
                                String prepayid = pay_data.getString("prepayid");
                                String packages = pay_data.getString("package");
                                String noncestr = pay_data.getString("noncestr");
                                String timestamp = pay_data.getString("timestamp");
                                String sign = pay_data.getString("sign");
                                weChatBean = new WeChatBean(appid, partnerid, prepayid, packages, noncestr, timestamp, sign);
                            }
                        }
                        // Argument order differs from bookCreateOrder: here pay_id comes before
                        // weChatBean, and no item list is passed.
                        iView.bookPayOrder(code, msg, body, pay_id, weChatBean, payType);
                    } catch (JSONException e) {
                        LogcatUtil.d("支付与继续支付P", "e:" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("支付与继续支付P", ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * 获取关注的商品列表
     */
    @Override
    public void getCareBookList(String userId) {
        iModel.getCareBookList(userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("个人关注商品列表P", result);
                Gson gson = new Gson();
                // The body is parsed with Gson without an empty check. A reply without a data
                // object passes a null list.
                MyCareBookBean myCareBookBean = gson.fromJson(result, MyCareBookBean.class);
                // Unlike the org.json methods, this one does not branch on the code: when data is
                // present its list reaches the view whatever the code is.
                int code = myCareBookBean.getCode();
                String msg = myCareBookBean.getMsg();
                List<MyCareBookBean.DataBean.DataListBean> data_list = myCareBookBean.getData() == null ? null : myCareBookBean.getData().getData_list();
                iView.getCareBookList(code, msg, data_list);
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("个人关注商品列表P", ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * 购物车商品数量增加
     */
    @Override
    public void goodCountAdd(String goodsId, int amount, int type) {
        // amount and type are forwarded to the model unchanged; on code 0 the new total is read
        // from data.total as a string, otherwise total stays null.
        iModel.goodCountAdd(goodsId, amount, type, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("商品数量增加P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        String total = null;
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            total = data.getString("total");
                        }
                        iView.goodCountAdd(code, message, total);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("商品数量增加P", ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * 删除商品
     */
    @Override
    public void goodDelete(String ids) {
        // ids is forwarded as a single string; the view gets only code and message.
        iModel.goodDelete(ids, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("商品删除P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        iView.goodDelete(code, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("商品删除P", ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * 获取图书订单列表
     */
    @Override
    public void getOrderList(int page, int limit, String token) {
        // Success is 200; each entry of data.list becomes a MyOrderBookBean holding its goods as
        // ShoppingCarBeans.
        iModel.getOrderList(page, limit, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("图书订单列表P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<MyOrderBookBean> orderBeanList = null;
                        if (code == 200) {
                            orderBeanList = new ArrayList<>();
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray list = data.getJSONArray("list");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject l = list.getJSONObject(i);
                                String order_id = l.getString("order_id");
                                String order_sn = l.getString("order_sn");
                                String pay_price = l.getString("pay_price");
                                String pay_status = l.getString("pay_status");
                                String create_time = l.getString("create_time");
                                String delivery_status = l.getString("delivery_status");
                                // good_num is read as an int, while pay_status and delivery_status
                                // arrive as strings and are converted with Integer.parseInt below;
                                // a non-numeric status throws NumberFormatException, which the
                                // catch does not handle.
                                int good_num = l.getInt("good_num");
                                JSONArray goods_list = l.getJSONArray("goods_list");
                                List<ShoppingCarBean> shoppingCarBeanList = new ArrayList<>();
                                // The order's shipment flag is 2 only when goods_list is non-empty
                                // and every item parses to 2. For example, items [2,2] give 2,
                                // [2,1] give 1, an item without is_shipments counts as 1, and an
                                // empty goods_list gives 1.
                                int orderIsShipments = 2;
                                if (goods_list.length() > 0) {
                                    orderIsShipments = 2;
                                } else {
                                    orderIsShipments = 1;
                                }
                                for (int j = 0; j < goods_list.length(); j++) {
                                    JSONObject gl = goods_list.getJSONObject(j);
                                    String goods_id = gl.getString("goods_id");
                                    String img_url = gl.getString("img_url");
                                    String goods_name = gl.getString("goods_name");
                                    String sale_price = gl.getString("sale_price");
                                    String buy_count = gl.getString("buy_count");
                                    // buy_count is a string in the reply and is converted with
                                    // Integer.parseInt, so it must hold a whole number.
                                    ShoppingCarBean shoppingCarBean = new ShoppingCarBean(goods_id, img_url, goods_name, sale_price, Integer.parseInt(buy_count));
                                    int itemIsShipments = parseIsShipments(gl);
                                    shoppingCarBean.setIs_shipments(itemIsShipments);
                                    if (itemIsShipments != 2) {
                                        orderIsShipments = 1;
                                    }
                                    shoppingCarBeanList.add(shoppingCarBean);
                                }
                                MyOrderBookBean myOrderBookBean = new MyOrderBookBean(order_id, order_sn, pay_price, Integer.parseInt(pay_status),
                                        Integer.parseInt(delivery_status), good_num, shoppingCarBeanList, create_time);
                                myOrderBookBean.setIs_shipments(orderIsShipments);
                                orderBeanList.add(myOrderBookBean);
                            }
                        }
                        iView.getOrderList(code, msg, orderBeanList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("图书订单列表", "e:" + e);
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("订单列表异常P", ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * 图书获取物流信息
     */
    @Override
    public void getLogisticsInfo(String orderId, String token) {
        iModel.getLogisticsInfo(orderId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("获取物流信息P", result);
                Gson gson = new Gson();
                // The body goes straight to Gson with no empty check and no try block; on code 200
                // the express name, number and tracking list come from data, otherwise all three
                // stay null.
                LogisticsInfoBean logisticsInfoBean = gson.fromJson(result, LogisticsInfoBean.class);
                int code = logisticsInfoBean.getCode();
                String message = logisticsInfoBean.getMessage();
                List<LogisticsInfoBean.DataBean.ListBean> list = null;
                String express_name = null;
                String express_sn = null;
                if (code == 200) {
                    LogisticsInfoBean.DataBean data = logisticsInfoBean.getData();
                    express_name = data.getExpress_name();
                    express_sn = data.getExpress_sn();
                    list = data.getList();
                }
                iView.getLogisticsInfo(code, message, list, express_name, express_sn);
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("获取物流信息P", "e:" + ex);
                iView.getError(ex);
            }
        });
    }

    @Override
    public void getReissueLogisticsInfo(String orderId, String token) {
        iModel.getReissueLogisticsInfo(orderId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("获取补发物流信息P", result);
                Gson gson = new Gson();
                // Same parsing as getLogisticsInfo; only the model request and the view callback
                // differ.
                LogisticsInfoBean logisticsInfoBean = gson.fromJson(result, LogisticsInfoBean.class);
                int code = logisticsInfoBean.getCode();
                String message = logisticsInfoBean.getMessage();
                List<LogisticsInfoBean.DataBean.ListBean> list = null;
                String express_name = null;
                String express_sn = null;
                if (code == 200) {
                    LogisticsInfoBean.DataBean data = logisticsInfoBean.getData();
                    express_name = data.getExpress_name();
                    express_sn = data.getExpress_sn();
                    list = data.getList();
                }
                iView.getReissueLogisticsInfo(code, message, list, express_name, express_sn);
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("获取补发物流信息P", "e:" + ex);
                iView.getError(ex);
            }
        });
    }


    /**
     * 获取图书订单详情
     */
    @Override
    public void getBookOrderDetail(String order_id, String token) {
        iModel.getBookOrderDetail(order_id, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("图书订单详情P", result);
                if (!result.isEmpty()) {
                    try {
                        // The body is parsed twice: org.json reads code and msg for every reply,
                        // and Gson maps the whole body to BookOrderDetailBean only when the code
                        // is 200.
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        MyOrderBookDetailBean bookDetailBean = null;
                        List<BookOrderDetailBean.DataBean.GoodsListBean> goodsListBeanList = null;
                        List<BookOrderDetailBean.DataBean.OrderInfoBean.ExtraExpressDataBean> extra_express_data = null;
                        if (code == 200) {
                            Gson gson = new Gson();
                            BookOrderDetailBean bookOrderDetailBean = gson.fromJson(result, BookOrderDetailBean.class);
                            BookOrderDetailBean.DataBean data = bookOrderDetailBean.getData();
                            boolean can_refund = data.isCan_refund();

                            BookOrderDetailBean.DataBean.OrderInfoBean orderInfo = data.getOrder_info();
                            extra_express_data = orderInfo.getExtra_express_data();
                            String user_words = orderInfo.getUser_words();
                            String express_name = orderInfo.getExpress_name();
                            String express_sn = orderInfo.getExpress_sn();
                            String order_id = orderInfo.getOrder_id();
                            String order_sn = orderInfo.getOrder_sn();
                            String pay_price = orderInfo.getPay_price();
                            String pay_status = orderInfo.getPay_status();
                            String delivery_status = orderInfo.getDelivery_status();
                            String create_time = orderInfo.getCreate_time();
                            String pay_time = orderInfo.getPay_time();
                            String pay_id = orderInfo.getPay_id();
                            String extra_express_sn = orderInfo.getExtra_express_sn();
                            // need_pay_price is taken from getPay_price, so it always equals
                            // pay_price.
                            String need_pay_price = orderInfo.getPay_price();
                            int is_show_extra_express = orderInfo.getIs_show_extra_express();

                            int is_address = orderInfo.getIs_address();
                            AddressBean addressBean = null;
                            // The address is built only when is_address is 1; the area is joined
                            // as "province|city|county" with address_name as the detail line, and
                            // the order id is attached to the bean.
                            if (is_address == 1) {
                                String address_id = orderInfo.getAddress_id();
                                String user_name = orderInfo.getUser_name();
                                String phone = orderInfo.getPhone();
                                String province_name = orderInfo.getProvince_name();
                                String city_name = orderInfo.getCity_name();
                                String county_name = orderInfo.getCounty_name();
                                String address_name = orderInfo.getAddress_name();
                                String address = province_name + "|" + city_name + "|" + county_name;
                                addressBean = new AddressBean(address_id, user_name, phone, address, address_name);
                                addressBean.setOrderId(order_id);
                                addressBean.setProvince(province_name);
                            }

                            // The service link is the first item's customer_service, or
                            // service_after.service_url when that is "" or when there are no
                            // items. For example, a first item with customer_service "" uses the
                            // service_after URL.
                            String customer_service = "";
                            goodsListBeanList = data.getGoods_list();
                            if (goodsListBeanList.size() > 0) {
                                BookOrderDetailBean.DataBean.GoodsListBean goodsListBean = goodsListBeanList.get(0);
                                customer_service = goodsListBean.getCustomer_service();
                                if (customer_service.equals("")) {
                                    BookOrderDetailBean.DataBean.ServiceAfterBean serviceAfter = data.getService_after();
                                    customer_service = serviceAfter.getService_url();
                                }
                            } else {
                                BookOrderDetailBean.DataBean.ServiceAfterBean serviceAfter = data.getService_after();
                                customer_service = serviceAfter.getService_url();
                            }

                            int goodsType = data.getGoods_type();
                            String redeemCode = data.getRedeem_code();
                            String redeemDetail = data.getRedeem_detail();

                            // The order-level express fee comes from one item: the first with
                            // is_need_express_fee 1, or else the first item. For example, flags
                            // [0,1,1] pick the second item; flags [0,0] pick the first, and
                            // parentIsNeedExpressFee is then 0.
                            int parentIsNeedExpressFee = 0;
                            int parentExpressFee = 0;
                            List<String> parentExpressAddress = new ArrayList<>();
                            BookOrderDetailBean.DataBean.GoodsListBean parentExpressFeeGoods = null;
                            if (goodsListBeanList != null) {
                                for (int i = 0; i < goodsListBeanList.size(); i++) {
                                    BookOrderDetailBean.DataBean.GoodsListBean item = goodsListBeanList.get(i);
                                    if (item.getIs_need_express_fee() == 1) {
                                        parentExpressFeeGoods = item;
                                        break;
                                    }
                                }
                            }
                            if (parentExpressFeeGoods == null && goodsListBeanList != null && !goodsListBeanList.isEmpty()) {
                                parentExpressFeeGoods = goodsListBeanList.get(0);
                            }
                            if (parentExpressFeeGoods != null) {
                                parentIsNeedExpressFee = parentExpressFeeGoods.getIs_need_express_fee();
                                // express_fee_info arrives here as a string in the Gson bean and
                                // is parsed locally; a malformed string is only printed, which
                                // leaves the fee at 0 and the address list empty.
                                String expressFeeInfoStr = parentExpressFeeGoods.getExpress_fee_info();
                                if (expressFeeInfoStr != null && !expressFeeInfoStr.isEmpty()) {
                                    try {
                                        JSONObject expressFeeInfo = new JSONObject(expressFeeInfoStr);
                                        parentExpressFee = expressFeeInfo.optInt("express_fee");
                                        JSONArray expressAddressArray = expressFeeInfo.optJSONArray("express_address");
                                        if (expressAddressArray != null) {
                                            // Unlike parseExpressFeeInfo, this loop keeps empty
                                            // address strings, and the fee is read with optInt
                                            // rather than parseJsonInt.
                                            for (int i = 0; i < expressAddressArray.length(); i++) {
                                                parentExpressAddress.add(expressAddressArray.optString(i));
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    parentExpressFee = 0;
                                }
                            }

                            List<ShoppingCarBean> shoppingCarBeans = new ArrayList<>();
                            for (int i = 0; i < goodsListBeanList.size(); i++) {
                                BookOrderDetailBean.DataBean.GoodsListBean goodsListBean = goodsListBeanList.get(i);
                                String goods_id = goodsListBean.getGoods_id();
                                String img_url = goodsListBean.getImg_url();
                                String goods_name = goodsListBean.getGoods_name();
                                String sale_price = goodsListBean.getSale_price();
                                String buy_count = goodsListBean.getBuy_count();
                                // buy_count must be a whole-number string; Integer.parseInt throws
                                // NumberFormatException otherwise, and the JSONException catch
                                // does not handle it.
                                ShoppingCarBean shoppingCarBean = new ShoppingCarBean(goods_id, img_url, goods_name, sale_price, Integer.parseInt(buy_count));
                                shoppingCarBeans.add(shoppingCarBean);
                            }

                            bookDetailBean = new MyOrderBookDetailBean(order_id, order_sn, pay_price, Integer.parseInt(pay_status), Integer.parseInt(delivery_status),
                                    is_address, addressBean, create_time, pay_time, need_pay_price, pay_id, express_name, express_sn,
                                    user_words, customer_service, shoppingCarBeans, is_show_extra_express, can_refund, extra_express_sn, goodsType, redeemCode, redeemDetail);
                            // Besides the structured AddressBean, the raw address value from
                            // order_info is stored on the bean as well.
                            bookDetailBean.setAddress(orderInfo.getAddress());
                            bookDetailBean.setIs_need_express_fee(parentIsNeedExpressFee);
                            bookDetailBean.setExpress_fee(parentExpressFee);
                            bookDetailBean.setExpress_address(parentExpressAddress);
                            // The shipment flag is 1 when there are no goods or when any item's
                            // needShipments() returns true, and 2 only when goods exist and none
                            // returns true.
                            int orderIsShipmentsForExpress = 1;
                            if (goodsListBeanList != null && !goodsListBeanList.isEmpty()) {
                                orderIsShipmentsForExpress = 2;
                                for (int i = 0; i < goodsListBeanList.size(); i++) {
                                    BookOrderDetailBean.DataBean.GoodsListBean item = goodsListBeanList.get(i);
                                    if (item.needShipments()) {
                                        orderIsShipmentsForExpress = 1;
                                        break;
                                    }
                                }
                            }
                            bookDetailBean.setIs_shipments(orderIsShipmentsForExpress);
                        }
                        // For a non-200 code the detail bean, the raw goods list and the extra
                        // express data are all null.
                        iView.getBookOrderDetail(code, msg, bookDetailBean, goodsListBeanList, extra_express_data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("图书订单详情P", "e:" + ex);
                iView.getError(ex);
            }
        });
    }

    @Override
    public void uploadBookOrderIdentityInfo(String orderId, String goodsId, Map<String, String> map, String token) {
        // The map is forwarded to the model as given; the view receives code and msg, and msg must
        // be present.
        iModel.uploadBookOrderIdentityInfo(orderId, goodsId, map, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("图书订单补充身份信息P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.uploadBookOrderIdentityInfo(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("图书订单补充身份信息P", "e:" + ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * 用户更新地址
     */
    @Override
    public void updateAddress(String addressId, String name, String mobile, String area, String detailAddress) {
        iModel.updateAddress(addressId, name, mobile, area, detailAddress, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("更新地址P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = null;
                        String address_id = null;
                        // Which key holds the text depends on the code: code 0 reads message and
                        // also data.address_id; codes 1002 and 1003 read msg; any other code reads
                        // message. For example, code 1002 needs msg, and code 5 needs message.
                        if (code == 0) {
                            msg = jsonObject.getString("message");
                            JSONObject data = jsonObject.getJSONObject("data");
                            address_id = data.getString("address_id");
                        } else {
                            if (code != 1002 && code != 1003) {
                                msg = jsonObject.getString("message");
                            } else {
                                msg = jsonObject.getString("msg");
                            }
                        }
                        // address_id is non-null only for code 0.
                        iView.updateAddress(code, msg, address_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("更新地址P", ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * 订单更新地址
     */
    @Override
    public void orderUpdateAddress(String addressId, String name, String mobile, String area, String detailAddress, String orderId) {
        // Forwards the order id with the new address fields; the view gets code and message for
        // every code.
        iModel.orderUpdateAddress(addressId, name, mobile, area, detailAddress, orderId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("订单更新地址P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        iView.orderUpdateAddress(code, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String ex) {
                LogcatUtil.d("订单更新地址P", ex);
                iView.getError(ex);
            }
        });
    }

    /**
     * Returns 0 when the key is missing or JSON null; otherwise parseJsonInt decides, so 1 and "1"
     * both give 1 and "yes" gives 0.
     */
    private int parseIsNeedExpressFee(JSONObject goods) {
        if (goods != null && goods.has("is_need_express_fee") && !goods.isNull("is_need_express_fee")) {
            return parseJsonInt(goods.opt("is_need_express_fee"));
        }
        return 0;
    }

    /**
     * A missing key, JSON null or a parsed 0 all map to 1, so the result is never 0. For example,
     * "2" gives 2, 0 gives 1, and "abc" gives 0 from parseJsonInt and then 1.
     */
    private int parseIsShipments(JSONObject goods) {
        if (goods != null && goods.has("is_shipments") && !goods.isNull("is_shipments")) {
            int value = parseJsonInt(goods.opt("is_shipments"));
            return value == 0 ? 1 : value;
        }
        return 1;
    }

    /**
     * Always returns a new ExpressFeeInfo, left at fee 0 with an empty list when goods is null or
     * has no usable express_fee_info.
     */
    private ExpressFeeInfo parseExpressFeeInfo(JSONObject goods) {
        ExpressFeeInfo info = new ExpressFeeInfo();
        if (goods == null || !goods.has("express_fee_info") || goods.isNull("express_fee_info")) {
            return info;
        }

        // express_fee_info may come as a nested object or as a JSON string
        JSONObject expressFeeJson = goods.optJSONObject("express_fee_info");
        if (expressFeeJson == null) {
            // Reached when the value is not a nested object; optString returns "" for a missing
            // value, and the literal text "null" is skipped along with "".
            String expressFeeStr = goods.optString("express_fee_info", "");
            if (!expressFeeStr.isEmpty() && !"null".equalsIgnoreCase(expressFeeStr)) {
                try {
                    expressFeeJson = new JSONObject(expressFeeStr);
                } catch (JSONException e) {
                    // A string that is not valid JSON is only printed, and the defaults are
                    // returned.
                    e.printStackTrace();
                }
            }
        }

        if (expressFeeJson != null) {
            // express_fee may be a number or a numeric string. For example,
            // {"express_fee":"8","express_address":["A",""]} gives fee 8 and the addresses ["A"],
            // because empty entries are dropped.
            info.expressFee = parseJsonInt(expressFeeJson.opt("express_fee"));
            JSONArray expressAddressArray = expressFeeJson.optJSONArray("express_address");
            if (expressAddressArray != null) {
                for (int i = 0; i < expressAddressArray.length(); i++) {
                    String address = expressAddressArray.optString(i);
                    if (address != null && !address.isEmpty()) {
                        info.expressAddress.add(address);
                    }
                }
            }
        }
        return info;
    }

    /**
     * Never throws; every unreadable input becomes 0. Examples: 3 gives 3; 2.9 gives 2, since
     * intValue drops the fraction; " 12 " gives 12 after the trim; "1.5", "null", "" and true all
     * give 0; a string beyond int range such as "99999999999" fails in parseInt and gives 0.
     */
    private int parseJsonInt(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return 0;
        }
        if (value instanceof Number) {
            // A Long or Double outside int range is narrowed as a cast would narrow it, so such a
            // value does not come out as 0.
            return ((Number) value).intValue();
        }
        try {
            String text = String.valueOf(value).trim();
            if (text.isEmpty() || "null".equalsIgnoreCase(text)) {
                return 0;
            }
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A mutable holder for one parse result; each parseExpressFeeInfo call creates its own, so two
     * goods never get the same list instance from that helper.
     */
    private static class ExpressFeeInfo {
        int expressFee = 0;
        List<String> expressAddress = new ArrayList<>();
    }
}
