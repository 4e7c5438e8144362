/*
 * Carries a response's status code, message and parsed SspEntity. isSuccess() accepts only code 0
 * together with a non-null entity, and getMessage() turns a null message into "".
 */
package com.gg.ssp.ggs.entity;

public class SspResponse {

    private int code;
    private String message;

    private SspEntity sspEntity;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public SspEntity getSspEntity() {
        return sspEntity;
    }

    public boolean isSuccess() {
        return getCode() == 0 && getSspEntity() != null;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSspEntity(SspEntity sspEntity) {
        this.sspEntity = sspEntity;
    }
}
