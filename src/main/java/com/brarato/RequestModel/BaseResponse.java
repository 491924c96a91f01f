/*
 * Common errType and msg fields with accessors, extended by RootConfig, RootLesson, RootUpload,
 * RootUser and RootWord.
 */
package com.brarato.RequestModel;

public class BaseResponse {

    String errType, msg;

    public String getErrType() {
        return errType;
    }

    public void setErrType(String errType) {
        this.errType = errType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
