/*
 * Response with a base64 string that can be read and set, and an image URL that can only be read
 * here.
 */
package com.brarato.RequestModel;

public class RootUpload extends BaseResponse {

    String base64string, imageUrl;

    public String getBase64string() {
        return base64string;
    }

    public void setBase64string(String base64string) {
        this.base64string = base64string;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
