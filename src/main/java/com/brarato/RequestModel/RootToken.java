/*
 * Payment token reply with a token string and an error type. It is read by getPaymentToken and by
 * the bodiless makePayment call.
 */
package com.brarato.RequestModel;

public class RootToken {

    String token;
    String errType;

    public String getErrType() {
        return errType;
    }

    public void setErrType(String errType) {
        this.errType = errType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
