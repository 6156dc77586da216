/*
 * Runs a search screen for contest names: tags built from the "top_search" string array extra fill
 * a TagListView, and each text change in the search box requests matching names over HTTP into a
 * ListView. While the box is empty the tag layout shows; once it has text the result layout shows
 * instead. Tapping a tag, tapping a result, or pressing send or Enter opens
 * CopyOfSearchCompetActivity with the chosen text as the "selector" extra. nameList is the shared
 * state: the response callback refills it, and the click handler reads it by position. onRestart
 * resets the screen to its empty state.
 */
package com.obmetra.compet.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.adapter.CompetNameSearchAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MyEditText;
import com.obmetra.compet.wiget.Tag;
import com.obmetra.compet.wiget.TagListView;
import com.obmetra.compet.wiget.TagView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchCompetActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private TextView mTvCancle;
    private LinearLayout mLayoutCond;
    private LinearLayout mLayoutResult;
    private ListView mListView;
    private TagListView mTagListView;
    private MyEditText searchEditText;
    /**
     * Stays null when the intent has no "top_search" extra, in which case setUpData adds no tags.
     */
    private String[] titles;
    /**
     * Filled only by setUpData, and then handed to the TagListView in initView.
     */
    private final List<Tag> mTags = new ArrayList<>();

    private CompetNameSearchAdapter mAdapter;
    private InputMethodManager imm;
    /**
     * Handed to the adapter at construction and only ever changed in place. It is never
     * reassigned, so the adapter and onItemClick keep working on the same list object.
     */
    private ArrayList<String> nameList = new ArrayList<>();

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_search_compet;
    }

    /**
     * Turns each title into a checked Tag whose id is its array index. For example,
     * {"math","physics"} gives ids 0 and 1. A second call would add duplicate tags, because mTags
     * is never cleared.
     */
    private void setUpData() {
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                Tag tag = new Tag();
                tag.setId(i);
                tag.setChecked(true);
                tag.setTitle(titles[i]);
                mTags.add(tag);
            }
        }


    }

    @Override
    protected void initView() {
        if (getIntent().getStringArrayExtra("top_search") != null) {
            titles = getIntent().getStringArrayExtra("top_search");
        }
        mLayoutResult = (LinearLayout) findViewById(R.id.result);
        mListView = (ListView) findViewById(R.id.listview);
        mAdapter = new CompetNameSearchAdapter(nameList, this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        mLayoutCond = (LinearLayout) findViewById(R.id.search_condition);
        mTvCancle = (TextView) findViewById(R.id.cancle);
        mTvCancle.setOnClickListener(this);

        mTagListView = (TagListView) findViewById(R.id.tagview);
        searchEditText = (MyEditText) findViewById(R.id.search);

        Drawable drawable3 = this.getResources().getDrawable(R.drawable.icon_grey_search);
        // setCompoundDrawables draws a drawable using its existing bounds, so the icon needs
        // bounds (here 30 by 30 pixels) before it is attached.
        drawable3.setBounds(0, 0, 30, 30);
        searchEditText.setCompoundDrawables(drawable3, null, null, null);

        setUpData();

        mTagListView.setTags(mTags);
        mTagListView.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag) {
                // Setting the text fires searchTextWatcher, so a suggestion request starts and the
                // layouts swap before the next screen opens. The cursor is then moved to the end
                // of the new text.
                searchEditText.setText(tag.getTitle());
                CharSequence text = searchEditText.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                Intent intent = new Intent();
                intent.setClass(SearchCompetActivity.this, CopyOfSearchCompetActivity.class);
                intent.putExtra("selector", tag.getTitle());
                startActivityForResult(intent, 0);
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Responds to the IME send action or a hardware Enter key-down. Other actions, and
                // the Enter key-up, return false, so the event goes on to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager)searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Intent intent = new Intent();
                    intent.setClass(SearchCompetActivity.this, CopyOfSearchCompetActivity.class);
                    intent.putExtra("selector", searchEditText.getText().toString());
                    startActivity(intent);
                    return true;
                }
                return false;
            }

        });

        // Shows the keyboard after 800 ms. The task cancels its own Timer, so the timer thread
        // stops after this single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager =
                        (InputMethodManager) searchEditText.getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchEditText, 0);
            }
        }, 800);
        //获得焦点
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        // The watcher is attached last, so the setup above does not fire a search request.
        searchEditText.addTextChangedListener(searchTextWatcher);

        imm = (InputMethodManager) searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEditText, 0);
    }

    TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change sends a new request. Typing "ab" sends "a" and then "ab", and
            // loadResultData drops the "a" response if it arrives after the box already holds
            // "ab".
            if (s.length() > 0) {
                mLayoutCond.setVisibility(View.GONE);
                loadResultData(s.toString());
                mLayoutResult.setVisibility(View.VISIBLE);
            } else {
                mLayoutResult.setVisibility(View.GONE);
                mLayoutCond.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                finish();
                break;
        }
    }

    private void loadResultData(final String content) {
        // The list is replaced when a response arrives for the text still in the field. Older
        // responses are dropped, and the adapter is told to refresh only when a response has
        // "list".
        Bundle params = new Bundle();
        params.putString("from", String.valueOf(4));
        params.putString("name", content);
        params.putString("is_mind", String.valueOf(1));
        String url = HttpUtil.getRequestURL("v4/", "ct/list?", params);
        HttpAsyncTask task = new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                if (!content.equals(searchEditText.getText().toString())) {
                    return;
                }
                if (response.has("list")) {
                    // The value is read as a string and parsed again. This accepts both a JSON
                    // array and a string that contains an encoded array, because getString returns
                    // an array's text form.
                    JSONArray array = new JSONArray(response.getString("list"));
                    nameList.clear();
                    for (int i = 0; i < array.length(); i++) {
                        nameList.add(array.getString(i));
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestFailed(int statusCode, String msg) {

            }

            @Override
            public void onRequestException(Exception e) {

            }
        });
        task.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(this, CopyOfSearchCompetActivity.class);
        // The clicked position is used directly as an index into nameList.
        intent.putExtra("selector", nameList.get(position));
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onRestart() {
        // Setting the text to "" fires the watcher's empty branch, which makes the same layout
        // choice as the two lines before it.
        nameList.clear();
        mLayoutCond.setVisibility(View.VISIBLE);
        mLayoutResult.setVisibility(View.GONE);
        searchEditText.setText("");
        super.onRestart();
    }
}
