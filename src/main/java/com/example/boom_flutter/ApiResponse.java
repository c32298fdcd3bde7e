package com.example.boom_flutter;

import androidx.annotation.Nullable;

/**
 * Gson serializes these private fields by name, so renaming them changes the JSON keys.
 */
public class ApiResponse<T> {
    @Nullable
    private T data = null;
    private int code;
    private String message;

    public ApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
