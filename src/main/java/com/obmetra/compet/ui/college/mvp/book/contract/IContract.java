/*
 * Defines both sides of the MVP contract for the book and shop screens. A view calls IPresenter
 * methods to start requests for books, classes, cart, orders, payment, logistics, favourites,
 * addresses and identity uploads. IView callbacks, named after those requests, carry the outcomes
 * back, mostly as a status code plus a message. A view may leave out any IView method that has an
 * empty default body if it never shows that result, but every implementer must write the abstract
 * ones.
 */
package com.obmetra.compet.ui.college.mvp.book.contract;

import com.obmetra.compet.ui.college.entity.AddressBean;
import com.obmetra.compet.ui.college.entity.BannerBean;
import com.obmetra.compet.ui.college.entity.BookClassBean;
import com.obmetra.compet.ui.college.entity.BookDetailInfoBean;
import com.obmetra.compet.ui.college.entity.BookOrderDetailBean;
import com.obmetra.compet.ui.college.entity.ChildBookBean;
import com.obmetra.compet.ui.college.entity.LogisticsInfoBean;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.mine.entity.MyCareBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.ui.mine.entity.MyOrderBookDetailBean;

import java.util.List;
import java.util.Map;

public interface IContract {
    interface IView {
        void getError(String error);

        default void getCollegeBook(int code, List<BannerBean> bannerBeans, List<ChildBookBean> data, int totalNum){
            // the count is ignored; delegates to the three-argument variant
            getCollegeBook(code, bannerBeans, data);
        }

        /**
         * Abstract, so each view implements this form, and the four-argument default lands here.
         * For example, getCollegeBook(1, banners, books, 57) reaches this method with 57 dropped.
         */
        void getCollegeBook(int code, List<BannerBean> bannerBeans, List<ChildBookBean> data);

        /**
         * Because the default body is empty, a view that does not override this drops the detail
         * result without any signal.
         */
        default void getCollegeBookDetail(int code, String message, BookDetailInfoBean bookDetailInfoBean) {
        }

        /**
         * Carries both an Alipay string and a WeChatBean, together with payType. Nothing in this
         * interface says which of the two is filled for a given call.
         */
        default void bookCreateOrder(int code, String message, String alipayData, WeChatBean weChatBean, String payId, List<ShoppingCarBean> shoppingCarBeans,String payType) {
        }

        default void bookPayOrder(int code, String message, String alipayData, String payId, WeChatBean weChatBean, String payType) {
        }

        /**
         * The cart list, whether an address exists and the default address all arrive in one call,
         * so the cart screen can refresh them together.
         */
        void getShoppingCart(int code, String message, List<ShoppingCarBean> shoppingCarBeans, boolean isAddress, AddressBean defaultAddress);

        void getBookClass(int code, List<BookClassBean> classList);

        default void cancelOrder(int code, String message) {
        }

        /**
         * Same parameters as getLogisticsInfo but with an empty default, so only views that show
         * reissued shipments need to implement it.
         */
        default void getReissueLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber) {
        }

        void getLogisticsInfo(int code, String message, List<LogisticsInfoBean.DataBean.ListBean> list, String logisticsCompanyName, String logisticsNumber);

        void goodCountAdd(int code, String message, String total);

        void cancelCareBook(int code, String message);

        void careBook(int code, String message);

        void getCareBookList(int code, String message, List<MyCareBookBean.DataBean.DataListBean> list);

        void getOrderList(int code, String message, List<MyOrderBookBean> list);

        /**
         * Mixes two entity families: the order detail comes as MyOrderBookDetailBean, while the
         * goods and extra-express lists are nested types of BookOrderDetailBean.
         */
        default void getBookOrderDetail(int code, String message, MyOrderBookDetailBean bookOrderDetailBean,
                                List<BookOrderDetailBean.DataBean.GoodsListBean> goodsList,
                                List<BookOrderDetailBean.DataBean.OrderInfoBean.ExtraExpressDataBean> extraExpressData) {
        }

        default void getQNTokenPrivate(int code, String message, String token, String qnUrl, String fileUrl) {
        }

        default void uploadBookOrderIdentityInfo(int code, String message) {
        }

        void goodDelete(int code, String message);

        void updateAddress(int code, String message, String addressId);

        void orderUpdateAddress(int code, String message);
    }

    interface IPresenter {
        void getQNTokenPrivate(String token, String key);

        void getCollegeBook(int page, int limit, String classId);

        /**
         * The three-argument form has no createUid value, but IModel.getCollegeBook always takes
         * four, so an implementation must supply that argument itself.
         */
        void getCollegeBook(int page, int limit, String classId, String createUid);

        void getCollegeBookDetail(String bookId);

        /**
         * IModel.bookCreateOrder takes no payType, so an implementation has to hold this value
         * itself, for instance to hand it back through IView.bookCreateOrder.
         */
        void bookCreateOrder(String orderJson, String token, String payType);

        /**
         * amount and type are forwarded as given; this interface does not fix what each type value
         * means.
         */
        void goodCountAdd(String goodsId, int amount, int type);

        void bookPayOrder(String payId, String payType, String token);

        void getShoppingCart();

        void getBookClass();

        void cancelOrder(String orderId, String token);

        void getReissueLogisticsInfo(String orderId, String token);

        void getLogisticsInfo(String orderId, String token);

        void cancelCareBook(String bookId);

        void careBook(String bookId);

        void getCareBookList(String userId);

        void getOrderList(int page, int limit, String token);

        void getBookOrderDetail(String orderId, String token);

        /**
         * IModel receives this map as its image path map.
         */
        void uploadBookOrderIdentityInfo(String orderId, String goodsId, Map<String, String> map, String token);

        void goodDelete(String ids);

        void updateAddress(String addressId,String name,String mobile, String area, String detailAddress);

        void cancelUnpaidOrder(String orderId, String token);

        /**
         * Takes the same address fields as updateAddress, plus an orderId.
         */
        void orderUpdateAddress(String addressId, String name, String mobile, String area, String detailAddress, String orderId);
    }
}
