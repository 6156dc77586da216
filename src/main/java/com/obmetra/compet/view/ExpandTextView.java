package com.obmetra.compet.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.view.NoUnderlineSpan;
import com.obmetra.compet.ui.college.view.NoUnderlineTextSpan;
import com.obmetra.compet.ui.community.entity.CustomTopic;
import com.obmetra.compet.ui.community.utils.CustomTopicHelper;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandTextView extends LinearLayout implements ViewTreeObserver.OnPreDrawListener {

    private  String keyword="";

    private String content;
    private TextView tv_content;
    String expand = " 全文";
    String collapse = "";
    private Context context;
    private int position;
    private OnContentItem onItem;

    private NoUnderlineSpan noUnderlineSpan;
    private NoUnderlineTextSpan noUnderlineTextSpan;
    private List<CustomTopic> customTopics;


    public ExpandTextView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * description ：初始化页面
     */
    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_expand_textview, this);
        tv_content = (TextView) inflate.findViewById(R.id.tv_content_child);
        noUnderlineSpan = new NoUnderlineSpan();//自定义无下划线样式
        noUnderlineTextSpan = new NoUnderlineTextSpan();
    }

    private String contentForDisplay(String rawContent, List<CustomTopic> topics) {
        return CustomTopicHelper.textForDisplay(rawContent, topics);
    }

    /**
     * description ：处理折叠信息
     *
     * @param content 需要折叠的文案内容
     */
    public void setContent(String content, String keyword, int position) {
        setContent(content, keyword, position, null);
    }

    public void setContent(String content, int position) {
        setContent(content, "", position, null);
    }

    public void setContent(String content, int position, List<CustomTopic> topics) {
        setContent(content, "", position, topics);
    }

    public void setContent(String content, String keyword, int position, List<CustomTopic> topics) {
        this.customTopics = topics;
        this.content = contentForDisplay(content, topics);
        this.keyword = keyword == null ? "" : keyword;
        this.position = position;
        tv_content.setText(this.content);
        //通过TextView的内容对TextView进行初始化
        ViewTreeObserver observer = tv_content.getViewTreeObserver();
        //注册预加载监听
        observer.addOnPreDrawListener(this);

    }

    public void setFullContent(String content, int position) {
        setFullContent(content, position, null);
    }

    public void setFullContent(String content, int position, List<CustomTopic> topics) {
        this.customTopics = topics;
        this.content = contentForDisplay(content, topics);
        this.position = position;
        this.keyword = "";
        SpannableString string = TimeStampUtils.matcherSearchText(Color.parseColor("#22BFA7"), this.content, this.keyword);
        applyCustomTopicSpans(string);
        tv_content.setText(string);
        bindContentClick();
    }

    @Override
    public boolean onPreDraw() {
        tv_content.getViewTreeObserver().removeOnPreDrawListener(this);
        expandText();
        return false;
    }

    /**
     * description ：折叠文案
     */
    private void expandText() {

        CharSequence originalText = tv_content.getText();//获取文案内容

        final int width = tv_content.getWidth();//获取布局的宽度

        final TextPaint paint = tv_content.getPaint();//获取TextView画笔

        Layout staticLayout = tv_content.getLayout();
        if (staticLayout.getLineCount() > 4) {//布局行数超过四则折叠显示
            int start = staticLayout.getLineStart(3);//获取第四行开始文字的位置
            int end = staticLayout.getLineVisibleEnd(3);//获取第四行结束文字的位置
            CharSequence temp = originalText.subSequence(start, end);//截取需要展示的文本
            float measureText = paint.measureText(expand);//获取等省略内容的长度
            float width1 = width - measureText;//需要展示的文本减去要删除的内容的长度
            //将文本传入方法进行删除，获取删除部分后的内容
            CharSequence ellipsize = TextUtils.ellipsize(temp, paint, width1, TextUtils.TruncateAt.END);

            //点击某条说说打开新页面的点击事件
            final ClickableSpan onItemClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onItem != null)
                        onItem.setOnContentItem(position);
                }
            };

            //折叠文字的点击事件
            ClickableSpan span1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    collapseText();//折叠文字
                }
            };
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(originalText.subSequence(0, start));//将未删除部分内容填入
            spannableStringBuilder.append(ellipsize);//将删除部分的内容填入
            spannableStringBuilder.append(expand);//将折叠文字填入
            //设置折叠文字的颜色
            spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFF7369F8),
                    spannableStringBuilder.length() - expand.length(),
                    spannableStringBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(span1,
                    spannableStringBuilder.length() - expand.length(),
                    spannableStringBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(noUnderlineSpan,
                    spannableStringBuilder.length() - expand.length(),
                    spannableStringBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(onItemClick, 0,
                    spannableStringBuilder.length() - expand.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(noUnderlineTextSpan, 0,
                    spannableStringBuilder.length() - expand.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_content.setMovementMethod(CustomTopicHelper.topicLinkMovementMethod());



            if (!keyword.equals("")) {
                String regExEn = "[^\\u0000-\\uFFFF]";
                Pattern pattern = Pattern.compile(regExEn);
                Matcher m = pattern.matcher(keyword);
                if (m.find()) {
                    keyword = m.replaceAll("");
                }
                Pattern searchPattern = Pattern.compile(Pattern.quote(keyword),
                        Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                Matcher searchMatcher = searchPattern.matcher(spannableStringBuilder);
                if (searchMatcher.find()) {
                    int startindex = searchMatcher.start();
                    int endindex = searchMatcher.end();
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#22BFA7")),
                            startindex, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            applyCustomTopicSpans(spannableStringBuilder);
            //将数据填入
            tv_content.setText(spannableStringBuilder);
            bindContentClick();
        } else {
            SpannableString string = TimeStampUtils.matcherSearchText(Color.parseColor("#22BFA7"), this.content, this.keyword);
            applyCustomTopicSpans(string);
            tv_content.setText(string);
            bindContentClick();
        }
    }

    /**
     * description ：折叠文字
     */
    private void collapseText() {
        //折叠文字的点击事件
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
        };

        //点击某条说说打开新页面的点击事件
        final ClickableSpan onItemClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onItem != null)
                    onItem.setOnContentItem(position);
            }
        };

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(content);//将内容填入
        spannableStringBuilder.append(collapse);//将折叠文字填入
        //设置折叠文字颜色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFF7369F8),
                spannableStringBuilder.length() - collapse.length(),
                spannableStringBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(span1,
                spannableStringBuilder.length() - collapse.length(),
                spannableStringBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(noUnderlineSpan,
                spannableStringBuilder.length() - collapse.length(),
                spannableStringBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(onItemClick, 0,
                spannableStringBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(noUnderlineTextSpan, 0,
                spannableStringBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (!keyword.equals("")) {
            Pattern searchPattern = Pattern.compile(Pattern.quote(keyword),
                    Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            Matcher searchMatcher = searchPattern.matcher(spannableStringBuilder);
            if (searchMatcher.find()) {
                int startindex = searchMatcher.start();
                int endindex = searchMatcher.end();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#22BFA7")),
                        startindex, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        applyCustomTopicSpans(spannableStringBuilder);
        //将数据填入
        tv_content.setText(spannableStringBuilder);
        bindContentClick();
    }

    private void applyCustomTopicSpans(Spannable spannableText) {
        if (spannableText == null || customTopics == null || customTopics.isEmpty() || context == null) {
            return;
        }
        SpannableStringBuilder highlighted = CustomTopicHelper.highlightCustomTopics(
                spannableText.toString(),
                customTopics,
                new CustomTopicHelper.OnTopicClick() {
                    @Override
                    public void onTopicClick(CustomTopic topic) {
                        CustomTopicHelper.openTopic(context, topic.getTopic_id());
                    }
                }
        );
        for (Object span : highlighted.getSpans(0, highlighted.length(), Object.class)) {
            int start = highlighted.getSpanStart(span);
            int end = highlighted.getSpanEnd(span);
            if (start >= 0 && start < spannableText.length()) {
                end = Math.min(end, spannableText.length());
                if (end > start) {
                    spannableText.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        tv_content.setMovementMethod(CustomTopicHelper.topicLinkMovementMethod());
        tv_content.setHighlightColor(Color.TRANSPARENT);
    }

    private void bindContentClick() {
        tv_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItem != null) {
                    onItem.setOnContentItem(position);
                }
            }
        });
    }

    public interface OnContentItem {
        void setOnContentItem(int position);
    }

    public void setOnItemClick(OnContentItem onItem) {
        this.onItem = onItem;
    }
}
