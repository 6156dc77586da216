// Stand-in for RichEditor (com.yyp.editor.interfaces.OnTextChangeListener), which no registry serves: gets
// the editor's HTML each time the user changes it.
package com.yyp.editor.interfaces;

public interface OnTextChangeListener {
    void onTextChange(String text);
}
