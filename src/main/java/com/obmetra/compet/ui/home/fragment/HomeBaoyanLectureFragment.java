/*
 * Embeds a Flutter page in the home screen. initView registers on EventBus and attaches the page
 * once per view: a shared embed engine is obtained, this fragment is registered as its
 * method-channel EmbedHost, the session is synced, and a FlutterFragment tied to a cached engine
 * id is placed in the container. Through the EmbedHost methods the Flutter side opens or closes a
 * fullscreen host and toggles paging in a parent Home_Fragment. onDestroyView undoes the per-view
 * state, while the EventBus registration lasts until onDestroy.
 */
package com.obmetra.compet.ui.home.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.flutter.CCFlutterBaoyanFullscreenHost;
import com.obmetra.compet.flutter.CCFlutterEngines;
import com.obmetra.compet.flutter.CCFlutterMethodChannel;
import com.obmetra.compet.flutter.CCFlutterMethodChannelRegistrar;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.FlutterEngine;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 首页内嵌 Flutter 保研讲座列表。 */
public class HomeBaoyanLectureFragment extends BaseFragment implements CCFlutterMethodChannel.EmbedHost {
    /**
     * Lets attach find a child FlutterFragment already in the container, for example one restored
     * by the fragment manager, and keep it instead of adding a second one.
     */
    private static final String EMBED_FLUTTER_FRAGMENT_TAG = "baoyan_flutter_embed";

    @BindView(R.id.fl_baoyan_flutter_container)
    View flutterContainer;

    /**
     * Set before any engine work, so attachBaoyanFlutterPage runs at most once per fragment
     * view.
     */
    private boolean didAttachFlutter;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_home_baoyan_lecture;
    }

    @Override
    protected void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        attachBaoyanFlutterPage();
    }

    private void attachBaoyanFlutterPage() {
        if (didAttachFlutter || getActivity() == null || flutterContainer == null) return;
        didAttachFlutter = true;
        FlutterEngine embedEngine = CCFlutterEngines.obtainEmbedEngine(requireContext());
        // Registration runs on every attach, even when the existing child fragment is reused
        // below, so the current activity and host are always the registered ones.
        CCFlutterMethodChannelRegistrar.register(
                embedEngine.getDartExecutor().getBinaryMessenger(),
                requireActivity(),
                this,
                true,
                false);
        CCFlutterEngines.syncSessionToEmbedEngine(requireContext());
        // When a child already exists, the transaction and the fullscreen prewarm are both
        // skipped.
        if (getChildFragmentManager().findFragmentByTag(EMBED_FLUTTER_FRAGMENT_TAG) != null) return;
        // FlutterFragment looks this id up in FlutterEngineCache when it attaches, so an engine
        // must be cached under exactly this id. Texture mode draws into a TextureView that layers
        // with the surrounding views.
        FlutterFragment fragment = FlutterFragment.withCachedEngine("saikr_baoyan_embed_engine")
                .shouldAttachEngineToActivity(false)
                .renderMode(RenderMode.texture)
                .build();
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_baoyan_flutter_container, fragment, EMBED_FLUTTER_FRAGMENT_TAG)
                .commitNowAllowingStateLoss();
        CCFlutterEngines.schedulePrewarmFullscreenEngineAfterFirstFrame(requireContext());
    }

    @Override
    public void openFullScreenRoute(String pageKey, Map<String, Object> arguments) {
        FragmentActivity activity = getActivity();
        // Calls that arrive while the fragment is detached are ignored.
        if (activity == null) return;
        CCFlutterBaoyanFullscreenHost.show(activity, pageKey, arguments, this);
    }

    @Override
    public void closeFullScreenRoute() {
        CCFlutterBaoyanFullscreenHost.dismiss();
    }

    @Override
    public void setParentPagingEnabled(boolean enabled) {
        Fragment parent = getParentFragment();
        // Only a Home_Fragment parent is told; under any other parent the request has no effect.
        if (parent instanceof Home_Fragment) {
            ((Home_Fragment) parent).setParentPagingEnabled(enabled);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        String msg = event.getMessage();
        // Only these two messages trigger a session re-sync; any other RefreshEvent is ignored.
        if ("首页保研列表置顶".equals(msg) || "刷新首页保研列表".equals(msg)) {
            CCFlutterEngines.syncSessionToEmbedEngine(requireContext());
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the fullscreen host and re-enables paging first, so the parent isn't left with
        // paging locked after this view is gone.
        closeFullScreenRoute();
        setParentPagingEnabled(true);
        if (getActivity() != null) {
            CCFlutterMethodChannelRegistrar.clearEmbedHost(this);
        }
        // Cleared so that the next view created for this fragment attaches the Flutter page again.
        didAttachFlutter = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Removed only in onDestroy because view recreation reruns initView, whose isRegistered
        // check keeps the fragment from registering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
    }
}
