/*
 * A single-row RecyclerView adapter that shows one of two placeholders in the followed-feed area
 * of the home page. setNewData stores the login state, the recommended accounts, a day-count text
 * and the follow count, then refreshes. getItemViewType picks the recommendation card when follows
 * is 0 and the empty-feed notice otherwise. The recommendation card nests a horizontal list driven
 * by HomeCareListInterestAdapter, which is built on first bind and only fed new data afterwards.
 * Its login button passes the fragment and context from the constructor to LoginUtil.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.HomeCareBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

public class HomeCareListEmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type keys returned by getItemViewType: HOLDER_ONE when follows is 0, HOLDER_TWO for any
     * other count.
     */
    public final static int HOLDER_ONE = 1;
    public final static int HOLDER_TWO = 2;
    private Context context;
    private Fragment fragment;
    private boolean is_login;
    private List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus = null;
    private String day_message;
    private int follows;


    public HomeCareListEmptyAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Until this is called, follows is 0 and is_login is false, so the row binds the
     * recommendation card with the logged-out text and a null list, which the nested adapter
     * counts as zero items.
     */
    public void setNewData(boolean is_login,List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus, String day_message,int follows) {
        this.is_login=is_login;
        this.recommend_focus = recommend_focus;
        this.day_message = day_message;
        this.follows = follows;
        // A full refresh is needed because a new follows value can switch the row's view type,
        // which makes RecyclerView create a different holder.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case HOLDER_ONE:
                v = inflater.inflate(R.layout.item_home_care_list_four, parent, false);
                HolderOne holder1 = new HolderOne(v);
                return holder1;
            case HOLDER_TWO:
                v = inflater.inflate(R.layout.sk_empty_layout, parent, false);
                HolderTwo holder2 = new HolderTwo(v);
                return holder2;
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolderOne) {

            // The login flag decides both the message and whether the login button shows, so both
            // are set in each branch for recycled holders.
            if(is_login){
                ((HolderOne)holder).tv_login.setVisibility(View.GONE);
                ((HolderOne)holder).tv_message.setText("还没有关注的主办方、达人\n快去关注吧！");
            }else{
                ((HolderOne)holder).tv_login.setVisibility(View.VISIBLE);
                ((HolderOne)holder).tv_message.setText("请登录后查看关注的主办方达人动态");
            }
            // The nested adapter lives on the holder, so a rebind reuses it. The first bind
            // attaches it with a horizontal LinearLayoutManager, and later binds only swap the
            // list through setNewList.
            if(((HolderOne)holder).adapter==null){
                ((HolderOne)holder).adapter=  new HomeCareListInterestAdapter(recommend_focus,context,fragment);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((HolderOne)holder).rv_organizers_list.setLayoutManager(linearLayoutManager);
                ((HolderOne)holder).rv_organizers_list.setAdapter(((HolderOne)holder).adapter);
            }else{
                ((HolderOne)holder).adapter.setNewList(recommend_focus);
            }

        } else if (holder instanceof HolderTwo) {
            ((HolderTwo) holder).iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
            ((HolderTwo) holder).tv_emptyContent.setText("我的关注"+day_message+"天内还没有动态");
        }

    }


    /**
     * Recommendation card holder. It keeps its own nested adapter so the horizontal list survives
     * rebinds.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements  View.OnClickListener{
        private RecyclerView rv_organizers_list;
        private TextView tv_message;
        private TextView tv_login;
        private HomeCareListInterestAdapter adapter;

        public HolderOne(View view) {
            super(view);
            rv_organizers_list = (RecyclerView) view.findViewById(R.id.rv_organizers_list);
            tv_message = (TextView) view.findViewById(R.id.tv_message);
            tv_login = (TextView) view.findViewById(R.id.tv_login);
            // Only the login button listens for clicks on this card.
            tv_login.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps that NoFastClickUtils reports as too fast are dropped, so repeated taps do not
            // open the login flow several times.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            LoginUtil.goFragmentLogin(fragment,context);

        }
    }

    /**
     * Empty-feed notice holder. Its text is built at bind time from day_message, so day_message
     * "7" gives "我的关注7天内还没有动态".
     */
    public class HolderTwo extends RecyclerView.ViewHolder  {
        private ImageView iv_emptyImage;
        private TextView tv_emptyContent;

        public HolderTwo(View view) {
            super(view);
            iv_emptyImage = (ImageView) view.findViewById(R.id.iv_emptyImage);
            tv_emptyContent = (TextView) view.findViewById(R.id.tv_emptyContent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-zero follows, including a negative one, selects the empty-feed notice.
        if(follows==0){
            return HOLDER_ONE;
        }else{
            return HOLDER_TWO;
        }
    }

    @Override
    public int getItemCount() {

        // There is always exactly one row, whatever the data; only its type changes.
        return 1;
    }


}
