/*
 * Gson model that wraps one nested Data_ object, read from and written to the JSON key "data".
 */
package com.brarato.paymentdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @Expose
    @SerializedName("data")
    private Data_ data;

    public Data_ getData() {
        return this.data;
    }

    public void setData(Data_ data) {
        this.data = data;
    }
}
