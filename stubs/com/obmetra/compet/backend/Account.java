package com.obmetra.compet.backend;

import static com.obmetra.compet.backend.BackendServer.route;
import static com.obmetra.compet.backend.Routes.API;
import static com.obmetra.compet.backend.Routes.V4;
import static com.obmetra.compet.backend.Routes.card;
import static com.obmetra.compet.backend.Routes.db;
import static com.obmetra.compet.backend.Routes.me;
import static com.obmetra.compet.backend.Routes.obj;
import static com.obmetra.compet.backend.Routes.parse;
import static com.obmetra.compet.backend.Routes.raw;
import static com.obmetra.compet.backend.Routes.str;
import static com.obmetra.compet.backend.Routes.uid;
import static com.obmetra.compet.backend.Routes.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obmetra.compet.backend.BackendServer.Fail;
import com.obmetra.compet.backend.BackendServer.Req;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the backend replacement (stands in for the app's server): key exchange, captcha, SMS
 * codes, the login family (AES in and out), sessions, profiles and account settings.
 */
final class Account {


    private Account() {
    }

    static void register() {
        route("GET", "seclib/global_aes", API, r -> raw(db().globalAes()));

        // captcha: tap the characters of target_sequence in order on the image
        route("GET", "fontsChallenge/image", V4, r -> {
            String id = Store.randomText(16);
            String[] chars = captchaChars();
            int[][] at = new int[chars.length][];
            java.util.Random random = new java.util.Random();
            for (int i = 0; i < chars.length; i++) {
                at[i] = new int[]{30 + i * 90 + random.nextInt(40), 30 + random.nextInt(90)};
            }
            db().captchas.put(id, at);
            JsonArray target = new JsonArray();
            for (String c : chars) {
                target.add(c);
            }
            JsonObject o = obj("success", true, "captcha_id", id, "image", "data:image/png;base64," + captchaImage(chars, at));
            o.add("target_sequence", target);
            o.add("config", obj("width", CAPTCHA_W, "height", CAPTCHA_H));
            return raw(o);
        });
        route("POST", "fontsChallenge/verify", V4, r -> {
            JsonObject body = r.json == null ? new JsonObject() : r.json;
            int[][] at = db().captchas.remove(str(body, "captcha_id"));
            JsonArray taps = body.has("user_sequence_data") && body.get("user_sequence_data").isJsonArray()
                    ? body.getAsJsonArray("user_sequence_data") : new JsonArray();
            boolean ok = at != null && taps.size() == at.length;
            for (int i = 0; ok && i < at.length; i++) {
                JsonObject p = taps.get(i).getAsJsonObject();
                ok = Math.abs(p.get("x").getAsInt() - at[i][0]) <= 20 && Math.abs(p.get("y").getAsInt() - at[i][1]) <= 20;
            }
            if (!ok) {
                throw new Fail(1, "验证失败", obj("success", false, "message", "验证失败"));
            }
            String token = Store.randomText(24);
            db().captchaPasses.add(token);
            return obj("success", true, "message", "验证成功", "access_token", token, "expire_time", 300);
        });

        // SMS codes: the replacement keeps and prints the code it "sends"
        route("POST", "api/v1/smsSend/sendPhoneCode", V4, r -> {
            String pass = r.p("access_token");
            if (pass != null && !pass.isEmpty() && !db().captchaPasses.remove(pass)) {
                throw new Fail(1, "请先完成图形验证");
            }
            return sendCode(r.p(null, "tel", "phone"));
        });
        route("GET", "user/make_check_code", API, r -> sendCode(r.p(null, "phone", "tel")));
        route("POST", "v5/u/gsc", API, r -> sendCode(str(me(r), r.p("", "email").isEmpty() ? "tel" : "email")));
        route("POST", "v5/u/gsn", API, r -> sendCode(r.p(null, "tel", "phone", "email")));
        route("POST", "v6/u/send_code", API, r -> sendCode(r.p(null, "tel", "phone")));

        // login family: encrypt_data in, AES data out
        route("POST", "v7/u/phone_login", API, r -> {
            JsonObject in = decrypted(r);
            String tel = str(in, "tel");
            checkCode(tel, str(in, "code"));
            JsonObject u = db().userBy("tel", tel);
            if (u == null) {
                db().verifiedPhones.add(tel);
                throw new Fail(2000, "该手机号未注册", db().encrypt(obj("phone", tel, "ext", str(in, "ext")).toString()));
            }
            return login(u);
        });
        // registration of a phone that an SMS code verified (the 2000 answer above)
        route("POST", "v7/u/phone_reg", API, r -> {
            JsonObject in = decrypted(r);
            String tel = str(in, "phone");
            if (!db().verifiedPhones.contains(tel)) {
                throw new Fail(1, "请先验证手机号", "");
            }
            if (db().userBy("tel", tel) != null) {
                throw new Fail(1, "该手机号已注册", "");
            }
            if (str(in, "password").length() < 6 && !"1".equals(str(in, "is_third_login"))) {
                throw new Fail(1, "密码长度至少6位", "");
            }
            db().verifiedPhones.remove(tel);
            JsonObject u = obj("uid", db().newId(), "tel", tel, "email", "", "password", str(in, "password"),
                    "real_name", str(in, "nick_name"), "nick_name", str(in, "nick_name"), "sex", str(in, "sex"),
                    "role_id", str(in, "role"), "univs_id", str(in, "school_id"), "univs_name", str(in, "school"),
                    "major", str(in, "major"), "signature", str(in, "signature"), "avatar", str(in, "avatar"),
                    "openid", str(in, "openid"), "level", "1", "level_name", "", "vip_level", "0", "my_vip_level", "0",
                    "my_vip_end_time", "0", "show_energy", "0", "coin", 0, "balance", "0.00", "reg_day", "0", "begin_date", "");
            u.addProperty("userSig", "sig-" + uid(u));
            db().add("users", u);
            return login(u);
        });
        route("GET", "v7/u/login", API, r -> {
            JsonObject in = decrypted(r);
            String account = str(in, "email");
            JsonObject u = db().userBy(account.contains("@") ? "email" : "tel", account);
            if (u == null || !str(u, "password").equals(str(in, "password"))) {
                throw new Fail(1, "账号或密码错误", "");
            }
            return login(u);
        });
        route("POST", "v7/u/one_click", API, r -> {
            // the one-click token would come from the carrier; with none the phone is unknown
            throw new Fail(1, "一键登录不可用", "");
        });
        route("GET", "v7/u/tln", API, r -> {
            JsonObject in = decrypted(r);
            JsonObject u = db().userBy("openid", str(in, "openid"));
            if (u == null) {
                return db().encrypt(obj("uid", 0, "openid", str(in, "openid"), "email", "", "utoken", "", "real_name",
                        str(in, "nickname"), "avatar", str(in, "avatar"), "role_id", "", "edu_token", "", "choose_token", "",
                        "my_vip_level", "0", "my_vip_end_time", "0", "saikr_api_token", "", "sex", str(in, "sex")).toString());
            }
            return login(u);
        });
        route("GET", "v7/u/bpn", API, r -> {
            JsonObject in = decrypted(r);
            String tel = str(in, "phone");
            checkCode(tel, str(in, "code"));
            JsonObject u = db().userBy("tel", tel);
            if (u == null) {
                // a phone with no account goes on to registration (uid 0)
                db().verifiedPhones.add(tel);
                return db().encrypt(obj("uid", 0, "phone", tel).toString());
            }
            u.addProperty("openid", str(in, "openid"));
            return login(u);
        });
        route("POST", "v7/u/reset_pwd", API, r -> {
            JsonObject in = decrypted(r);
            String tel = str(in, "phone");
            checkCode(tel, str(in, "code"));
            JsonObject u = db().userBy("tel", tel);
            if (u == null) {
                throw new Fail(2000, "该手机号未注册");
            }
            if (!str(in, "password").equals(str(in, "password_c"))) {
                throw new Fail(1, "两次输入的密码不一致");
            }
            u.addProperty("password", str(in, "password"));
            return Routes.done("密码重置成功", new JsonObject());
        });
        route("POST", "v7/u/scl", API, r -> {
            JsonObject u = me(r);
            JsonObject in = decrypted(r);
            for (String k : in.keySet()) {
                u.add(k, in.get(k));
            }
            return new JsonObject();
        });
        route("GET", "polyv/config", V4, r -> {
            me(r);
            JsonObject p = obj("encryptStr", Store.randomText(16), "polyv_userid", "replacement-user",
                    "polyv_appid", "replacement-app", "polyv_appsecret", Store.randomText(16));
            return obj("encryptStr", db().encrypt(p.toString()));
        });
        route("GET", "v6/u/get_choose_token", API, r -> obj("choose_token", str(me(r), "choose_token")));
        route("GET", "api/v1/im/userSig", V4, r -> {
            JsonObject u = me(r);
            return obj("sdk_app_id", 0, "user_id", uid(u), "user_sig", str(u, "userSig"), "expire", 86400);
        });

        // profiles
        route("GET", "v7/u/p", API, r -> {
            JsonObject u = me(r);
            JsonObject d = new JsonObject();
            d.add("user_info", profile(u, u));
            d.add("banner", db().table("banners").deepCopy());
            d.add("adver", new JsonObject());
            d.add("custom_info", Routes.seedObj("custom_info"));
            d.addProperty("certificate_num", College.certificates(u).size());
            d.addProperty("is_app_calendar_remind", str(u, "is_app_calendar_remind").isEmpty() ? "0" : str(u, "is_app_calendar_remind"));
            d.addProperty("is_show_neccs_custom", 0);
            d.addProperty("neccs_custom_url", "");
            JsonObject vip = College.vip(u);
            for (String k : vip.keySet()) {
                d.add(k, vip.get(k));
            }
            d.addProperty("vip_custom_img_url", "");
            // what the VIP card of 我的 says: the end of my VIP, or what the top card offers
            d.addProperty("vip_remind", str(u, "my_vip_level").isEmpty() || "0".equals(str(u, "my_vip_level"))
                    ? "立享" + College.rights(3, null).size() + "大超级权益" : "会员有效期至" + new java.text.SimpleDateFormat("yyyy-MM-dd")
                    .format(new java.util.Date(Long.parseLong(str(u, "my_vip_end_time")) * 1000)));
            d.addProperty("ai_show", aiShown() ? 1 : 0);
            return db().encrypt(d.toString());
        });
        route("GET", "v7/o/p", API, r -> {
            JsonObject viewer = user(r);
            JsonObject u = db().user(r.p(null, "user_id", "to_uid"));
            if (u == null) {
                throw new Fail(931, "用户不存在", "");
            }
            JsonObject d = new JsonObject();
            d.add("user_info", profile(u, viewer));
            d.add("interested_user", new JsonArray());
            return db().encrypt(d.toString());
        });
        route("GET", "v6/c/p", API, r -> {
            JsonObject viewer = user(r);
            JsonObject u = db().user(r.p(null, "user_id", "to_uid", "uid"));
            if (u == null) {
                throw new Fail(931, "用户不存在");
            }
            JsonObject d = new JsonObject();
            d.add("user_info", profile(u, viewer));
            d.add("interested_user", new JsonArray());
            JsonObject list = Routes.page(r, "list", Community.works(r, w -> str(w, "uid").equals(uid(u))));
            d.add("community_list", list);
            return d;
        });
        route("POST", "v5/u/edit_user_info", API, r -> {
            update(r);
            // the form names the role and the school by other keys than the profile has
            JsonObject u = me(r);
            u.addProperty("role_id", r.p(str(u, "role_id"), "role"));
            u.addProperty("univs_name", r.p(str(u, "univs_name"), "school"));
            return new JsonObject();
        });
        route("GET", "v5/u/bsi", API, r -> {
            JsonObject u = me(r);
            JsonObject info = obj("uid", uid(u), "tel", str(u, "tel"), "email", str(u, "email"),
                    "is_tel_bind", str(u, "tel").isEmpty() ? 0 : 1, "is_email_bind", str(u, "email").isEmpty() ? 0 : 1,
                    "cancel_days", str(u, "cancel_days").isEmpty() ? "0" : str(u, "cancel_days"),
                    "is_set_password", !str(u, "password").isEmpty());
            JsonObject d = info.deepCopy();
            d.add("user_security_info", info);
            return d;
        });
        route("GET", "v5/u/csc", API, r -> {
            JsonObject u = me(r);
            checkCode(r.p("", "email").isEmpty() ? str(u, "tel") : str(u, "email"), r.p("", "code"));
            u.addProperty("checked_code", r.p("", "code"));
            return new JsonObject();
        });
        route("POST", "v5/u/cup", API, r -> {
            JsonObject u = me(r);
            if (!str(u, "password").equals(r.p("", "pwd", "password"))) {
                throw new Fail(1, "密码错误");
            }
            return new JsonObject();
        });
        route("POST", "v5/u/uus", API, r -> {
            JsonObject u = me(r);
            // the step before proved the account: its password, or the code that its phone or email received
            String checked = str(u, "checked_code");
            if (!str(u, "password").equals(r.p("", "old_pwd")) && (checked.isEmpty() || !checked.equals(r.p("", "old_code")))) {
                throw new Fail(1, "请先验证身份");
            }
            String pwd = r.p("", "new_pwd");
            if (!pwd.isEmpty()) {
                u.addProperty("password", pwd);
                u.remove("checked_code");
                return new JsonObject();
            }
            String target = r.p("", "tel", "phone", "email");
            checkCode(target, r.p("", "code"));
            u.remove("checked_code");
            if (target.contains("@")) {
                u.addProperty("email", target);
            } else if (!target.isEmpty()) {
                u.addProperty("tel", target);
            }
            return new JsonObject();
        });
        route("GET", "v6/u/cancel", API, r -> {
            JsonObject u = me(r);
            // when the account goes for good: seven days on, in seconds
            u.addProperty("cancel_days", String.valueOf(System.currentTimeMillis() / 1000 + 7 * 86400));
            return Routes.done("注销申请已提交", obj("cancel_days", str(u, "cancel_days")));
        });
        route("GET", "v6/u/revoke", API, r -> {
            me(r).addProperty("cancel_days", "0");
            return Routes.done("已撤销注销", new JsonObject());
        });
        route("GET", "u/sdt", API, r -> {
            JsonObject u = user(r);
            if (u != null) {
                u.addProperty("device", r.p("", "device"));
            }
            return new JsonObject();
        });
        route("POST", "api/v1/u/recordLocation", V4, r -> {
            JsonObject u = me(r);
            u.addProperty("lat", r.p("", "lat"));
            u.addProperty("lng", r.p("", "lng"));
            return new JsonObject();
        });
        for (String p : new String[]{"api/v1/setting/startContestRemind", "api/v1/setting/contestRemind",
                "api/v1/setting/recordLook", "api/v1/setting/showSchool", "api/v1/setting/showSquareNum"}) {
            route("POST", p, V4, r -> update(r));
        }
        // 隐藏我的竞赛: the page posts is_contest_show 1 to hide them; the profile serves is_show_contest 0 then
        route("POST", "v7/set_contest_show", API, r -> {
            me(r).addProperty("is_show_contest", "1".equals(r.p("is_contest_show")) ? "0" : "1");
            return new JsonObject();
        });

        // account recovery (face check itself is the SDK's; these keep the steps' state)
        route("POST", "api/v1/account/checkUserPhone", V4, r -> {
            JsonObject u = db().userBy("tel", r.p("", "tel", "phone"));
            if (u == null) {
                throw new Fail(1, "该手机号未注册");
            }
            return obj("uid", uid(u));
        });
        route("POST", "api/v1/account/contests", V4, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : db().find("contests", c -> db().has("enter", r.p("", "uid"), str(c, "contest_id")))) {
                list.add(obj("contest_id", str(c, "contest_id"), "contest_name", str(c, "contest_name")));
            }
            JsonObject d = new JsonObject();
            d.addProperty("contest_count", list.size());
            d.add("contest_list", list);
            return d;
        });
        route("POST", "api/v1/account/checkUserName", V4, r -> {
            JsonObject u = db().user(r.p("", "uid"));
            if (u == null || !str(u, "real_name").equals(r.p("", "name", "real_name"))) {
                throw new Fail(1, "姓名与账号不符");
            }
            String no = "FACE" + db().newId();
            // the face check's order is the recovery's key: the later steps send it, not the uid
            db().add("face_orders", obj("orderNo", no, "uid", uid(u)));
            return obj("orderNo", no, "order_no", no);
        });
        route("POST", "api/v1/userInfo/tencentRealnameOrder", V4, r -> {
            me(r);
            String no = "FACE" + db().newId();
            return obj("orderNo", no, "order_no", no);
        });
        route("POST", "api/v1/userInfo/faceRealNameAuth", V4, r -> {
            JsonObject u = me(r);
            u.addProperty("has_auth", 1);
            return obj("has_auth", 1);
        });
        route("POST", "api/v1/account/lifeCheckError", V4, r -> {
            JsonObject u = db().user(r.p("", "uid"));
            if (u == null) {
                // logged out, nothing identifies the account but the face check under way: the last order issued
                JsonArray orders = db().table("face_orders");
                u = orders.size() == 0 ? null : db().user(str(orders.get(orders.size() - 1).getAsJsonObject(), "uid"));
            }
            int n = u == null ? 1 : (u.has("error_num") ? u.get("error_num").getAsInt() : 0) + 1;
            if (u != null) {
                u.addProperty("error_num", n);
            }
            return obj("error_num", n);
        });
        route("POST", "api/v1/account/checkNewPhone", V4, r -> obj("is_saikr_user",
                db().userBy("tel", r.p("", "tel", "phone")) == null ? 0 : 1));
        route("POST", "api/v1/account/changeNewPhone", V4, r -> {
            String tel = r.p("", "tel", "phone");
            checkCode(tel, r.p("", "code"));
            JsonObject order = db().byId("face_orders", "orderNo", r.p("", "orderNo"));
            JsonObject u = db().user(order != null ? str(order, "uid") : r.p("", "uid"));
            if (u == null) {
                throw new Fail(1, "账号不存在");
            }
            db().table("face_orders").remove(order);
            u.addProperty("tel", tel);
            return new JsonObject();
        });
        route("GET", "v8/coin/login_coin", API, r -> {
            JsonObject u = me(r);
            String today = Store.now().substring(0, 10);
            if (!today.equals(str(u, "login_coin_day"))) {
                u.addProperty("login_coin_day", today);
                College.addCoins(u, 5, "每日登录");
                return obj("coin", 5);
            }
            throw new Fail(1, "今日已领取");
        });
        route("GET", "v5/u/ee", API, r -> {
            JsonObject u = me(r);
            JsonObject d = new JsonObject();
            d.add("edu_list", Routes.arr(db().find("educations", e -> str(e, "uid").equals(uid(u)))));
            return d;
        });
        route("GET", "v5/u/eee", API, r -> {
            JsonObject u = me(r);
            JsonObject e = db().byId("educations", "e_id", r.p("e_id"));
            if (e == null) {
                e = obj("e_id", String.valueOf(db().newId()), "uid", uid(u));
                db().add("educations", e);
            }
            for (String k : new String[]{"school_id", "school_name", "major", "degree", "begin_date", "end_date"}) {
                if (r.p(k) != null) {
                    e.addProperty(k, r.p(k));
                }
            }
            return new JsonObject();
        });
        route("GET", "v5/u/dee", API, r -> {
            me(r);
            db().remove("educations", "e_id", r.p("e_id"));
            return new JsonObject();
        });
        route("GET", "api/v1/u/we", V4, r -> {
            JsonObject u = me(r);
            JsonObject d = new JsonObject();
            d.add("honor_list", Routes.arr(db().find("honors", e -> str(e, "uid").equals(uid(u)))));
            return d;
        });
        route("POST", "api/v1/u/ewe", V4, r -> {
            JsonObject u = me(r);
            JsonObject e = db().byId("honors", "h_id", r.p("h_id"));
            if (e == null) {
                String id = String.valueOf(db().newId());
                e = obj("h_id", id, "id", id, "uid", uid(u));
                db().add("honors", e);
            }
            for (String k : new String[]{"contest_level", "contest_name", "ranking"}) {
                if (r.p(k) != null) {
                    e.addProperty(k, r.p(k));
                }
            }
            // the level's name by its code (the picker's order, from 1), the picture by its upload key
            String[] levels = {"校级", "市级", "省级", "国家级", "国际级", "自由"};
            int level = r.i("contest_level", 0);
            if (r.p("contest_level") != null) {
                e.addProperty("level_name", level >= 1 && level <= levels.length ? levels[level - 1] : "");
            }
            if (r.p("img_url") != null) {
                e.addProperty("up_key", r.p("img_url"));
                e.addProperty("img_url", r.p("img_url").isEmpty() ? "" : Files.url(r, r.p("img_url")));
            }
            return new JsonObject();
        });
        route("POST", "api/v1/u/dwe", V4, r -> {
            me(r);
            db().remove("honors", "h_id", r.p(null, "h_id", "id"));
            return new JsonObject();
        });
        route("POST", "api/homepage/save_tag", API, r -> {
            JsonObject u = me(r);
            JsonArray ids = r.json != null && r.json.has("label_ids") ? r.json.getAsJsonArray("label_ids") : new JsonArray();
            u.add("label_ids", ids);
            return ids;
        });
        route("POST", "api/homepage/save_user_category", API, r -> update(r));
        // the service account's QR code: a picture this server holds
        route("GET", "wechat/wechat_img_url", API, r -> {
            me(r);
            return obj("img_url", Home.abs(r, "pics/wechat_qr.png"));
        });
    }

    private static final int CAPTCHA_W = 300;
    private static final int CAPTCHA_H = 150;

    /** Three characters to pick: Chinese ones where a font can draw them, else Latin letters. */
    private static String[] captchaChars() {
        String[] chinese = {"赛", "课", "学"};
        try {
            if (new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 24).canDisplayUpTo("赛课学") == -1) {
                return chinese;
            }
        } catch (Throwable noFonts) {
            return chinese;
        }
        return new String[]{"K", "X", "M"};
    }

    /** The captcha picture: a light field with each character (or, without fonts, a dark mark) where it is to be tapped. */
    private static String captchaImage(String[] chars, int[][] at) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(CAPTCHA_W, CAPTCHA_H, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < CAPTCHA_W; x++) {
            for (int y = 0; y < CAPTCHA_H; y++) {
                img.setRGB(x, y, 0xEEF3F8);
            }
        }
        for (int i = 0; i < chars.length; i++) {
            try {
                java.awt.Graphics2D g = img.createGraphics();
                g.setColor(new java.awt.Color(0x22, 0x33, 0x55));
                g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 24));
                g.drawString(chars[i], at[i][0] - 12, at[i][1] + 9);
                g.dispose();
            } catch (Throwable noFonts) {
                for (int x = -8; x <= 8; x++) {
                    for (int y = -8; y <= 8; y++) {
                        img.setRGB(at[i][0] + x, at[i][1] + y, 0x223355);
                    }
                }
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static JsonObject sendCode(String phone) throws Fail {
        if (phone == null || phone.isEmpty()) {
            throw new Fail(1, "请输入手机号");
        }
        String code = Store.smsCode();
        db().smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return new JsonObject();
    }

    private static void checkCode(String phone, String code) throws Fail {
        String issued = db().smsCodes.get(phone);
        if (issued == null || !issued.equals(code)) {
            throw new Fail(1, "验证码错误", "");
        }
        db().smsCodes.remove(phone);
    }

    /** The decrypted encrypt_data of a request; 477 when it can't be read with the current key. */
    private static JsonObject decrypted(Req r) throws Fail {
        String enc = r.p("encrypt_data");
        if (enc == null) {
            throw new Fail(1, "参数错误", "");
        }
        try {
            return parse(db().decrypt(enc));
        } catch (Exception e) {
            throw new Fail(477, "密钥已过期", "");
        }
    }

    private static String login(JsonObject u) throws Exception {
        db().newSession(u);
        JsonObject d = obj("uid", uid(u), "utoken", str(u, "utoken"), "email", str(u, "email"),
                "real_name", str(u, "real_name"), "avatar", str(u, "avatar"), "role_id", str(u, "role_id"),
                "edu_token", str(u, "edu_token"), "choose_token", str(u, "choose_token"),
                "my_vip_level", str(u, "my_vip_level"), "my_vip_end_time", str(u, "my_vip_end_time"),
                "saikr_api_token", str(u, "saikr_api_token"), "userSig", str(u, "userSig"),
                "user_sig", str(u, "userSig"), "sex", str(u, "sex"), "phone", str(u, "tel"), "openid", str(u, "openid"));
        return db().encrypt(d.toString());
    }

    /** A user's profile as the profile beans read it, seen by viewer. */
    static JsonObject profile(JsonObject u, JsonObject viewer) {
        JsonObject p = card(u, viewer);
        String id = uid(u);
        boolean self = viewer != null && uid(viewer).equals(id);
        for (String k : new String[]{"tel", "email", "reg_day", "role_id", "lat", "lng", "has_auth"}) {
            if (self || !"tel".equals(k) && !"email".equals(k)) {
                p.addProperty(k, str(u, k));
            }
        }
        int follow = viewer != null && db().has("follow", uid(viewer), id) ? 1 : 0;
        p.addProperty("follow_status", follow);
        p.addProperty("black_status", viewer != null && db().has("black", uid(viewer), id) ? 1 : 0);
        p.addProperty("userSig", str(u, "userSig"));
        p.addProperty("user_sig", str(u, "userSig"));
        p.addProperty("my_publish", db().find("squares", s -> str(s, "uid").equals(id)).size());
        p.addProperty("my_collect", db().targets("collect_article", id).size());
        // the likes that the user's posts (moments and works) received
        int votes = 0;
        for (JsonObject s : db().find("squares", s -> str(s, "uid").equals(id))) {
            votes += db().count("vote_square", str(s, "id"));
        }
        for (JsonObject w : db().find("works", w -> str(w, "uid").equals(id))) {
            votes += db().count("vote_work", str(w, "id"));
        }
        p.addProperty("vote_count", votes);
        p.addProperty("enter_count", db().targets("enter", id).size());
        p.addProperty("lastlogin", "");
        p.addProperty("ip", "");
        p.addProperty("ip_address", "");
        p.addProperty("ai_show", aiShown());
        p.addProperty("appid", "1004");
        p.addProperty("cancel_days", str(u, "cancel_days").isEmpty() ? "0" : str(u, "cancel_days"));
        p.addProperty("h5_url", "");
        p.addProperty("interested_label_count", labels(u).size());
        for (String k : new String[]{"is_app_record_look", "is_app_show_school", "is_app_show_square_num", "is_show_contest"}) {
            p.addProperty(k, str(u, k).isEmpty() ? "1" : str(u, k));
        }
        p.addProperty("is_show_replenish", 0);
        if (!self && "0".equals(str(u, "is_app_show_school"))) {
            // the owner keeps the school to themselves
            p.addProperty("univs_name", "");
            p.addProperty("major", "");
        }
        return p;
    }

    /** Whether the AI helper rows are offered (a setting of the service). */
    private static boolean aiShown() {
        JsonObject settings = db().config("settings");
        return settings.has("ai_show") && settings.get("ai_show").getAsInt() == 1;
    }

    /** The interest labels (ids) a user chose. */
    static java.util.List<Integer> labels(JsonObject u) {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        if (u != null && u.has("label_ids")) {
            for (com.google.gson.JsonElement e : u.getAsJsonArray("label_ids")) {
                ids.add(e.getAsInt());
            }
        }
        return ids;
    }

    /** Stores the posted fields on the signed-in user. */
    private static JsonObject update(Req r) throws Fail {
        JsonObject u = me(r);
        Map<String, String> all = new HashMap<>(r.query);
        all.putAll(r.form);
        for (String k : new String[]{"uid", "token", "time", "appid", "from", "saikr_api_token", "utoken", "password"}) {
            all.remove(k);
        }
        for (Map.Entry<String, String> e : all.entrySet()) {
            u.addProperty(e.getKey(), e.getValue());
        }
        return new JsonObject();
    }
}
