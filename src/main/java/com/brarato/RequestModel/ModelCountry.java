/*
 * Country name holder for data binding: it extends BaseObservable and has one string field with
 * plain accessors.
 */
package com.brarato.RequestModel;

import android.databinding.BaseObservable;

public class ModelCountry extends BaseObservable {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
