/*
 * Shows shopping cart entries in two row kinds. Entries with status 1 and stock above zero get
 * quantity controls, and the rest get a plain row whose selection mark appears only in edit mode.
 * Data arrives through notifyAdapter, which either replaces the list or appends to it. Pressing
 * the plus or minus button calls ModifyCountInterface at once, records the pressed view and
 * position, and restarts an 800 ms timer. Only after 800 ms with no further press does the handler
 * pass the last view and position to onTouchItem, so a burst of taps ends in one callback. Row
 * clicks report the adapter position and the whole list to onItem.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车选课适配器
 */
public class ShoppingCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the list reference passed to notifyAdapter; later appends go into that same list
     * object.
     */
    private List<ShoppingCarBean> mList;
    /**
     * Only the plain rows read this value; the quantity rows look the same in either mode.
     */
    private int mEditMode = 0; // 0 普通模式，其他为编辑模式
    private Context context;
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;

    public ShoppingCarAdapter(Context context) {
        this.context = context;
        // The handler is created when the adapter is constructed, and it delivers the delayed
        // quantity callback.
        mTimeHandler = new EffectInvisibleHandler();
    }

    /**
     * With isAddMore set, the new entries are added to the end of the current list; otherwise the
     * current list is replaced.
     */
    public void notifyAdapter(List<ShoppingCarBean> mList, boolean isAddMore) {
        if (!isAddMore) {
            // 只有非加载更多的时候,才需要直接改变mList的引用
            this.mList = mList;
        } else {
            // 加载更多的时候,直接在原来的mList基础上增加数据
            this.mList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list when none is set, so callers always get a list, and that same list
     * then becomes the adapter's data.
     */
    public List<ShoppingCarBean> getMyList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    /**
     * 改变编辑模式
     */
    public void setEditMode(int EditMode) {
        this.mEditMode = EditMode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case HOLDER_ONE:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sk_item_shopping_car_list_one, viewGroup, false); //加载布局
                holder = new HolderOne(view);
                break;
            case HOLDER_TWO:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sk_item_shopping_car_list_two, viewGroup, false); //加载布局
                holder = new HolderTwo(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ShoppingCarBean shoppingCarBean = mList.get(position);
        if (viewHolder instanceof HolderOne) {
            ((HolderOne) viewHolder).tv_number.setText(shoppingCarBean.getCount() + "");
            ((HolderOne) viewHolder).tv_title.setText(shoppingCarBean.getTitle());
            ((HolderOne) viewHolder).tv_price.setText(shoppingCarBean.getPrice() + "");
            // The selected state is set in both branches because recycled rows may still carry the
            // state of another entry.
            if (shoppingCarBean.isSelect()) {
                ((HolderOne) viewHolder).tv_select.setSelected(true);
            } else {
                ((HolderOne) viewHolder).tv_select.setSelected(false);
            }
            // 加载网络图片
            String protrait = shoppingCarBean.getImage();
            // Loads the cover image with 20 as the corner radius and shows the book placeholder
            // until the image arrives.
            GlideLoadUtils.getInstance().glideLoadRadiusImage(context, protrait, ((HolderOne) viewHolder).iv_cover, R.mipmap.place_book_image, 20);

            ((HolderOne) viewHolder).iv_increase.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Only the press-down acts, so one tap changes the count once; returning true
                    // makes the button handle the whole touch itself.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Stores the position and the button for the delayed onTouchItem callback,
                        // because the handler has no other way to know which row was pressed.
                        ShoppingCarAdapter.this.position = position;
                        addOrReduceView = view;
                        // got touch
                        modifyCountInterface.doIncrease(position, ((HolderOne) viewHolder).tv_number, ((HolderOne) viewHolder).tv_select.isSelected());
                        // Each press restarts the 800 ms timer, so onTouchItem waits for the taps
                        // to stop.
                        resetTime();

                    }
                    return true;
                }
            });

            ((HolderOne) viewHolder).iv_reduce.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ShoppingCarAdapter.this.position = position;
                        addOrReduceView = view;
                        // got touch
                        modifyCountInterface.doDecrease(position, ((HolderOne) viewHolder).tv_number, ((HolderOne) viewHolder).tv_select.isSelected());
                        resetTime();
                    }
                    return true;
                }
            });
        } else if (viewHolder instanceof HolderTwo) {
            ((HolderTwo) viewHolder).tv_title.setText(shoppingCarBean.getTitle());
            ((HolderTwo) viewHolder).tv_price.setText(shoppingCarBean.getPrice() + "");
            // Mode 0 shows the fixed icon; any other mode shows a selection mark that reflects the
            // entry's select flag.
            if (mEditMode == 0) {
                ((HolderTwo) viewHolder).tv_select_icon.setVisibility(View.VISIBLE);
                ((HolderTwo) viewHolder).tv_select.setVisibility(View.GONE);
            } else {
                ((HolderTwo) viewHolder).tv_select_icon.setVisibility(View.GONE);
                ((HolderTwo) viewHolder).tv_select.setVisibility(View.VISIBLE);
                if (shoppingCarBean.isSelect()) {
                    ((HolderTwo) viewHolder).tv_select.setSelected(true);
                } else {
                    ((HolderTwo) viewHolder).tv_select.setSelected(false);
                }
            }
            // 加载网络图片
            String protrait = shoppingCarBean.getImage();
            GlideLoadUtils.getInstance().glideLoadRadiusImage(context, protrait, ((HolderTwo) viewHolder).iv_cover, R.mipmap.place_book_image, 20);

        }
    }

    /**
     * Position of the last quantity button pressed, written on press-down and read when the
     * delayed message runs.
     */
    private int position;

    /**
     * Handles partial updates: an empty payload list means a full bind, and any payload only
     * refreshes the count text, so a partial update is meant for rows of the quantity kind.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int index, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, index);
        } else {
            final ShoppingCarBean shoppingCarBean = mList.get(index);
            ((HolderOne) viewHolder).tv_number.setText("" + shoppingCarBean.getCount());
        }
    }


    /**
     * The last plus or minus button pressed, given to onTouchItem together with position.
     */
    private View addOrReduceView;

    // 数量
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_select;// 是否选择
        private TextView tv_title;
        private ImageView iv_cover;
        private TextView tv_price;
        private ImageView iv_reduce;
        private TextView tv_number;
        private ImageView iv_increase;
        private RelativeLayout ll_item;

        public HolderOne(@NonNull final View itemView) {
            super(itemView);
            tv_select = itemView.findViewById(R.id.tv_select);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            iv_reduce = itemView.findViewById(R.id.iv_reduce);
            tv_number = itemView.findViewById(R.id.tv_number);
            iv_increase = itemView.findViewById(R.id.iv_increase);
            ll_item = itemView.findViewById(R.id.ll_item);

            // All three views share one listener, and the callback gets the view that was tapped
            // so it can tell them apart.
            ll_item.setOnClickListener(this);
            tv_select.setOnClickListener(this);
            tv_number.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItem != null) {
                onItem.setOnItem(v, getAdapterPosition(), mList);
            }
        }
    }

    // 不可购买(状态不可用或无库存)
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_title;
        private TextView tv_price;
        private ImageView iv_cover;
        private TextView tv_select;
        private TextView tv_select_icon;
        private RelativeLayout ll_item;

        public HolderTwo(@NonNull View itemView) {
            super(itemView);

            tv_select = itemView.findViewById(R.id.tv_select);
            tv_select_icon = (TextView) itemView.findViewById(R.id.tv_select_icon);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            ll_item = itemView.findViewById(R.id.ll_item);

            ll_item.setOnClickListener(this);
            tv_select.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItem != null) {
                onItem.setOnItem(v, getAdapterPosition(), mList);
            }
        }

    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    private onItem onItem;

    public interface onItem {
        void setOnItem(View v, int position, List<ShoppingCarBean> list);
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    @Override
    public int getItemViewType(int position) {
        // 根据位置获得你的数据
        ShoppingCarBean studyElpTotalResBean = mList.get(position);
        // For example, status 1 with stock 0, or status 0 with stock 5, both give the plain row.
        if (studyElpTotalResBean.getStatus() == 1 && studyElpTotalResBean.getStock() > 0) {
            return HOLDER_ONE;
        } else {
            return HOLDER_TWO;
        }
    }

    public interface ModifyCountInterface {
        void doIncrease(int position, View showCountView, boolean isChecked);// 增加

        void doDecrease(int position, View showCountView, boolean isChecked);// 减少

    }

    private ModifyCountInterface modifyCountInterface;

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    private EffectInvisibleHandler mTimeHandler;
    /**
     * The only message code the handler acts on, so removeMessages in resetTime cancels just the
     * pending quantity callback.
     */
    private final int MOBILE_QUERY = 1;

    /**
     * Cancels any pending message before sending a new one 800 ms ahead; for example, taps at 0 ms
     * and 500 ms give a single callback at about 1300 ms.
     */
    public void resetTime() {
        mTimeHandler.removeMessages(MOBILE_QUERY);
        Message message = mTimeHandler.obtainMessage(MOBILE_QUERY);
        mTimeHandler.sendMessageDelayed(message, 800);
    }

    private class EffectInvisibleHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Other message codes are ignored.
            if (msg.what == MOBILE_QUERY) {
                if(onTouchItem != null){
                    // Reports the most recent view and position, not the ones from the first tap
                    // in a burst.
                    onTouchItem.setOnTouchItem(addOrReduceView,position);
                }
            }
        }
    }


    private onTouchItem onTouchItem;

    public interface onTouchItem {
       void setOnTouchItem(View view,int position);
    }

    public void setOnTouchItemClick(onTouchItem onTouchItem) {
        this.onTouchItem = onTouchItem;
    }
}
