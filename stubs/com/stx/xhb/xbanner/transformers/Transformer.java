// Stand-in for XBanner (com.stx.xhb.xbanner.transformers.Transformer), which no registry serves: the page
// change effects a banner can use; Default is the plain slide.
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}
