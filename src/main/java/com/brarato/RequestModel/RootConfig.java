/*
 * Response carrying the base error fields plus a list of Configureable entries.
 */
package com.brarato.RequestModel;

import java.util.List;

public class RootConfig extends BaseResponse {

    List<Configureable> data;

    public List<Configureable> getData() {
        return data;
    }
}
