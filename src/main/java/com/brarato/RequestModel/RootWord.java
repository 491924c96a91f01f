/*
 * Response wrapping a list of WordSearch entries beside the inherited error fields.
 */
package com.brarato.RequestModel;

import java.util.List;

public class RootWord extends BaseResponse {

    List<WordSearch> data;

    public List<WordSearch> getData() {
        return data;
    }
}
