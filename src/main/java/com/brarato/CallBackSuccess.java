/*
 * Two callbacks through which a request reports an untyped result or a failure.
 */
package com.brarato;

public interface CallBackSuccess {
    void success(Object object);

    void failed(Object object);
}
