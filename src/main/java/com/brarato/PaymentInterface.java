/*
 * Payment callbacks: one receives parsed Data, the other a raw response, each with a status.
 */
package com.brarato;

import com.brarato.paymentdata.Data;

public interface PaymentInterface {
    void getResponse(Data data, String status);

    void makePaymentResponse(String response, String status);
}
