package com.obmetra.compet.ui.schoolpartner.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.home.fragment.SearchPeopleFragment;

/**
 * 校园搭子找人：输入关键词或筛选条件后，在 {@link SearchPeopleFragment} 中列出用户。
 */
public class SchoolPartnerUserSearchActivity extends BaseActivity {

    private static final int PAGE_LIMIT = 20;

    private EditText etSearch;
    private SearchPeopleFragment searchPeopleFragment;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_school_partner_user_search;
    }

    @Override
    protected void initView() {
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.iv_top_turn).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchPeopleFragment.updateSchoolPartnerKeyword(s.toString());
            }
        });
    }

    @Override
    protected void initData() {
        searchPeopleFragment = SearchPeopleFragment.newSchoolPartnerInstance(PAGE_LIMIT);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_contain, searchPeopleFragment)
                .commitAllowingStateLoss();
    }

    private void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
        searchPeopleFragment.setRefresh(etSearch.getText().toString().trim());
    }

    /** The fragment leaves searching after a filter change to this host: search again with the current keyword. */
    public void onSearchFiltersChanged() {
        searchPeopleFragment.setRefresh(etSearch.getText().toString().trim());
    }
}
