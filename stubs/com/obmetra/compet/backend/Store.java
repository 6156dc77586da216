package com.obmetra.compet.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the backend replacement (stands in for the app's server): the in-memory store, seeded
 * from seed.json, with the sessions, the issued SMS codes, the uploads and the key exchange
 * (RSA public keys matching the app's assets private_key_one|two|three; one AES key and iv per
 * server run, AES/CBC/PKCS5Padding with Base64 text, as the app's AESUtils).
 */
final class Store {

    /** The md5 salt of the signed query (the same placeholder the app's HttpUtil uses). */
    static final String SALT = "YOUR_TOKEN_SALT";
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject seed;
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Issued captchas (id → where each character to pick is drawn), captcha passes, and upload tokens. */
    final Map<String, int[][]> captchas = new HashMap<>();
    final Set<String> captchaPasses = new HashSet<>();
    final Set<String> uploadTokens = new HashSet<>();
    /** Unregistered phones that an SMS code verified, which may register. */
    final Set<String> verifiedPhones = new HashSet<>();
    /** Toggle relations, "kind:uid:target". */
    final Set<String> relations = new HashSet<>();
    String aesKey = randomText(16);
    String aesIv = randomText(16);
    private int keyTurn;
    private int nextId = 100000;

    Store() {
        seed = load();
        for (JsonElement e : seed.getAsJsonArray("relations")) {
            relations.add(e.getAsString());
        }
    }

    private static JsonObject load() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            Reader reader = in != null ? new InputStreamReader(in, StandardCharsets.UTF_8)
                    : Files.newBufferedReader(new File("stubs/com/obmetra/compet/backend/seed.json").toPath(),
                    StandardCharsets.UTF_8);
            try (Reader r = reader) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    // ---------------------------------------------------------------- tables

    JsonArray table(String name) {
        JsonArray a = seed.getAsJsonArray(name);
        if (a == null) {
            a = new JsonArray();
            seed.add(name, a);
        }
        return a;
    }

    JsonObject config(String name) {
        return seed.getAsJsonObject(name);
    }

    List<JsonObject> find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject byId(String table, String idKey, String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idKey) && o.get(idKey).getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    int newId() {
        return nextId++;
    }

    void add(String table, JsonObject row) {
        table(table).add(row);
    }

    boolean remove(String table, String idKey, String id) {
        JsonObject o = byId(table, idKey, id);
        return o != null && table(table).remove(o);
    }

    // ---------------------------------------------------------------- toggles

    /** Sets or clears a relation; returns whether it changed. */
    boolean toggle(String kind, Object uid, Object target, boolean on) {
        String key = kind + ":" + uid + ":" + target;
        return on ? relations.add(key) : relations.remove(key);
    }

    boolean has(String kind, Object uid, Object target) {
        return relations.contains(kind + ":" + uid + ":" + target);
    }

    int count(String kind, Object target) {
        int n = 0;
        String tail = ":" + target;
        for (String r : relations) {
            if (r.startsWith(kind + ":") && r.endsWith(tail)) {
                n++;
            }
        }
        return n;
    }

    /** The targets of a user's relations of one kind, newest last. */
    List<String> targets(String kind, Object uid) {
        List<String> out = new ArrayList<>();
        String head = kind + ":" + uid + ":";
        for (String r : relations) {
            if (r.startsWith(head)) {
                out.add(r.substring(head.length()));
            }
        }
        return out;
    }

    /** The users with a relation of one kind to a target. */
    List<String> sources(String kind, Object target) {
        List<String> out = new ArrayList<>();
        String tail = ":" + target;
        for (String r : relations) {
            if (r.startsWith(kind + ":") && r.endsWith(tail)) {
                out.add(r.substring(kind.length() + 1, r.length() - tail.length()));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- users and sessions

    JsonObject user(String uid) {
        return byId("users", "uid", uid);
    }

    JsonObject userBy(String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has(key) && value.equals(u.get(key).getAsString())) {
                return u;
            }
        }
        return null;
    }

    /** Issues new session tokens to a user (a new login ends the previous session). */
    void newSession(JsonObject u) {
        u.addProperty("utoken", randomText(32));
        u.addProperty("edu_token", randomText(32));
        u.addProperty("saikr_api_token", randomText(40));
        u.addProperty("choose_token", randomText(24));
    }

    static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomText(int n) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    static String smsCode() {
        return String.valueOf(100000 + RANDOM.nextInt(900000));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- crypto

    /** seclib/global_aes: {"key": RSA(JSON{aes_key, iv}), "key_index"}, the keys taken in turn. */
    JsonObject globalAes() throws Exception {
        String[] names = {"one", "two", "three"};
        String index = names[keyTurn++ % names.length];
        JsonObject plain = new JsonObject();
        plain.addProperty("aes_key", aesKey);
        plain.addProperty("iv", aesIv);
        byte[] der = Base64.getDecoder().decode(config("rsa_public_keys").get(index).getAsString());
        PublicKey pub = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, pub);
        JsonObject out = new JsonObject();
        out.addProperty("key", Base64.getEncoder().encodeToString(
                c.doFinal(plain.toString().getBytes(StandardCharsets.UTF_8))));
        out.addProperty("key_index", index);
        return out;
    }

    void renewAes() {
        aesKey = randomText(16);
        aesIv = randomText(16);
    }

    String encrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    String decrypt(String text) throws Exception {
        return new String(aes(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private Cipher aes(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(aesIv.getBytes(StandardCharsets.UTF_8)));
        return c;
    }
}
