package com.obmetra.compet.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C8: which native page a link or script call of the contest AI service opens, and with which ids. */
@RunWith(RobolectricTestRunner.class)
public class H5KeyueUrlParserTest {

    @Test
    public void linksAndScriptCallsSelectTheirPage() throws Exception {
        H5KeyueUrlParser.ParseResult redirect = H5KeyueUrlParser.parseUrl(
                "https://m.example/redirect_app_page/index?type=100&contest_id=55&h5_url=https%3A%2F%2Fm.example%2Fform&is_enter=1");
        assertEquals(H5InteractionType.CONTEST_REGISTRATION, redirect.action);
        JSONObject params = new JSONObject(redirect.paramsJson);
        assertEquals("55", params.getString("contestId"));
        assertEquals("https://m.example/form", params.getString("h5Url"));
        assertEquals("1", params.getString("is_enter"));
        // an encoded form address keeps its own query
        H5KeyueUrlParser.ParseResult nested = H5KeyueUrlParser.parseUrl(
                "https://m.example/redirect_app_page/index?type=100&contest_id=55&h5_url=https%3A%2F%2Fm.example%2Fform%3Fa%3D1%26b%3D2");
        assertEquals("https://m.example/form?a=1&b=2", new JSONObject(nested.paramsJson).getString("h5Url"));

        assertEquals(H5InteractionType.GO_BACK, H5KeyueUrlParser.parseUrl("objc://cancelApplyReturnApp").action);
        H5KeyueUrlParser.ParseResult book = H5KeyueUrlParser.parseUrl("https://m.example/goods/88?ces=G12");
        assertEquals(H5InteractionType.BOOK_DETAIL, book.action);
        assertEquals("88", new JSONObject(book.paramsJson).getString("id"));
        assertEquals(H5InteractionType.CONTEST_DETAIL, H5KeyueUrlParser.parseUrl("https://m.example/races/9?ces=XB1").action);
        assertNull(H5KeyueUrlParser.parseUrl("https://m.example/races/9?es=XB1"));
        assertNull(H5KeyueUrlParser.parseUrl("https://m.example/redirect_app_page/index?type=2&id=1"));

        H5KeyueUrlParser.ParseResult script = H5KeyueUrlParser.parseScriptJson(
                "{\"method\":\"navigate\",\"params\":{\"action\":\"4\",\"params\":{\"questionId\":\"31\"}}}");
        assertEquals(H5InteractionType.QUESTION_DETAIL, script.action);
        assertEquals("31", new JSONObject(script.paramsJson).getString("questionId"));
        assertEquals(H5InteractionType.GO_BACK, H5KeyueUrlParser.parseScriptJson("{\"method\":\"backPage\"}").action);
        assertNull(H5KeyueUrlParser.parseScriptJson("not json"));
    }
}
