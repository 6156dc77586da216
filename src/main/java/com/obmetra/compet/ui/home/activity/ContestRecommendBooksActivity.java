/*
 * Shows a list of recommended goods passed in by the launching intent and opens a book detail
 * screen when a row is tapped. initView reads an optional title and a serialized ArrayList stored
 * under EXTRA_GOODS_LIST, copies the list into items, and attaches GoodsAdapter. The adapter reads
 * that same list for its count and its rows. initData does nothing, so the list stays fixed for
 * the life of the screen.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.home.entity.ShowRecommendGoodsItem;

import java.util.ArrayList;
import java.util.List;

public class ContestRecommendBooksActivity extends BaseActivity {
    /**
     * Callers must put an ArrayList of ShowRecommendGoodsItem under this key, because any other
     * type of value fails the cast in initView.
     */
    public final static String EXTRA_GOODS_LIST = "extra_show_recommend_goods";
    @BindView(R.id.tv_top_title) TextView tvTopTitle;
    @BindView(R.id.iv_top_turn) ImageView ivTopTurn;
    @BindView(R.id.rv_goods) RecyclerView rvGoods;
    /**
     * It is filled once in initView and never changed afterwards, so the adapter never needs
     * change notifications.
     */
    private final List<ShowRecommendGoodsItem> items = new ArrayList<>();

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_contest_recommend_books;
    }

    @Override
    protected void initView() {
        ivTopTurn.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        String title = intent.getStringExtra("intent_title");
        // An empty or missing title leaves whatever text the layout already has.
        if (!TextUtils.isEmpty(title)) tvTopTitle.setText(title);

        @SuppressWarnings("unchecked")
        ArrayList<ShowRecommendGoodsItem> goodsList = (ArrayList<ShowRecommendGoodsItem>) intent.getSerializableExtra(EXTRA_GOODS_LIST);
        // A missing extra leaves items empty, and the list then shows no rows.
        if (goodsList != null) items.addAll(goodsList);

        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(new GoodsAdapter());
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_top_turn) public void onBack(View view){
        finish();
    }

    private class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder>{

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contest_recommend_goods, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ShowRecommendGoodsItem item = items.get(position);
            // 没有名字只显示goodsId
            String name = item.getTitle();
            // For example, a title of null or "" with a goods id string of "42" shows the row text
            // "图书 42".
            String row = TextUtils.isEmpty(name) ? "图书 "+item.getGoodsIdString() : name;
            holder.tvRow.setText(row);
            // item is captured at each bind, so a recycled holder gets a fresh listener for its
            // current item.
            holder.itemView.setOnClickListener(v -> {
                String goodsId = item.getGoodsIdString();
                // A row without an id is still shown, but tapping it does nothing.
                if (TextUtils.isEmpty(goodsId)) return;

                Intent intent = new Intent(ContestRecommendBooksActivity.this, CollegeBookDetailActivity.class);
                intent.putExtra("intent_goodsId", goodsId);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder{
            final TextView tvRow;
            Holder(View itemView) {
                super(itemView);
                tvRow = itemView.findViewById(R.id.tv_row);
            }
        }
    }
}
