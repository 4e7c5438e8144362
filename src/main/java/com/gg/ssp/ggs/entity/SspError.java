package com.gg.ssp.ggs.entity;

/**
 * An error handed to a listener: a numeric code and its message.
 */
public class SspError {
    private final int code;
    private final String msg;

    /**
     * Immutable: the code and message are set once here and never change.
     */
    public SspError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
