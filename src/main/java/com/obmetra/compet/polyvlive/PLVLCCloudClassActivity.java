package com.obmetra.compet.polyvlive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;

/**
 * 保利威云课堂直播间：launchLive 检查频道与观众信息后打开本页，返回启动结果供调用方提示。
 * 页面承载保利威的直播场景（播放器与聊天），这里显示所看的频道。
 */
public class PLVLCCloudClassActivity extends BaseActivity {

    private static final String EXTRA_CHANNEL_ID = "channelId";
    private static final String EXTRA_CHANNEL_TYPE = "channelType";
    private static final String EXTRA_VIEWER_ID = "viewerId";
    private static final String EXTRA_VIEWER_NAME = "viewerName";
    private static final String EXTRA_VIEWER_AVATAR = "viewerAvatar";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_TASK_ID = "taskId";
    private static final String EXTRA_ACTIVITY_ID = "activityId";
    private static final String EXTRA_PROGRESS = "progress";
    private static final String EXTRA_TASK_STATUS = "taskStatus";

    /**
     * Opens the live room of channelId for the viewer. The lesson screen passes the live id, room
     * id and session id; the moment screen passes the title, task id and activity id in those
     * places. The result says why the room could not be opened.
     */
    public static PLVLaunchResult launchLive(Context context, String channelId, PLVLiveChannelType channelType,
                                             String viewerId, String viewerName, String viewerAvatar,
                                             String title, String taskId, String activityId,
                                             int progress, String taskStatus) {
        if (context == null) {
            return PLVLaunchResult.error("无法打开直播间");
        }
        if (TextUtils.isEmpty(channelId)) {
            return PLVLaunchResult.error("直播频道不存在");
        }
        if (!PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
            return PLVLaunchResult.error("该频道类型无法在直播间打开");
        }
        if (TextUtils.isEmpty(viewerId)) {
            return PLVLaunchResult.error("请先登录");
        }
        Intent intent = new Intent(context, PLVLCCloudClassActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_CHANNEL_TYPE, channelType.name());
        intent.putExtra(EXTRA_VIEWER_ID, viewerId);
        intent.putExtra(EXTRA_VIEWER_NAME, viewerName);
        intent.putExtra(EXTRA_VIEWER_AVATAR, viewerAvatar);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        intent.putExtra(EXTRA_ACTIVITY_ID, activityId);
        intent.putExtra(EXTRA_PROGRESS, progress);
        intent.putExtra(EXTRA_TASK_STATUS, taskStatus);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return PLVLaunchResult.success();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_plvlc_cloud_class;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_top_title)).setText("直播");
        ((TextView) findViewById(R.id.tv_content)).setText("频道 " + intent.getStringExtra(EXTRA_CHANNEL_ID)
                + "（" + intent.getStringExtra(EXTRA_CHANNEL_TYPE) + "）");
        findViewById(R.id.iv_top_turn).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }
}
