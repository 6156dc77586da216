// Stand-in for Baidu location (com.baidu.location, not served by any registry).
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
