package com.obmetra.compet.ui.home;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

public final class H5KeyueUrlParser {
    private H5KeyueUrlParser() {
    }

    public static ParseResult parseUrl(String rawUrl) {
        if (TextUtils.isEmpty(rawUrl)) {
            return null;
        }
        String decodedUrl = Uri.decode(rawUrl);
        // The raw URL is tried first because decoding the whole URL up front would turn encoded &
        // or = inside a value into separators; the decoded form then catches links whose entire
        // query was encoded.
        ParseResult redirectResult = parseRedirectAppPage(rawUrl);
        if (redirectResult == null) {
            redirectResult = parseRedirectAppPage(decodedUrl);
        }
        if (redirectResult != null) {
            return redirectResult;
        }
        if (decodedUrl.contains("://") && decodedUrl.toLowerCase().startsWith("objc://")) {
            String actionUrl = decodedUrl.replaceFirst("(?i)^objc://", "").replaceFirst("^/+", "").split("\\?")[0];
            if ("cancelApplyReturnApp".equals(actionUrl)
                    || parseActionValue(actionUrl) == H5InteractionType.GO_BACK) {
                return new ParseResult(H5InteractionType.GO_BACK, null);
            }
        }
        return parsePromoLink(decodedUrl);
    }

    public static ParseResult parseScriptJson(String scriptResult) {
        if (TextUtils.isEmpty(scriptResult)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(scriptResult);
            return parseScriptObject(root);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * goBack and backPage mean go back. For navigate, route or jump with a params object, that
     * object's own result is returned, even null, without looking at the root; otherwise a root
     * that has type or action is parsed directly.
     */
    public static ParseResult parseScriptObject(JSONObject root) {
        if (root == null) {
            return null;
        }
        String method = root.optString("method", "");
        if ("goBack".equals(method) || "backPage".equals(method)) {
            return new ParseResult(H5InteractionType.GO_BACK, null);
        }
        if ("navigate".equals(method) || "route".equals(method) || "jump".equals(method)) {
            JSONObject paramsObject = root.optJSONObject("params");
            if (paramsObject != null) {
                return parseParamsObject(paramsObject);
            }
        }
        if (root.has("type") || root.has("action")) {
            return parseParamsObject(root);
        }
        return null;
    }

    /**
     * The action comes from the type query parameter, then action; firstNonEmpty yields "" when
     * both are absent, which parseActionValue rejects. Example: ...redirect_app_page?type=1&id=42
     * gives action 1 with id and contestId both "42", since contestId falls back to id.
     */
    private static ParseResult parseRedirectAppPage(String url) {
        if (!url.contains("redirect_app_page")) {
            return null;
        }
        Uri uri = Uri.parse(url);
        int action = parseActionValue(firstNonEmpty(uri.getQueryParameter("type"),
                uri.getQueryParameter("action")));
        if (action < 0) {
            return null;
        }
        JSONObject params = new JSONObject();
        try {
            putIfPresent(params, "id", firstNonEmpty(uri.getQueryParameter("id")));
            putIfPresent(params, "ces", uri.getQueryParameter("ces"));
            putIfPresent(params, "h5Url", firstNonEmpty(uri.getQueryParameter("h5_url"),
                    uri.getQueryParameter("h5Url"), uri.getQueryParameter("url")));
            putIfPresent(params, "contestId", firstNonEmpty(uri.getQueryParameter("contest_id"),
                    uri.getQueryParameter("contestId"), uri.getQueryParameter("id")));
            String isEnter = firstNonEmpty(uri.getQueryParameter("is_enter"), uri.getQueryParameter("isEntered"));
            if (!TextUtils.isEmpty(isEnter)) {
                // Both spellings are stored under is_enter, the key the handler checks first.
                params.put("is_enter", isEnter);
            }
            putIfPresent(params, "spreadCode", firstNonEmpty(uri.getQueryParameter("spread_code"),
                    uri.getQueryParameter("spreadCode")));
        } catch (Exception ignored) {
        }
        // A failed put is swallowed, so whatever parameters were collected are still returned with
        // the action.
        return new ParseResult(action, params.toString());
    }

    /**
     * The action field wins over type. Without a nested params object the root itself is passed
     * on. Example: {"type":"3","courseId":"9"} gives action 3 with the whole root as parameters.
     */
    private static ParseResult parseParamsObject(JSONObject root) {
        int action = parseActionValue(root.opt("action"));
        if (action < 0) {
            action = parseActionValue(root.opt("type"));
        }
        if (action < 0) {
            return null;
        }
        JSONObject paramsObject = root.optJSONObject("params");
        if (paramsObject == null) {
            paramsObject = root;
        }
        return new ParseResult(action, paramsObject.toString());
    }

    /**
     * The ID is the last path segment and the code is everything after the first '='. Example:
     * .../p/123?ces=XB9 gives id "123", code "XB9" and contest detail; with ?ces=XB9&a=1 the code
     * becomes "XB9&a=1".
     */
    private static ParseResult parsePromoLink(String decodedUrl) {
        if (!decodedUrl.contains("?ces=") && !decodedUrl.contains("?es=")) {
            return null;
        }
        int split = decodedUrl.indexOf('?');
        if (split < 0) {
            return null;
        }
        String path = decodedUrl.substring(0, split);
        String query = decodedUrl.substring(split + 1);
        String[] pathSegments = path.split("/");
        if (pathSegments.length == 0) {
            return null;
        }
        String id = pathSegments[pathSegments.length - 1];
        String[] querySegments = query.split("=", 2);
        if (querySegments.length < 2) {
            return null;
        }
        String queryName = querySegments[0];
        String ces = querySegments[1];
        try {
            JSONObject params = new JSONObject();
            params.put("id", id);
            params.put("ces", ces);
            // The marker letters in the code value select the target page
            if (ces.contains("G")) {
                return new ParseResult(H5InteractionType.BOOK_DETAIL, params.toString());
            }
            if (ces.contains("C")) {
                return new ParseResult(H5InteractionType.COURSE_DETAIL, params.toString());
            }
            if (ces.contains("Q")) {
                return new ParseResult(H5InteractionType.QUESTION_DETAIL, params.toString());
            }
            if (ces.contains("XB") && "ces".equals(queryName)) {
                return new ParseResult(H5InteractionType.CONTEST_DETAIL, params.toString());
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Numbers are truncated by intValue, so 1.9 becomes 1; strings are trimmed and parsed, so "
     * 100 " becomes 100. Unparsable or unlisted values, such as 2, give -1, which every caller
     * treats as no match.
     */
    private static int parseActionValue(Object value) {
        if (value == null) {
            return -1;
        }
        if (value instanceof Number) {
            int actionValue = ((Number) value).intValue();
            return isSupportedAction(actionValue) ? actionValue : -1;
        }
        try {
            String actionValue = String.valueOf(value).trim();
            if (TextUtils.isEmpty(actionValue)) {
                return -1;
            }
            int action = Integer.parseInt(actionValue);
            return isSupportedAction(action) ? action : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    private static void putIfPresent(JSONObject params, String key, String value) throws Exception {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /**
     * Returns "" rather than null when nothing is found, which putIfPresent then skips.
     */
    private static String firstNonEmpty(String... values) {
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    private static boolean isSupportedAction(int action) {
        return action == H5InteractionType.GO_BACK
                || action == H5InteractionType.CONTEST_DETAIL
                || action == H5InteractionType.COURSE_DETAIL
                || action == H5InteractionType.QUESTION_DETAIL
                || action == H5InteractionType.BOOK_DETAIL
                || action == H5InteractionType.CONTEST_REGISTRATION
                || action == H5InteractionType.CONTEST_REFUND;
    }

    /**
     * Immutable result holding the action code and parameters; paramsJson is null for back
     * actions, and the package-private constructor limits creation to this package.
     */
    public static final class ParseResult {
        public final int action;
        public final String paramsJson;

        ParseResult(int action, String paramsJson) {
            this.action = action;
            this.paramsJson = paramsJson;
        }
    }
}
