// Stand-in for the Polyv live / cloud-class SDK (com.easefun.polyv.*, not served by any registry; only Polyv's VOD player is).
// A request callback; the stand-in's requests end in onError, since Polyv's live service can't be reached here.
package com.easefun.polyv.foundationsdk.net;

public abstract class PolyvrResponseCallback<T> {
    public abstract void onSuccess(T responseBean);

    public void onFailure(PolyvResponseBean<T> responseBean) {
    }

    public void onError(Throwable e) {
    }
}
