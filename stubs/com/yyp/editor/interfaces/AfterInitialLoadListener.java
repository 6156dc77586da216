// Stand-in for RichEditor (com.yyp.editor.interfaces.AfterInitialLoadListener), which no registry serves:
// told when the editor page has loaded and takes commands.
package com.yyp.editor.interfaces;

public interface AfterInitialLoadListener {
    void onAfterInitialLoad(boolean isReady);
}
