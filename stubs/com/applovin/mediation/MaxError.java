package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxError (the SDK is not served): a load or display failure. */
public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** MAX itself answered: no mediated network has a message of its own. */
    public String getMediatedNetworkErrorMessage() {
        // Always empty here; MAX returns the mediated network's own error message.
        return "";
    }

    /** No waterfall ran for a failure of the stand-in. */
    public MaxAdWaterfallInfo getWaterfall() {
        return null;
    }
}
