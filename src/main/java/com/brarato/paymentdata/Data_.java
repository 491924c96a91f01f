/*
 * Gson-mapped holder for the JSON field transactionId; there is no setter, so only deserialization
 * fills it.
 */
package com.brarato.paymentdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data_ {
    @Expose
    @SerializedName("transactionId")
    private String transactionId;

    public String getTransactionId() {
        return this.transactionId;
    }
}
