package com.obmetra.compet.ui.moment.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.moment.entity.KeyBean;
import com.obmetra.compet.utils.commonutils.ScreenUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyTextView extends TextView {
  private Context context;

  public MyTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public MyTextView(Context context) {
    super(context);
    this.context = context;
  }

  /**
   * 处理链接、关键字和标红词后设置文本
   */
  public void handleText(final String content, ArrayList<KeyBean> keyList, final int defDip) {
    ArrayList<String> urls = new ArrayList<>();
    Matcher matcher = Pattern.compile(CHEN.urlRegex).matcher(content);
    String url;
    String regexUrl;
    String replaceContent = content;
    while (matcher.find()) {
      regexUrl = matcher.group();
      if (regexUrl.contains("http://")) {
        url = regexUrl;
        // 去掉链接末尾的标点
        while (url.endsWith(",") || url.endsWith("，") || url.endsWith(".") || url.endsWith("。") || url.endsWith(";") || url.endsWith("；") || url.endsWith("！")
            || url.endsWith("!") || url.endsWith("?") || url.endsWith("？")) {
          url = url.substring(0, url.length() - 1);
        }

        urls.add(url);
        replaceContent = replaceContent.replace(url, CHEN.REPLACEMENT_STRING);
      }


    }

    // 将表情转换成图片
    SpannableString strContent = ExpressionUtil.getSpannableString(replaceContent, context, defDip);

    String spannableStringCurrent = strContent.toString();//缓存字符串
    String searchStr = spannableStringCurrent;
    String searchString;
    if (urls.size() > 0) {
      int tempLengh = 0;
      for (int i = 0; i < urls.size(); i++) {
        final String keyString1 = urls.get(i);
        ClickableSpan url1 = new ClickableSpan() {
          @Override
          public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.red));
            ds.setUnderlineText(false);
          }

          @Override
          public void onClick(View widget) {
            Toast.makeText(context, keyString1, Toast.LENGTH_SHORT).show();
          }
        };

        strContent.setSpan(url1, searchStr.indexOf(CHEN.REPLACEMENT_STRING) + tempLengh,
            searchStr.indexOf(CHEN.REPLACEMENT_STRING) + tempLengh + CHEN.REPLACEMENT_STRING.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        try {
          Drawable drawable;
          drawable = context.getResources().getDrawable(R.mipmap.icon_smile);


          drawable.setBounds(0, 0, ScreenUtils.sp2px(context, defDip), ScreenUtils.sp2px(context, defDip));
          strContent.setSpan(new ImageSpan(drawable), searchStr.indexOf(CHEN.REPLACEMENT_STRING) + tempLengh,
              searchStr.indexOf(CHEN.REPLACEMENT_STRING) + tempLengh + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {

        }
        setText(strContent);
        setMovementMethod(LinkMovementMethod.getInstance());
        int end = searchStr.indexOf(CHEN.REPLACEMENT_STRING) + CHEN.REPLACEMENT_STRING.length();
        tempLengh += end;
        searchStr = searchStr.substring(end);
      }
    }

    if (keyList != null && keyList.size() > 0) {
      String keyString;
      for (int i = 0; i < keyList.size(); i++) {
        keyString = keyList.get(i).getContent();
        final String tipString = keyList.get(i).getHide_content();

        if (!TextUtils.isEmpty(keyString) && spannableStringCurrent.contains(keyString)) {
          searchString = spannableStringCurrent;
          int tempLengh = 0;
          while (searchString.contains(keyString)) {

            ClickableSpan url2 = new ClickableSpan() {
              @Override
              public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
              }

              @Override
              public void onClick(View widget) {
                Toast.makeText(context, tipString, Toast.LENGTH_SHORT).show();
              }
            };
            strContent.setSpan(url2, searchString.indexOf(keyString) + tempLengh,
                searchString.indexOf(keyString) + tempLengh + keyString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(strContent);
            setMovementMethod(LinkMovementMethod.getInstance());
            int end = searchString.indexOf(keyString) + keyString.length();
            tempLengh += end;
            searchString = searchString.substring(end);
          }

        } else {
          setText(strContent);
        }
      }

    } else {
      setText(strContent);
    }


    if (!TextUtils.isEmpty(CHEN.toRedWord)) {
      searchStr = spannableStringCurrent;
      int tempLengh = 0;
      while (searchStr.contains(CHEN.toRedWord)) {
        ClickableSpan url1 = new ClickableSpan() {
          @Override
          public void updateDrawState(TextPaint ds) {  //设置标红的颜色
            super.updateDrawState(ds);
            ds.setColor(0xffff0000);
            ds.setUnderlineText(false);
          }

          @Override
          public void onClick(View widget) {
          }

        };
        strContent.setSpan(url1, searchStr.indexOf(CHEN.toRedWord) + tempLengh,
            searchStr.indexOf(CHEN.toRedWord) + tempLengh + CHEN.toRedWord.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(strContent);
        setMovementMethod(LinkMovementMethod.getInstance());
        int end = searchStr.indexOf(CHEN.toRedWord) + CHEN.toRedWord.length();
        tempLengh += end;
        searchStr = searchStr.substring(end);
      }

    } else {
      setText(strContent);
    }


  }

  public void handleText(final String content, int textSize) {
    int defDip = 14;
    if (textSize == 14) {
      defDip = getResources().getDimensionPixelSize(R.dimen.sp_14);
    } else if (textSize == 17) {
      defDip = getResources().getDimensionPixelSize(R.dimen.sp_17);
    } else if (textSize == 20) {
      defDip = getResources().getDimensionPixelSize(R.dimen.sp_20);
    } else if (textSize == 27) {
      defDip = getResources().getDimensionPixelSize(R.dimen.sp_27);
    } else {
      defDip = getResources().getDimensionPixelSize(R.dimen.sp_17);
    }
    // 将表情转换成图片
    SpannableString strContent = ExpressionUtil.getSpannableString(content, context, defDip);

    setText(strContent);
  }

  public void handleText(final String content, int textSize, String keyword) {
    int defDip = 14;
    if (textSize == 14) {
      defDip = getResources().getDimensionPixelSize(R.dimen.sp_14);
    } else if (textSize == 17) {
      defDip = getResources().getDimensionPixelSize(R.dimen.sp_17);
    } else if (textSize == 20) {
      defDip = getResources().getDimensionPixelSize(R.dimen.sp_20);
    } else if (textSize == 27) {
      defDip = getResources().getDimensionPixelSize(R.dimen.sp_27);
    } else {
      defDip = getResources().getDimensionPixelSize(R.dimen.sp_17);
    }

    Pattern emoji = Pattern.compile("[^\\u0000-\\uFFFF]");
    Matcher emojiMatcher = emoji.matcher(keyword);
    if (emojiMatcher.find()) {
      keyword = emojiMatcher.replaceAll("");
    }

    // 将表情转换成图片
    SpannableString strContent = ExpressionUtil.getSpannableString(content, context, defDip);

    Pattern p = Pattern.compile(Pattern.quote(keyword), Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    Matcher m = p.matcher(strContent);
    if (m.find()) {
      int start = m.start();
      int end = m.end();
      strContent.setSpan(new ForegroundColorSpan(Color.parseColor("#22BFA7")),
          start, end,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    setText(strContent);
  }

  public void handleText(final String content, String dingTag, String firstTag, int textSize) {
    int defDip = 14;
    if (textSize == 14) {
      defDip = getResources().getDimensionPixelSize(R.dimen.sp_14);
    } else if (textSize == 17) {
      defDip = getResources().getDimensionPixelSize(R.dimen.sp_17);
    } else if (textSize == 20) {
      defDip = getResources().getDimensionPixelSize(R.dimen.sp_20);
    } else if (textSize == 27) {
      defDip = getResources().getDimensionPixelSize(R.dimen.sp_27);
    } else {
      defDip = getResources().getDimensionPixelSize(R.dimen.sp_17);
    }
    // 将表情转换成图片
    SpannableString strContent = ExpressionUtil.getSpannableString(content, dingTag, firstTag, context, defDip);

    setText(strContent);
  }

  public void handleText(final TextView textView, final String content) {
    int defDip = 17;
    // 将表情转换成图片
    SpannableString strContent = ExpressionUtil.getSpannableString(content, context, defDip);

    int use = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    textView.measure(use, use);
    int width = textView.getMeasuredWidth();

    strContent.setSpan(new LeadingMarginSpan.Standard(width + 13, 0), 0, content.length(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    setText(strContent);

  }
}
