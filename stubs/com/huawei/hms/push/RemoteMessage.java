// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf, served only by Huawei's own repository).
// A push message; no HMS push service delivers one here.
package com.huawei.hms.push;

public class RemoteMessage {
}
