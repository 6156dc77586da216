/*
 * Shows a contest's teams in a window that is full width and as high as its content. The window
 * has a header built from the first create_teams entry, a list of enter_teams, and controls that
 * lead into H5CompeteAndActiveActivity. onCreate requires a NewContest in the "contest" extra,
 * binds the views, then loadData requests that contest's button_url. The reply fills the contest
 * name, turns the header entry into enterTeam, and appends the list entries to the list the
 * adapter shares. Every route into the H5 page finishes this activity, as do the cancel icon and
 * any touch that reaches the activity unconsumed.
 */
package com.obmetra.compet.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.EmterTeamListAdapter;
import com.obmetra.compet.model.EnterTeam;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.home.activity.H5CompeteAndActiveActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContestTeamPopDialog extends FragmentActivity {
    private RelativeLayout linearLayout;
    /**
     * Required contest from the intent; its button_url is the data endpoint and its contest_id is
     * sent to the create page.
     */
    private NewContest contest;
    private TextView mTvLeaderName;
    private TextView mTvTeamNum;
    private TextView mTvL;
    private TextView mTvLi;
    private NoScrollListView mListView;
    private EmterTeamListAdapter mAdapter;
    private TextView mTvContestName;
    private ImageView mCancel;
    private ImageView imageView;
    private TextView mTvReg;
    private TextView mTvStatus;
    /**
     * Null until loadData's reply is parsed; the register area ignores taps while it is null.
     */
    private EnterTeam enterTeam;
    private Gson gson = new Gson();
    /**
     * The same list object the adapter renders; loadData only appends to it, and it starts empty
     * because loadData runs once per onCreate.
     */
    private List<EnterTeam> enterTeams = new ArrayList<EnterTeam>();
    private int displayHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_contest_team_actionsheet);
        // Width matches the parent and height wraps the content, so the window sizes to the sheet
        // layout instead of filling the screen.
        getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        contest = (NewContest) getIntent().getSerializableExtra("contest");
        // Without a contest there is no URL to load, so the activity closes before any view is
        // bound or any request is sent.
        if (contest == null) {
            finish();
            return;
        }
        initView();
        loadData();
    }


    private void initView() {
        mTvLeaderName = (TextView) findViewById(R.id.leader_name);
        mTvTeamNum = (TextView) findViewById(R.id.team_num);
        mTvLi = (TextView) findViewById(R.id.li);
        mTvL = (TextView) findViewById(R.id.l);
        mListView = (NoScrollListView) findViewById(R.id.enter_teams);
        mAdapter = new EmterTeamListAdapter(this, enterTeams);
        mListView.setAdapter(mAdapter);
        mListView.setDivider(null);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A team with a button_url opens its H5 page; a team whose url is empty only shows
                // its button_name as a toast.
                if (!TextUtils.isEmpty(enterTeams.get(position).getButton_url())) {
                    Intent h5Intent = new Intent();
                    h5Intent.setClass(ContestTeamPopDialog.this, H5CompeteAndActiveActivity.class).putExtra("intent_source", "compete");
                    // The team's button_url gets a "?" appended and goes to HttpUtil with an empty
                    // path and no params; the team id, not the contest id, is sent as "c_id".
                    h5Intent.putExtra("h5", HttpUtil.getRequestURL(enterTeams.get(position).getButton_url() + "?", "", null));
                    h5Intent.putExtra("c_id", enterTeams.get(position).getTeam_id());
                    startActivity(h5Intent);
                    finish();
                } else {
                    Toast.makeText(ContestTeamPopDialog.this, enterTeams.get(position).getButton_name(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        mTvContestName = (TextView) findViewById(R.id.contest_name);
        mCancel = (ImageView) findViewById(R.id.cancel);
        imageView = (ImageView) findViewById(R.id.user_head_avatar);
        mTvReg = (TextView) findViewById(R.id.reg);
        mTvStatus = (TextView) findViewById(R.id.status);
        linearLayout = (RelativeLayout) findViewById(R.id.ll_reg);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enterTeam == null) {
                    return;
                }
                Intent h5Intent = new Intent();
                h5Intent.setClass(ContestTeamPopDialog.this, H5CompeteAndActiveActivity.class).putExtra("intent_source", "compete");
                // Same route as a team row, but "is_create=1&" is added to the query and the
                // contest's own id is sent as "c_id".
                h5Intent.putExtra("h5", HttpUtil.getRequestURL(enterTeam.getButton_url() + "?is_create=1&", "", null));
                h5Intent.putExtra("c_id", contest.getContest_id());
                startActivity(h5Intent);
                finish();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event that no view consumed ends up here and closes the activity.
        finish();
        return true;
    }

    private void loadData() {
        Bundle params = new Bundle();
        params.putString("from", "4");
        String url = HttpUtil.getRequestURL(contest.getButton_url() + "?", "", params);
        new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject obj) throws JSONException {
                if (obj != null) {
                    mTvContestName.setText(obj.getString("contest_name"));
                    // Only the first create_teams entry is used; an empty or missing array throws
                    // JSONException here, leaving enterTeam null and the team list unfilled.
                    JSONObject ob = obj.getJSONArray("create_teams").getJSONObject(0);
                    enterTeam = gson.fromJson(ob.toString(), EnterTeam.class);
                    if (enterTeam != null) {
                        // The leader name and team count, along with the mTvL and mTvLi labels,
                        // appear only when team_number is non-empty and not "0"; "0" hides both
                        // labels and leaves the two text fields as the layout set them.
                        if (!TextUtils.isEmpty(enterTeam.getTeam_number()) && !"0".equals(enterTeam.getTeam_number())) {
                            mTvLi.setVisibility(View.VISIBLE);
                            mTvL.setVisibility(View.VISIBLE);
                            mTvLeaderName.setText(enterTeam.getLeader_real_name());
                            mTvTeamNum.setText(enterTeam.getTeam_number());
                        } else {
                            mTvLi.setVisibility(View.INVISIBLE);
                            mTvL.setVisibility(View.INVISIBLE);
                        }
                        // status_type chooses the status text color, with "2" and "3" sharing one;
                        // any other value keeps the layout's color.
                        if ("1".equals(enterTeam.getStatus_type())) {
                            mTvStatus.setTextColor(Color.parseColor("#22BFA7"));
                        } else if ("2".equals(enterTeam.getStatus_type())) {
                            mTvStatus.setTextColor(Color.parseColor("#333333"));
                        } else if ("3".equals(enterTeam.getStatus_type())) {
                            mTvStatus.setTextColor(Color.parseColor("#333333"));
                        } else if ("4".equals(enterTeam.getStatus_type())) {
                            mTvStatus.setTextColor(Color.parseColor("#999999"));
                        }
                        mTvStatus.setText(enterTeam.getStatus_name());
                        mTvReg.setText(enterTeam.getButton_name());
                        GlideLoadUtils.getInstance().glideLoad(ContestTeamPopDialog.this, enterTeam.getLeader_avatar(), imageView, R.drawable.icon_place_head);
                    }
                    JSONArray arr = obj.getJSONArray("enter_teams");
                    int len = arr.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject oj = arr.getJSONObject(i);
                        // Each enter_teams entry is mapped onto EnterTeam by Gson field names and
                        // appended; notifyDataSetChanged then redraws the list.
                        EnterTeam ent = gson.fromJson(oj.toString(), EnterTeam.class);
                        enterTeams.add(ent);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestFailed(int failedCode, String failedMsg) {

            }

            @Override
            public void onRequestException(Exception e) {

            }
        }).execute();
    }
}
