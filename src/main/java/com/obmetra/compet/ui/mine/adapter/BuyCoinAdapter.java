/*
 * Shows coin recharge choices in a list where every row except the last is a fixed package and the
 * last row is a custom-amount entry. One selected row is tracked, and that selection turns an
 * external recharge button on or off. Taps go through setSelectPosition, which rebinds every row.
 * Typing in the custom row rewrites the list item at index 5 in place, prices it from pre_price
 * and reports the coin amount and price through OnItem. setNewData must run before any tap or
 * typing, because both paths index into the list.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.MyCoinBean;
import com.obmetra.compet.utils.commonutils.StringUtils;

import java.util.List;

public  class BuyCoinAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    public static final int  HOLDER_ONE = 1;
    public static final int  HOLDER_TWO = 2;
    private Context context;
    /**
     * Index of the highlighted row, starting at 0. Both holder types share it, so selecting the
     * custom row deselects every package row.
     */
    private int mSelectPosition;
    private List<MyCoinBean.DataBean.PricesBean> list;
    /**
     * Price of a single coin, multiplied by the typed amount to derive the custom row's price.
     */
    private double pre_price;
    /**
     * Button owned by the caller; the adapter only toggles whether it is enabled.
     */
    private TextView tvRecharge;
    public BuyCoinAdapter(Context context,  TextView tvRecharge) {
        this.context = context;
        this.tvRecharge = tvRecharge;
        this.mSelectPosition = 0;
        tvRecharge.setEnabled(true);
    }

    public void setNewData(List<MyCoinBean.DataBean.PricesBean> list, double pre_price) {
        this.list = list;
        this.pre_price = pre_price;
        notifyDataSetChanged();
    }
    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        // Index 5 is treated as the custom row and allows recharge only once a non-zero amount is
        // entered: coin "" or "0" disables the button, while "30" enables it. Any other index is a
        // fixed package and enables the button.
        if (mSelectPosition == 5){
            if (list.get(mSelectPosition).getCoin().equals("") || list.get(mSelectPosition).getCoin().equals("0")){
                tvRecharge.setEnabled(false);
            }else{
                tvRecharge.setEnabled(true);
            }
        }else{
            tvRecharge.setEnabled(true);
        }
        // A full rebind removes the highlight from the old row and applies it to the new one.
        notifyDataSetChanged();
    }
    public MyCoinBean.DataBean.PricesBean getSelectCoin(){
        // Returns null before setNewData. After that it returns the chosen item, which for the
        // custom row holds the amount and price written by onTextChanged.
        if (list == null)return null;
        return list.get(mSelectPosition);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Stays null for any view type other than the two constants, but getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case HOLDER_ONE:
                view = inflater.inflate(R.layout.item_buy_coin_one_layout, parent,false);
                holder = new HolderOne(view);
                break;
            case HOLDER_TWO:
                view = inflater.inflate(R.layout.item_buy_coin_two_layout, parent,false);
                holder = new HolderTwo(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolderOne){
            MyCoinBean.DataBean.PricesBean item = list.get( position);
            // Marking the row and its price as selected drives the layout's selector styling. The
            // position tag set below is what HolderOne.onClick reads, and it is rewritten on every
            // bind because holders are recycled.
            if (mSelectPosition == position) {
                ((HolderOne) holder).ll_item.setSelected(true);
                ((HolderOne) holder).tv_price.setSelected(true);
            } else {
                ((HolderOne) holder).ll_item.setSelected(false);
                ((HolderOne) holder).tv_price.setSelected(false);
            }
            ((HolderOne) holder).tv_title.setText(item.getCoin() + "氪币");
            ((HolderOne) holder).tv_price.setText("¥" + item.getPrice());
            ((HolderOne) holder).ll_item.setTag(position);
        }else if (holder instanceof HolderTwo){
            // When selected, the custom row hides its prompt label and shows the input area; when
            // unselected, it shows only the prompt.
            if (mSelectPosition == position) {
                ((HolderTwo) holder).tv_diy.setVisibility(View.GONE);
                ((HolderTwo) holder).ll_diy_coin.setVisibility(View.VISIBLE);
            } else {
                ((HolderTwo) holder).tv_diy.setVisibility(View.VISIBLE);
                ((HolderTwo) holder).ll_diy_coin.setVisibility(View.GONE);
            }
            ((HolderTwo) holder).ll_diy_coin.setFocusable(true);
            ((HolderTwo) holder).ll_diy_coin.setFocusableInTouchMode(true);
            // Focus moves to the amount field only while this row is selected, so tapping the
            // prompt puts the cursor straight into the field.
            if (mSelectPosition == position) {
                ((HolderTwo) holder).et_coin.requestFocus();
            }
            ((HolderTwo) holder).et_coin.setCursorVisible(true);
            ((HolderTwo) holder).tv_diy.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the custom row. This method only runs while getItemCount is
        // positive, so list is non-null here.
        if (position == list.size() -1){
            return HOLDER_TWO;
        }else{
            return HOLDER_ONE;
        }
    }

    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_item;
        private TextView tv_title,tv_price;

        public HolderOne(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            tv_title = view.findViewById(R.id.tv_title);
            tv_price = view.findViewById(R.id.tv_price);
            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the position tag stored during binding.
            setSelectPosition((int) v.getTag());
        }
    }
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener ,TextWatcher{

        private EditText et_coin;
        private TextView tv_diy,tv_price;
        private LinearLayout ll_diy_coin;

        public HolderTwo(View view) {
            super(view);
            tv_diy = view.findViewById(R.id.tv_diy);
            ll_diy_coin = view.findViewById(R.id.ll_diy_coin);
            et_coin = view.findViewById(R.id.et_coin);
            tv_price = view.findViewById(R.id.tv_price);
            tv_diy.setOnClickListener(this);
            et_coin.addTextChangedListener(this);
        }

        @Override
        public void onClick(View v) {
            setSelectPosition((int) v.getTag());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Edits are written directly into the item at index 5, so getSelectCoin always matches
            // the field.
            MyCoinBean.DataBean.PricesBean item = list.get(5);
            String txt = s.toString();
            // String.matches must match the whole text, so only the exact text "0" is cleared. The
            // setText call re-enters this method with empty text, which runs the empty branch and
            // notifies the listener before this call returns.
            if (txt.matches("^0")){
                et_coin.setText("");
                return;
            }else if(txt.equals("")){
                tv_price.setText("¥0");
                item.setCoin("0");
                item.setPrice("0");
                tvRecharge.setEnabled(false);
            }else{
                // Expects digits within int range. For example, "12" with pre_price 0.5 gives 6.0,
                // and StringUtils.stringToDouble formats that value for both the label and the
                // stored price.
                double price1 = Integer.parseInt(txt) * pre_price;
                String price = price1 + "";
                tv_price.setText("¥" + StringUtils.stringToDouble(price));
                item.setCoin(txt);
                item.setPrice(StringUtils.stringToDouble(price));
                tvRecharge.setEnabled(true);
            }
            // The coin amount goes into the listener's code parameter and the price into its title
            // parameter.
            if (onItem != null){
                onItem.setOnItem(item.getCoin(),item.getPrice());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    /**
     * Optional listener. While it is null, typed amounts are still stored but not reported.
     */
    private OnItem onItem;
    public void setOnItemClick(OnItem onItem){
        this.onItem = onItem;
    }
    public interface OnItem{
        void setOnItem(String code,String title);
    }
}
