// Stand-in for the InMobi SDK (an outside ad service, not rebuilt): why a load failed.
package com.inmobi.ads;

public class InMobiAdRequestStatus {

    private final String _message;

    InMobiAdRequestStatus(String message) {
        _message = message;
    }

    public String getMessage() {
        return _message;
    }

    @Override
    public String toString() {
        return _message;
    }
}
