package com.obmetra.compet.backend;

import static com.obmetra.compet.backend.BackendServer.route;
import static com.obmetra.compet.backend.Routes.API;
import static com.obmetra.compet.backend.Routes.V4;
import static com.obmetra.compet.backend.Routes.db;
import static com.obmetra.compet.backend.Routes.me;
import static com.obmetra.compet.backend.Routes.obj;
import static com.obmetra.compet.backend.Routes.raw;

import com.google.gson.JsonObject;
import com.obmetra.compet.backend.BackendServer.Fail;
import com.obmetra.compet.backend.BackendServer.Raw;
import com.obmetra.compet.backend.BackendServer.Req;


/**
 * Part of the backend replacement (stands in for the app's server and for Qiniu's storage): upload
 * tokens, the uploads that the stubs/ Qiniu replacement sends (POST upload/file?key=…, raw bytes,
 * header "Authorization: UpToken &lt;token&gt;"), the files served back at files/&lt;key&gt;
 * (with ?avinfo for a video's duration), and the IM REST account import.
 */
final class Files {

    private Files() {
    }

    static void register() {
        route("GET", "image/get_qiniu_key", API, r -> token(r));
        route("GET", "video/get_qiniu_key", API, r -> token(r));
        route("GET", "video/get_qiniu_community_key", API, r -> token(r));
        route("POST", "upload/prtokenScope", V4, r -> token(r));
        route("POST", "upload/pbtokenScope", V4, r -> token(r));
        route("POST", "upload/file", V4, r -> {
            String auth = r.header("Authorization");
            String token = auth != null && auth.startsWith("UpToken ") ? auth.substring(8) : r.p("", "token");
            if (!db().uploadTokens.contains(token)) {
                return new Raw(401, "application/json;charset=utf-8", "{\"error\":\"bad token\"}".getBytes("UTF-8"));
            }
            String key = r.p("", "key");
            if (key.isEmpty()) {
                key = "upload/" + db().newId();
            }
            byte[] bytes = r.files.isEmpty() ? r.raw : r.files.values().iterator().next();
            db().uploads.put(key, bytes);
            return raw(obj("key", key, "hash", Store.md5(new String(bytes, "ISO-8859-1")), "fsize", bytes.length,
                    "url", url(r, key)));
        });
        route("GET", "files/{key+}", API, r -> {
            byte[] bytes = stored(r.p("key"));
            if (bytes == null) {
                return new Raw(404, "text/plain", "not found".getBytes("UTF-8"));
            }
            if (r.query.containsKey("avinfo")) {
                // a picture is one video stream of its size; other media are not decoded here
                int width = 0;
                int height = 0;
                try {
                    java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
                    if (picture != null) {
                        width = picture.getWidth();
                        height = picture.getHeight();
                    }
                } catch (java.io.IOException e) {
                    // not a picture
                }
                com.google.gson.JsonArray streams = new com.google.gson.JsonArray();
                streams.add(obj("codec_type", "video", "width", width, "height", height));
                JsonObject info = obj("format", obj("duration", "0", "size", String.valueOf(bytes.length)));
                info.add("streams", streams);
                return raw(info);
            }
            return new Raw(200, "application/octet-stream", bytes);
        });
        // Tencent IM REST account import (IMAccountImportAPI): the accounts are kept
        route("POST", "v4/im_open_login_svc/multiaccount_import", API, r -> {
            if (r.json != null && r.json.has("AccountList")) {
                for (com.google.gson.JsonElement e : r.json.getAsJsonArray("AccountList")) {
                    db().add("im_accounts", e.getAsJsonObject());
                }
            }
            return raw(obj("ActionStatus", "OK", "ErrorCode", 0, "ErrorInfo", ""));
        });
    }

    /** An upload, or a file the server holds from its seed (stored_files: key with base64 or text). */
    static byte[] stored(String key) {
        if (!db().uploads.containsKey(key)) {
            JsonObject f = db().byId("stored_files", "key", key);
            if (f != null) {
                db().uploads.put(key, f.has("base64") ? java.util.Base64.getDecoder().decode(f.get("base64").getAsString())
                        : f.get("text").getAsString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        return db().uploads.get(key);
    }

    /** A new upload token with the key and the address the file will be served at. */
    static JsonObject token(Req r) throws Fail {
        me(r);
        String token = Store.randomText(32);
        db().uploadTokens.add(token);
        String key = "upload/" + db().newId();
        String domain = base(r) + "files/";
        return obj("up_token", token, "token", token, "up_key", key, "key", key, "file_domain", domain,
                "qn_url", domain, "file_url", domain + key, "img_url", domain + key);
    }

    static String base(Req r) {
        String host = r.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    static String url(Req r, String key) {
        return base(r) + "files/" + key;
    }
}
