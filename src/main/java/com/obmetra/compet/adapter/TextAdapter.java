/*
 * Backs a single-choice list of text options taken from either a List or a String array; each
 * constructor sets only one of them. The selection is kept as an index and as the chosen text. A
 * row is drawn as selected when its text equals that text, so duplicate labels all highlight
 * together. A shared click listener reads the position tag written in getView, updates the
 * selection, refreshes the rows, and then notifies the OnItemClickListener. The sid value picks
 * the row backgrounds and whether the selected row shows a check mark.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.util.DisplayUtils;

import java.util.List;

public class TextAdapter extends ArrayAdapter<String> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 means nothing is selected. getSelectedPosition returns -1 either way in that state.
     */
    private int selectedPos = -1;
    /**
     * getView compares this against each row's full text to decide highlighting. The index alone
     * does not decide it.
     */
    private String selectedText = "";

    private Context mContext;
    private List<String> mListData;
    private String[] mArrayData;
    private int normalDrawbleId;
    /**
     * The size stays 0 until setTextSize is called, and getView applies it in sp units to every
     * row.
     */
    private float textSize;
    private View.OnClickListener onClickListener;
    /**
     * 0 gives grey unselected rows and no check mark. Any other value gives white rows and a check
     * mark on the selected row.
     */
    int sid = 0;


    public TextAdapter(Context context, List<String> listData, int sid) {
        super(context, R.string.no_data, listData);
        mContext = context;
        mListData = listData;
        this.sid = sid;
        init();
    }

    public TextAdapter(Context context, String[] arrayData, int sid, int drawbleId) {
        super(context, R.string.no_data, arrayData);
        mContext = context;
        mArrayData = arrayData;
        normalDrawbleId = drawbleId;
        this.sid = sid;
        init();
    }

    private void init() {

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the row position that getView wrote.
                selectedPos = (int) v.getTag();
                setSelectedPosition(selectedPos);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, selectedPos);
                }
            }
        };
    }


    public void setSelectedPosition(int pos) {
        // The list is checked before the array. A pos at or past the end leaves the selection
        // unchanged and skips the refresh.
        if (mListData != null && pos < mListData.size()) {
            selectedPos = pos;
            selectedText = mListData.get(selectedPos);
            notifyDataSetChanged();
        } else if (mArrayData != null && pos < mArrayData.length) {
            selectedPos = pos;
            selectedText = mArrayData[selectedPos];
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setSelectedPosition, this stores pos even when it is out of range, keeps the previous
     * selectedText and does not refresh. The caller must call notifyDataSetChanged to redraw.
     */
    public void setSelectedPositionNoNotify(int pos) {
        selectedPos = pos;
        if (mListData != null && pos < mListData.size()) {
            selectedText = mListData.get(selectedPos);
        } else if (mArrayData != null && pos < mArrayData.length) {
            selectedText = mArrayData[selectedPos];
        }
    }

    public int getSelectedPosition() {
        // The array is checked before the list, the reverse of the setters. For example, after
        // setSelectedPositionNoNotify(7) on a five-item list this returns -1.
        if (mArrayData != null && selectedPos < mArrayData.length) {
            return selectedPos;
        } else if (mListData != null && selectedPos < mListData.size()) {
            return selectedPos;
        } else {
            return -1;

        }
    }

    public void setTextSize(float x) {
        textSize = x;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.choose_item, parent, false);
        } else {
            textView = (TextView) convertView;
        }
        // The tag is rewritten on each call because convertView may be a recycled row.
        textView.setTag(position);
        String itemText = "";
        if (mListData != null) {
            if (position < mListData.size()) {
                itemText = mListData.get(position);
            }
        } else if (mArrayData != null) {
            if (position < mArrayData.length) {
                itemText = mArrayData[position];
            }
        }
        // A label containing "不限" is displayed as just that word, but the selection check below
        // still uses the full itemText.
        if (itemText.contains("不限")) {
            textView.setText("不限");
        } else {
            textView.setText(itemText);
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        if (selectedText != null && selectedText.equals(itemText)) {
            if (sid != 0) {
                Drawable rightDrawable = mContext.getResources().getDrawable(R.drawable.icon_true_mark);
                // The bounds run from 12dp before the drawable slot to 5dp into it, giving a 17dp
                // by 12dp box that is shifted 12dp toward the text.
                rightDrawable.setBounds(-DisplayUtils.dip2px(mContext, 12), 0, DisplayUtils.dip2px(mContext, 5), DisplayUtils.dip2px(mContext, 12));
                textView.setCompoundDrawables(null, null, rightDrawable, null);
                if(sid==1){
                    textView.setBackgroundColor(Color.parseColor("#ffffffff"));
                }else{
                    textView.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else {
                textView.setBackgroundColor(Color.parseColor("#ffffffff"));
            }
            textView.setTextColor(Color.parseColor("#22BFA7"));
            TextPaint paint = textView.getPaint();
            // Fake bold is set on the view's shared paint, so the unselected branch has to turn it
            // off again for recycled rows.
            paint.setFakeBoldText(true);
        } else {
            if (sid != 0) {
                if (sid == 1) {
                    textView.setBackgroundColor(Color.parseColor("#ffffffff"));
                } else {
                    textView.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else {
                textView.setBackgroundColor(Color.parseColor("#f7f7f7"));
            }

            Drawable rightDrawable = mContext.getResources().getDrawable(R.drawable.icon_true_mark);
            rightDrawable.setBounds(0, 0, DisplayUtils.dip2px(mContext, 14), DisplayUtils.dip2px(mContext, 11));
            // Clearing the compound drawables removes a check mark left on a recycled row.
            textView.setCompoundDrawables(null, null, null, null);
            textView.setTextColor(Color.parseColor("#555555"));
            TextPaint paint = textView.getPaint();
            paint.setFakeBoldText(false);
        }
        // The padding is in raw pixels, so its visible width changes with screen density.
        textView.setPadding(20, 0, 0, 0);

        // The same listener instance serves every row and relies on the position tag set above.
        textView.setOnClickListener(onClickListener);
        return textView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;


    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
