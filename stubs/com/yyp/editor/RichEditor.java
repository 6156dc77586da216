// Stand-in for RichEditor (com.yyp.editor.RichEditor), which no registry serves: a WebView holding one
// editable HTML element (the page's script object RE, its element RE.editor) that the user writes in;
// each change, and each inserted image, gives the editor's HTML back to the OnTextChangeListener.
// Commands given before the page has loaded run once it has.
package com.yyp.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yyp.editor.interfaces.AfterInitialLoadListener;
import com.yyp.editor.interfaces.OnTextChangeListener;

import java.util.ArrayList;
import java.util.List;

public class RichEditor extends WebView {

    private static final String EDITOR_PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
            + "<style>html,body{margin:0;padding:0}#editor{outline:0;min-height:100%;word-wrap:break-word}"
            + "img{max-width:100%}</style></head><body><div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var RE={};RE.editor=document.getElementById('editor');"
            + "RE.changed=function(){RichEditorBridge.onTextChange(RE.editor.innerHTML);};"
            + "RE.editor.addEventListener('input',RE.changed);"
            + "RE.insertImage=function(url,alt){var img=document.createElement('img');img.src=url;img.alt=alt;"
            + "var sel=window.getSelection();"
            + "if(sel.rangeCount>0&&RE.editor.contains(sel.getRangeAt(0).startContainer)){"
            + "var r=sel.getRangeAt(0);r.deleteContents();r.insertNode(img);r.setStartAfter(img);r.collapse(true);"
            + "sel.removeAllRanges();sel.addRange(r);}else{RE.editor.appendChild(img);}"
            + "RE.editor.appendChild(document.createElement('br'));RE.changed();};"
            + "</script></body></html>";

    private final List<String> mPending = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mLoaded;
    private OnTextChangeListener mTextChangeListener;
    private AfterInitialLoadListener mLoadListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mLoaded = true;
                for (String js : mPending) {
                    evaluateJavascript(js, null);
                }
                mPending.clear();
                if (mLoadListener != null) {
                    mLoadListener.onAfterInitialLoad(true);
                }
            }
        });
        loadDataWithBaseURL(null, EDITOR_PAGE, "text/html", "utf-8", null);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        mLoadListener = listener;
    }

    /** Replaces the content; this is not reported as a change. */
    public void setHtml(String contents) {
        exec("RE.editor.innerHTML=" + quote(contents == null ? "" : contents) + ";");
    }

    public void setEditorFontSize(int px) {
        exec("RE.editor.style.fontSize='" + px + "px';");
    }

    public void setEditorFontColor(int color) {
        exec("RE.editor.style.color='" + String.format("#%06X", 0xFFFFFF & color) + "';");
    }

    /** The least height of the writing area, in CSS px. */
    public void setEditorHeight(int px) {
        exec("RE.editor.style.minHeight='" + px + "px';");
    }

    public void setAlignLeft() {
        exec("RE.editor.style.textAlign='left';");
    }

    /** Inserts the picture at the caret (or at the end) and reports the changed content. */
    public void insertImage(String url, String alt) {
        exec("RE.insertImage(" + quote(url) + "," + quote(alt) + ");");
    }

    public void setInputEnabled(boolean enabled) {
        exec("RE.editor.contentEditable='" + enabled + "';");
    }

    public void setEdit(boolean editable) {
        setInputEnabled(editable);
    }

    private void exec(String js) {
        if (mLoaded) {
            evaluateJavascript(js, null);
        } else {
            mPending.add(js);
        }
    }

    private static String quote(String s) {
        StringBuilder out = new StringBuilder("'");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\'': out.append("\\'"); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                default: out.append(c);
            }
        }
        return out.append('\'').toString();
    }

    private class Bridge {
        @JavascriptInterface
        public void onTextChange(final String html) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mTextChangeListener != null) {
                        mTextChangeListener.onTextChange(html);
                    }
                }
            });
        }
    }
}
