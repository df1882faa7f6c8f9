// Plain stand-in for the Facebook Audience Network ad service, whose SDK cannot run on the JVM
// (see README): only what the app calls.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
