/*
 * Response type adding nothing to the errType and msg it inherits.
 */
package com.brarato.RequestModel;

public class RootLesson extends BaseResponse {
}
