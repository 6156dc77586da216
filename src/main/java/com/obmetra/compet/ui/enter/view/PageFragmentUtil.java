package com.obmetra.compet.ui.enter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obmetra.compet.ui.enter.activity.MainActivity;

/**
 * 引导页的一页：显示给定布局；最后一页点击后进入首页
 */
public class PageFragmentUtil extends Fragment {

    private static final String ARG_LAYOUT = "layout_res";
    private static final String ARG_LAST = "is_last";

    public static PageFragmentUtil newInstance(int layoutRes, boolean isLast) {
        PageFragmentUtil fragment = new PageFragmentUtil();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT, layoutRes);
        args.putBoolean(ARG_LAST, isLast);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(requireArguments().getInt(ARG_LAYOUT), container, false);
        if (requireArguments().getBoolean(ARG_LAST)) {
            view.setOnClickListener(v -> {
                startActivity(new Intent(requireActivity(), MainActivity.class));
                requireActivity().finish();
            });
        }
        return view;
    }
}
