package com.obmetra.compet.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obmetra.compet.R;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.ui.enter.view.ActivityCollectorUtil;
import com.obmetra.compet.view.floatview.GlobalFloatWindow;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout that getActivityLayout names, binds its views with
 * ButterKnife, then calls initView and initData. The bindings stay through onDestroy, where the
 * screens still use their views after super.onDestroy(). Every screen is registered with
 * ActivityCollectorUtil while it lives, the one created or resumed last is SKApp.activity, and
 * each resumed screen shows the web sidebar float window when its config allows.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Tag (simple class name) of the fragment that setContentViewFragment shows, null before. */
    private String currentFragmentTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectorUtil.addActivity(this);
        // Set before the layout is inflated: views such as StateBarView measure against it.
        SKApp.activity = this;
        setContentView(getActivityLayout());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SKApp.activity = this;
        // The web sidebar float window follows the user from screen to screen.
        GlobalFloatWindow.getInstance().showInAnyActivity(this, currentFragmentTag, getHomeViewPagerIndexForWebSidebarFloat());
    }

    @Override
    protected void onDestroy() {
        ActivityCollectorUtil.removeActivity(this);
        if (SKApp.activity == this) {
            SKApp.activity = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the fragment of the given class in the R.id.fl_contain container and hides the
     * others there. Each fragment is created once, tagged with its simple class name, and kept,
     * so a tab keeps its state when it is shown again.
     */
    public void setContentViewFragment(Class<? extends Fragment> fragmentClass) {
        FragmentManager manager = getSupportFragmentManager();
        String tag = fragmentClass.getSimpleName();
        currentFragmentTag = tag;
        Fragment target = manager.findFragmentByTag(tag);
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != target && fragment.getId() == R.id.fl_contain) {
                transaction.hide(fragment);
            }
        }
        if (target == null) {
            try {
                target = fragmentClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + fragmentClass.getName(), e);
            }
            transaction.add(R.id.fl_contain, target, tag);
        } else {
            transaction.show(target);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Position of the home tab's page (MainActivity) for the web sidebar float window, which shows
     * on every screen unless its config limits it to the home 精选 page; -1 elsewhere.
     */
    protected int getHomeViewPagerIndexForWebSidebarFloat() {
        return -1;
    }

    protected abstract int getActivityLayout();

    protected abstract void initView();

    protected abstract void initData();
}
