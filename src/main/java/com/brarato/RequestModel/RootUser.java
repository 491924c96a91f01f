/*
 * Response wrapping one User in data beside the inherited error fields.
 */
package com.brarato.RequestModel;

public class RootUser extends BaseResponse {

    User data;

    public User getData() {
        return data;
    }
}
