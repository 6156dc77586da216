// Stand-in for the Polyv live / cloud-class SDK (com.easefun.polyv.*, not served by any registry; only Polyv's VOD player is).
package com.easefun.polyv.businesssdk.model.chat;

public class PolyvChatDomain {
}
