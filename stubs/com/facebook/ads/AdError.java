// Stand-in for Facebook's Audience Network SDK: why a load failed.
package com.facebook.ads;

public class AdError {

    private final String _errorMessage;

    AdError(String errorMessage) {
        _errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return _errorMessage;
    }
}
