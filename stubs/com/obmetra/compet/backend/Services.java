package com.obmetra.compet.backend;

import static com.obmetra.compet.backend.BackendServer.route;
import static com.obmetra.compet.backend.Routes.API;
import static com.obmetra.compet.backend.Routes.V4;
import static com.obmetra.compet.backend.Routes.all;
import static com.obmetra.compet.backend.Routes.arr;
import static com.obmetra.compet.backend.Routes.db;
import static com.obmetra.compet.backend.Routes.me;
import static com.obmetra.compet.backend.Routes.obj;
import static com.obmetra.compet.backend.Routes.page;
import static com.obmetra.compet.backend.Routes.str;
import static com.obmetra.compet.backend.Routes.uid;
import static com.obmetra.compet.backend.Routes.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obmetra.compet.backend.BackendServer.Fail;
import com.obmetra.compet.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend replacement (stands in for the app's server): paper and electronic grade
 * certificates, VIP renewal and AI exchange records, wallet top-ups (created unpaid), coupon codes
 * and crash reports.
 */
final class Services {

    private Services() {
    }

    static void register() {
        registerCertificates();
        registerAccounts();
    }

    /** A grade found by the id the grade search returned. */
    private static JsonObject grade(Req r) throws Fail {
        JsonObject g = db().byId("grades", "id", r.p("", "id"));
        if (g == null) {
            throw new Fail(404, "成绩不存在");
        }
        return g;
    }

    /** A paper certificate can be ordered once for a grade whose certificate is out. */
    private static JsonObject orderableGrade(Req r) throws Fail {
        JsonObject g = grade(r);
        if (g.get("is_show_cert").getAsInt() != 1) {
            throw new Fail(1, "该成绩暂无证书");
        }
        return g;
    }

    private static void registerCertificates() {
        route("POST", "api/v1/neccs/isCanBuy", V4, r -> {
            me(r);
            orderableGrade(r);
            return new JsonObject();
        });
        route("POST", "api/v1/neccs/goods", V4, r -> {
            me(r);
            orderableGrade(r);
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : all("neccs_goods")) {
                JsonObject o = g.deepCopy();
                o.addProperty("select", false);
                goods.add(o);
            }
            return arr(goods);
        });
        route("POST", "api/v1/neccs/confirmGoodsData", V4, r -> {
            JsonObject u = me(r);
            JsonObject g = orderableGrade(r);
            List<String> names = new ArrayList<>();
            for (String id : r.p("", "goods_ids").split(",")) {
                JsonObject goods = db().byId("neccs_goods", "goods_id", id.trim());
                if (goods != null) {
                    names.add(str(goods, "goods_name"));
                }
            }
            if (names.isEmpty()) {
                throw new Fail(1, "请选择证书");
            }
            JsonObject a = College.address(u);
            JsonObject place = a.getAsJsonObject("address");
            JsonObject d = new JsonObject();
            d.add("awards", obj("school", str(g, "school"), "name", str(g, "real_name"), "s_number", str(g, "s_number"),
                    "type_name", str(g, "name"), "level_name", str(g, "final_result")));
            d.add("address", obj("goods_name", String.join("、", names), "user_name", str(a, "user_name"),
                    "phone", str(a, "phone"), "address", str(place, "address")));
            return d;
        });
        // the electronic certificates need no login
        route("POST", "api/v1/neccs/certData", V4, r -> {
            JsonObject g = grade(r);
            List<JsonObject> certs = new ArrayList<>();
            for (JsonObject c : db().find("certificates",
                    c -> str(c, "real_name").equals(str(g, "real_name")) && str(c, "name").equals(str(g, "name")))) {
                certs.add(obj("cert_type", 1, "cert_number", str(c, "cert_number"), "name", str(c, "real_name"),
                        "type", str(c, "name"), "cert_back_img", str(c, "cert_verify_img"), "teacher", str(c, "teacher_name"),
                        "level", str(c, "awards_name")));
            }
            return arr(certs);
        });
    }

    private static void registerAccounts() {
        route("GET", "vip/level_one", API, r -> {
            JsonObject u = me(r);
            JsonObject level = db().byId("vip_levels", "level", r.p("", "vip_level"));
            if (level == null) {
                throw new Fail(1, "会员等级不存在");
            }
            JsonObject d = new JsonObject();
            d.add("level", level.deepCopy());
            d.add("rules", new JsonArray());
            JsonObject mine = College.vip(u);
            for (String k : new String[]{"my_vip_level", "my_vip_end_time", "my_vip_end_time_str"}) {
                d.add(k, mine.get(k));
            }
            return d;
        });
        route("GET", "v8/vip/ai_record", API, r -> {
            String me = uid(me(r));
            return page(r, "list", db().find("ai_records", x -> me.equals(str(x, "uid"))));
        });
        // a top-up is an unpaid order; nothing here pays it
        route("POST", "wallet/ali_r", API, r -> {
            JsonObject u = me(r);
            String fee = r.p("", "pay_fee");
            double amount;
            try {
                amount = Double.parseDouble(fee);
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                throw new Fail(1, "请输入充值金额");
            }
            JsonObject o = College.order(u, "recharge", uid(u), String.format("%.2f", amount), "钱包充值");
            JsonObject d = new JsonObject();
            d.add("order", obj("remark", str(o, "remark"), "order_number", str(o, "order_number"),
                    "pay_fee", str(o, "pay_fee"), "notice_url", ""));
            return d;
        });
        route("GET", "api/convert_coupon", API, r -> {
            JsonObject u = me(r);
            String code = r.p("", "code");
            JsonObject batch = db().byId("coupon_codes", "code", code);
            // a refused code is answered in data (useable "no" and why), as the coupon page reads it
            if (batch == null || db().byId("coupons", "code", code) != null) {
                return obj("useable", "no", "message", batch == null ? "兑换码无效" : "兑换码已被使用");
            }
            JsonObject c = obj("uid", uid(u), "code", code, "coupon_status", "unused",
                    "targetCourseId", str(batch, "targetCourseId"), "targetCourseTitle", str(batch, "targetCourseTitle"));
            // the coupon page reads its times in seconds
            c.add("batch", obj("rate", str(batch, "rate"), "createdTime", System.currentTimeMillis() / 1000,
                    "deadline", java.sql.Timestamp.valueOf(str(batch, "deadline") + " 23:59:59").getTime() / 1000,
                    "is_multiply", str(batch, "is_multiply")));
            db().add("coupons", c);
            return obj("useable", "yes", "message", "兑换成功");
        });
        route("POST", "api/v1/diagnostics/report", V4, r -> {
            JsonObject report = Community.body(r).deepCopy();
            if (report.size() == 0) {
                throw new Fail(1, "报告为空");
            }
            String id = String.valueOf(db().newId());
            report.addProperty("id", id);
            report.addProperty("uid", uid(user(r)));
            report.addProperty("schema", r.header("X-Diagnostics-Schema-Version") == null ? "" : r.header("X-Diagnostics-Schema-Version"));
            report.addProperty("received_time", Store.now());
            db().add("diagnostics", report);
            return obj("id", id);
        });
    }

    /** api/couponlist: the signed-in user's converted coupons that fit the course (or any course). */
    static JsonArray coupons(Req r) throws Fail {
        String me = uid(me(r));
        String course = r.p("", "courseId");
        List<JsonObject> list = db().find("coupons", c -> me.equals(str(c, "uid"))
                && (course.isEmpty() || str(c, "targetCourseId").isEmpty() || course.equals(str(c, "targetCourseId"))));
        return arr(list);
    }
}
