// Stand-in for the Polyv live / cloud-class SDK (com.easefun.polyv.*, not served by any registry; only Polyv's VOD player is).
// A request to Polyv's live service.
package com.easefun.polyv.cloudclass.net;

public interface PolyvLiveRequest<T> {
    T execute() throws Exception;
}
