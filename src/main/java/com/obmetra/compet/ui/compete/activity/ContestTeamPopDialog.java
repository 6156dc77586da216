/*
 * Shows a contest's team summary in a full-width window. The contest arrives as a serialized
 * NewContest extra named "contest"; without it the activity finishes before building any view.
 * onCreate runs initView, which binds the views and wires the click handlers, then loadData, whose
 * GET callback fills the header from the first create_teams entry and the list from enter_teams.
 * The header click handler and the load callback share the enterTeam field, so the header does
 * nothing until a response has set it. Both paths that open a page start
 * H5CompeteAndActiveActivity with intent_source "compete" and then finish this activity.
 */
package com.obmetra.compet.ui.compete.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.H5CompeteAndActiveActivity;
import com.obmetra.compet.adapter.EmterTeamListAdapter;
import com.obmetra.compet.model.EnterTeam;
import com.obmetra.compet.model.NewContest;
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
    private ImageView mCancel;
    private NewContest contest;
    private Gson gson = new Gson();
    /**
     * Created in initView before the adapter and passed to it; loadData appends rows here and then
     * calls notifyDataSetChanged rather than building a new list.
     */
    private List<EnterTeam> enterTeams;
    /**
     * Header team, set from the first create_teams entry; it stays null when that array is empty
     * or no response has arrived, which makes the header click a no-op.
     */
    private EnterTeam enterTeam;
    private NoScrollListView mListView;
    private EmterTeamListAdapter mAdapter;
    private ImageView imageView;
    private TextView mTvContestName,mTvLeaderName,mTvTeamNum,mTvStatus,mTvReg,mTvLi,mTvL;
    private RelativeLayout linearLayout;
    private int displayHeight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_contest_team_actionsheet);
        // Applied after setContentView so the window spans the screen width and is only as tall as
        // its content.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        contest = (NewContest) getIntent().getSerializableExtra("contest");
        if (contest == null) {
            finish();
            return;
        }
        initView();
        loadData();
    }
    private void initView() {
        enterTeams = new ArrayList<>();
        mTvLeaderName = (TextView) findViewById(R.id.leader_name);
        mTvTeamNum = (TextView) findViewById(R.id.team_num);
        mTvLi=(TextView)findViewById(R.id.li);
        mTvL=(TextView)findViewById(R.id.l);

        // 报名队列表
        mListView = (NoScrollListView) findViewById(R.id.enter_teams);
        mAdapter = new EmterTeamListAdapter(this, enterTeams);
        mListView.setAdapter(mAdapter);
        mListView.setDivider(null);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (enterTeams != null) {
                    // A team with a button URL opens its page in H5CompeteAndActiveActivity; one without shows
                    // the server's button name as a toast and the dialog stays open.
                    if (!TextUtils.isEmpty(enterTeams.get(i).getButton_url())) {
                        Intent intent = new Intent();
                        intent.setClass(ContestTeamPopDialog.this, H5CompeteAndActiveActivity.class).putExtra("intent_source", "compete");
                        // The team's own button URL with "?" appended goes through
                        // HttpUtil.getRequestURL with no extra parameters, and the team id travels
                        // as c_id; the header click sends the contest id instead.
                        intent.putExtra("h5",HttpUtil.getRequestURL(enterTeams.get(i).getButton_url()+"?","",null));
                        intent.putExtra("c_id", enterTeams.get(i).getTeam_id());
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(ContestTeamPopDialog.this,enterTeams.get(i).getButton_name(),Toast.LENGTH_SHORT).show();
                    }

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
                Intent intent = new Intent();
                intent.setClass(ContestTeamPopDialog.this, H5CompeteAndActiveActivity.class).putExtra("intent_source", "compete");
                // The header opens the first create_teams entry's button URL with is_create=1
                // added, while c_id carries the contest id rather than a team id.
                intent.putExtra("h5",HttpUtil.getRequestURL(enterTeam.getButton_url()+"?is_create=1&","",null));
                intent.putExtra("c_id", contest.getContest_id());
                startActivity(intent);
                finish();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Activity.onTouchEvent only receives touches that no view consumed, so tapping any part of
     * the window that doesn't handle touches closes it, just as the cancel icon does.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }
    private void loadData() {
        Bundle mBundle = new Bundle();
        // The contest's own button URL, with "?" appended and from=4 passed through getRequestURL,
        // is the endpoint read for contest_name, create_teams and enter_teams.
        mBundle.putString("from","4");
        String url = HttpUtil.getRequestURL(contest.getButton_url()+"?","",mBundle);
        new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestSucceed(JSONObject jsonObject) throws JSONException {
                // getString and getJSONArray throw JSONException when contest_name, create_teams
                // or enter_teams is missing, and that exception leaves this callback, so the
                // fields after it are not filled.
                if (jsonObject != null) {
                    mTvContestName.setText(jsonObject.getString("contest_name"));
                    JSONArray jsonArray = jsonObject.getJSONArray("create_teams");
                    // Only the first create_teams entry is used. An empty array leaves enterTeam
                    // unset, and enter_teams below is still read.
                    if (jsonArray.length() > 0) {
                        JSONObject obj = jsonArray.getJSONObject(0);
                        enterTeam = gson.fromJson(obj.toString(),EnterTeam.class);
                    }
                    if (enterTeam != null) {
                        // A team number that is empty or "0" hides both labels with INVISIBLE,
                        // which keeps their space, and leaves the leader name and team number text
                        // as the layout set them.
                        if (!TextUtils.isEmpty(enterTeam.getTeam_number()) && !"0".equals(enterTeam.getTeam_number())) {
                            mTvLi.setVisibility(View.VISIBLE);
                            mTvL.setVisibility(View.VISIBLE);
                            mTvLeaderName.setText(enterTeam.getLeader_real_name());
                            mTvTeamNum.setText(enterTeam.getTeam_number());
                        } else {
                            mTvLi.setVisibility(View.INVISIBLE);
                            mTvL.setVisibility(View.INVISIBLE);
                        }
                        // Status types 1 to 4 pick the text colour, with 2 and 3 sharing one; any
                        // other value keeps the colour the view already has, while the status name
                        // is set in every case.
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
                        // The leader avatar loads as a circle, with icon_place_head as the
                        // placeholder.
                        GlideLoadUtils.getInstance().glideLoadCircleImage(ContestTeamPopDialog.this,enterTeam.getLeader_avatar(),imageView,R.drawable.icon_place_head);
                    }
                    JSONArray enterarr = jsonObject.getJSONArray("enter_teams");
                    // Each enter_teams entry is appended in response order; loadData runs once
                    // from onCreate, so the list is filled once.
                    for (int i = 0,len = enterarr.length();i < len;i++) {
                        JSONObject enterobj = enterarr.getJSONObject(i);
                        EnterTeam team = gson.fromJson(enterobj.toString(),EnterTeam.class);
                        enterTeams.add(team);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            // Failure and exception callbacks do nothing, so the window keeps its layout text and
            // an empty list.
            @Override
            public void onRequestFailed(int i, String s) {

            }

            @Override
            public void onRequestException(Exception e) {

            }
        }).execute();
    }
}
