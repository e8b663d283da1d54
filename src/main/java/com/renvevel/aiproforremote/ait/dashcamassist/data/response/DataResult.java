package com.renvevel.aiproforremote.ait.dashcamassist.data.response;

/**
 * A loaded value together with the status of the request that loaded it; the result is null when
 * the request failed.
 */
public class DataResult<T> {
    /**
     * Null after a failed request, so callers must check before using it.
     */
    private final T result;
    private final ResponseStatus responseStatus;

    public DataResult(T result, ResponseStatus responseStatus) {
        this.result = result;
        this.responseStatus = responseStatus;
    }

    public T getResult() {
        return result;
    }
}
