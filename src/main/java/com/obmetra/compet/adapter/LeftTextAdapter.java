/*
 * Single-choice text list built on ArrayAdapter, fed either by a List or by a String array; each
 * constructor sets only one of mListData and mArrayData. Selection is kept both as a position and
 * as the text at that position, but getView highlights rows by comparing text, so duplicate
 * strings are highlighted together. One shared click listener reads the row position from the view
 * tag, updates the selection and redraws, then forwards the click to the registered
 * OnItemClickListener. The sid value chooses the background colors and whether the selected row
 * shows a check mark drawable.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Dimension;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.util.DisplayUtils;

import java.util.List;

public class LeftTextAdapter extends ArrayAdapter<String> {

    private String[] mArrayData;
    private List<String> mListData;
    /**
     * -1 means nothing selected, and getSelectedPosition also returns -1 for positions past the
     * end.
     */
    private int selectedPos = -1;
    /**
     * Rows are highlighted by matching this text, not by selectedPos.
     */
    private String selectedText = "";
    private OnItemClickListener mOnItemClickListener;
    private View.OnClickListener onClickListener;
    private Context mContext;
    private int normalDrawbleId;
    private float textSize;
    /**
     * 0 leaves the check mark off and gives unselected rows their own background; any non-zero
     * value adds the mark to the selected row.
     */
    int sid=0;



    public LeftTextAdapter(Context context, List<String> listData, int sid) {
        super(context, R.string.no_data, listData);
        mContext = context;
        this.mListData = listData;
        this.sid =sid;
        init();
    }

    public LeftTextAdapter(Context context, String[] arrayData, int sid, int normalDrawbleId) {
        super(context, R.string.no_data, arrayData);
        mContext = context;
        mArrayData = arrayData;
        this.normalDrawbleId = normalDrawbleId;
        this.sid =sid;
        init();
    }

    private void init() {
        // One listener serves every row; each row identifies itself by the Integer tag set in
        // getView.
        onClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                selectedPos = (Integer) v.getTag();
                setSelectedPosition(selectedPos);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, selectedPos);
                }
            }
        };

    }

    public void setSelectedPosition(int selectedPos) {
        // A position past the end leaves the selection unchanged and skips the redraw, while a
        // negative one passes the size check and makes get throw.
        if (mListData != null && selectedPos < mListData.size()) {
            this.selectedPos = selectedPos;
            selectedText = mListData.get(selectedPos);
            notifyDataSetChanged();
        } else if (mArrayData != null && selectedPos < mArrayData.length) {
            this.selectedPos = selectedPos;
            selectedText = mArrayData[selectedPos];
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setSelectedPosition this stores the position even when out of range, keeping the old
     * selectedText, and never redraws, so the caller must call notifyDataSetChanged.
     */
    public void setSelectedPositionNoNotify(int selectedPos) {
        this.selectedPos = selectedPos;
        if (mListData != null && selectedPos < mListData.size()) {
            selectedText = mListData.get(selectedPos);
        } else if (mArrayData != null && selectedPos < mArrayData.length) {
            selectedText = mArrayData[selectedPos];
        }
    }

    /**
     * A stored position past the end, such as 4 with three items, yields -1; negative values pass
     * through unchanged.
     */
    public int getSelectedPosition() {
        if (mArrayData != null && selectedPos < mArrayData.length) {
            return selectedPos;
        } else if (mListData != null && selectedPos < mListData.size()) {
            return selectedPos;
        } else {
            return -1;
        }
    }

    /**
     * Read on each getView, so visible rows change only after a redraw; until set it stays 0 and
     * is passed to setTextSize as is.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.left_choose_item, parent, false);
        } else {
            textView = (TextView) convertView;
        }
        // The tag is how the shared click listener learns this row's position.
        textView.setTag(position);
        String text = "";

        if (mListData != null) {
            // Positions past the end show an empty string instead of throwing.
            text = position < mListData.size() ? mListData.get(position) : "";
        } else if (mArrayData != null) {
            text = position < mArrayData.length ? mArrayData[position] : "";
        }
        // Entries containing "不限" are displayed as just "不限", but selection still compares against
        // the full original text.
        if (text.contains("不限")) {
            textView.setText("不限");
        } else {
            textView.setText(text);
        }
        textView.setTextSize(Dimension.SP, textSize);
        if (selectedText != null && selectedText.equals(text)) {

            if (sid!=0) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_true_mark);
                // Bounds run from -12dp to 5dp across and 0 to 12dp down, so the 17dp-wide mark is
                // drawn partly left of its slot.
                drawable.setBounds(-DisplayUtils.dip2px(mContext,12), 0, DisplayUtils.dip2px(mContext,5), DisplayUtils.dip2px(mContext,12));
                textView.setCompoundDrawables(null, null, drawable, null);

                if(sid ==1) {
                    textView.setBackgroundColor(Color.parseColor("#ffffffff"));
                    }else {
                    textView.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }else {
                textView.setBackgroundColor(Color.parseColor("#ffffffff"));
            }


            // Fake bold is set on the paint and cleared in the else branch, so recycled rows do
            // not keep bold text.
            textView.getPaint().setFakeBoldText(true);

            textView.setTextColor(Color.parseColor("#22BFA7"));

        } else {

            if (sid!=0) {
                if(sid ==1) {
                    textView.setBackgroundColor(Color.parseColor("#ffffffff"));
                }else {
                    textView.setBackgroundColor(Color.parseColor("#ffffff"));
                }

            }else {
                textView.setBackgroundColor(Color.parseColor("#f7f7f7"));
            }


            Drawable normalDrawble = mContext.getResources().getDrawable(R.drawable.icon_true_mark);
            normalDrawble.setBounds(0, 0, DisplayUtils.dip2px(mContext,14f), DisplayUtils.dip2px(mContext,11f) );
            // Removes any check mark left on a recycled row that was previously selected.
            textView.setCompoundDrawables(null, null, null, null);
            textView.setTextColor(Color.parseColor("#555555"));

            textView.getPaint().setFakeBoldText(false);
        }
        // Padding is given in raw pixels, not dp.
        textView.setPadding(20, 0, 0, 0);
        textView.setOnClickListener(onClickListener);
        return textView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
