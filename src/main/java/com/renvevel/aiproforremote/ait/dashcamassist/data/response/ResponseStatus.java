package com.renvevel.aiproforremote.ait.dashcamassist.data.response;

/**
 * Outcome of one camera request: the status line of the reply (or the error text) and whether the
 * request succeeded.
 */
public class ResponseStatus {
    private final String message;
    private final boolean success;

    public ResponseStatus(String message, boolean success) {
        this.message = message;
        this.success = success;
    }

    /**
     * Callers branch on this flag, not on the message text.
     */
    public boolean isSuccess() {
        return success;
    }
}
