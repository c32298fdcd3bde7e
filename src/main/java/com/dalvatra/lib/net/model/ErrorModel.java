/*
 * Immutable error message carried from a parsed body to onFailed.
 */
package com.dalvatra.lib.net.model;

public class ErrorModel {
    private final String errorMsg;

    public ErrorModel(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
