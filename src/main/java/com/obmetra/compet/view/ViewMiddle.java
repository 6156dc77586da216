/*
 * Shows a two-column picker of competition categories: the left list holds top-level class names
 * and the right list holds the sub-class names of the chosen group. loadResultGroupData fetches
 * class_list with HttpAsyncTask, parses each entry into Compet_Clas with Gson, and refills groups
 * and children, which the adapters read. A left click copies that group's sub-names into
 * childrenItem; a right click reports an id and a label to OnSelectListener. show() fetches again
 * while no groups are loaded.
 */
package com.obmetra.compet.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.LeftTextAdapter;
import com.obmetra.compet.adapter.TextAdapter;
import com.obmetra.compet.model.Compet_Clas;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewMiddle extends LinearLayout implements ViewBaseAction {

    private OnSelectListener mOnSelectListener;
    private LeftTextAdapter earaListViewAdapter;
    private TextAdapter plateListViewAdapter;
    /**
     * These lists are refilled in place rather than replaced, so they remain the same objects that
     * init gave to the adapters.
     */
    private ArrayList<String> groups = new ArrayList<>();
    private LinkedList<String> childrenItem = new LinkedList<>();
    /**
     * Sub-class names keyed by group position 0..n-1, in the same order as groups.
     */
    private SparseArray<LinkedList<String>> children = new SparseArray<>();
    private ListView regionListView;
    private ListView plateListView;

    /**
     * Nothing here changes these, so both selections stay at 0.
     */
    private int tEaraPosition = 0;
    private int tBlockPosition = 0;

    /**
     * showString is the label and distanceString the id reported on a right click; both keep their
     * last values when a click does not set them.
     */
    private String showString = "不限";
    private String distanceString = "不限";

    private ArrayList<Compet_Clas> compet_Clas = new ArrayList<>();
    private Gson gson = new Gson();
    private Context mContext;
    /**
     * Position of the last left click, used to index compet_Clas on right clicks.
     */
    private int index = 0;

    public interface OnSelectListener {
        void getValue(String distance, String showText);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public String getShowText() {
        return showString;
    }

    public ViewMiddle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    /**
     * Only this constructor stores mContext and starts a load; the XML constructor leaves mContext
     * null and leaves loading to show().
     */
    public ViewMiddle(Context context) {
        super(context);
        mContext = context;
        // The request starts before init creates earaListViewAdapter, which the success callback
        // uses, so this depends on the callback arriving after the constructor returns.
        loadResultGroupData();
        init(context);
    }

    /**
     * 网络加载竞赛分类
     */
    private void loadResultGroupData() {
        Bundle params = new Bundle();
        params.putString("from", "4");
        String getGroupBaseDataURL = HttpUtil.getRequestURL("v4/", "c/gc?", params);
        new HttpAsyncTask(mContext, getGroupBaseDataURL, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject data) throws JSONException {
                // Without class_list, and on failure or exception, the existing data is left as it
                // was.
                if (data.has("class_list")) {
                    if (groups != null) {
                        groups.clear();
                    }
                    if (children != null) {
                        children.clear();
                    }
                    compet_Clas.clear();
                    Compet_Clas group_groupBean = new Compet_Clas();
                    JSONArray jsonArray = new JSONArray(data.getString("class_list"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String jsonItemStr = jsonObject.toString();
                        // Each array element is turned back into a string and parsed separately.
                        group_groupBean = gson.fromJson(jsonItemStr, Compet_Clas.class);
                        compet_Clas.add(group_groupBean);
                    }
                    for (int i = 0; i < compet_Clas.size(); i++) {
                        groups.add(compet_Clas.get(i).getName());

                        LinkedList<String> childrenstr = new LinkedList<>();
                        for (int j = 0; j < compet_Clas.get(i).getClass2().size(); j++) {
                            childrenstr.add(compet_Clas.get(i).getClass2().get(j).getName());
                        }
                        children.put(i, childrenstr);

                    }
                    // Only the left adapter is refreshed; childrenItem is not refilled here, so
                    // the right list changes only on the next left click.
                    earaListViewAdapter.setSelectedPositionNoNotify(tEaraPosition);
                    earaListViewAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onRequestFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onRequestException(Exception exception) {

            }
        }).execute();
    }

    private void init(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_region, this, true);
        regionListView = (ListView) findViewById(R.id.listView);
        plateListView = (ListView) findViewById(R.id.listView2);

        earaListViewAdapter = new LeftTextAdapter(context, groups, 0);
        earaListViewAdapter.setTextSize(15);
        earaListViewAdapter.setSelectedPositionNoNotify(tEaraPosition);
        regionListView.setAdapter(earaListViewAdapter);
        earaListViewAdapter.setOnItemClickListener(new LeftTextAdapter.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                // The bound check skips clicks made before the data arrives.
                if (position < children.size()) {
                    index = position;
                    childrenItem.clear();
                    childrenItem.addAll(children.get(position));
                    plateListViewAdapter.notifyDataSetChanged();
                }
                // The first group reports "0" with the fixed label at once, without waiting for a
                // right click.
                if (position == 0 && mOnSelectListener != null) {
                    mOnSelectListener.getValue("0", "竞赛类别");
                }
            }
        });

        // children is normally still empty here because the load is asynchronous, so this adds
        // nothing.
        if (tEaraPosition < children.size()) {
            childrenItem.addAll(children.get(tEaraPosition));
        }

        plateListViewAdapter = new TextAdapter(context, childrenItem, 1);
        plateListViewAdapter.setTextSize(15);
        plateListViewAdapter.setSelectedPositionNoNotify(tBlockPosition);
        plateListView.setAdapter(plateListViewAdapter);
        plateListViewAdapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                // Entry 0 of a group takes the group's own name as the label, and other entries
                // take the sub-class name; for an index above 0, the id comes from the clicked
                // sub-class. For index 2, position 0 gives group 2's name and its first sub-class
                // id. With index 0 neither value changes, and the listener gets the previous ones.
                if (position == 0) {
                    if (index > 0 && index < compet_Clas.size()) {
                        showString = compet_Clas.get(index).getName();
                    }
                } else if (index > 0) {
                    showString = compet_Clas.get(index).getClass2().get(position).getName();
                }
                if (index > 0 && index < compet_Clas.size()) {
                    distanceString = compet_Clas.get(index).getClass2().get(position).getId();
                }
                if (mOnSelectListener != null) {
                    mOnSelectListener.getValue(distanceString, showString);
                }

            }
        });

        // While childrenItem is empty, showString stays "不限" and the next step strips it to an
        // empty string, which getShowText returns until a right click sets a label.
        if (tBlockPosition < childrenItem.size()) {
            showString = childrenItem.get(tBlockPosition);
        }

        if (showString.contains("不限")) {
            showString = showString.replace("不限", "");
        }

        setDefaultSelect();
    }

    public void setDefaultSelect() {
        // Scrolls both lists to the stored positions.
        regionListView.setSelection(tEaraPosition);
        plateListView.setSelection(tBlockPosition);
    }

    @Override
    public void show() {
        // An empty list left by a failed request gets fetched again here.
        if (groups.size() <= 0) {
            loadResultGroupData();
        }
    }

    @Override
    public void hide() {
    }
}
