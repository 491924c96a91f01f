/*
 * Shows a payment confirmation with the transaction id passed as the "transactionId" intent extra;
 * a missing extra is shown as "null".
 */
package com.brarato;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.brarato.DI.Componants.DaggerDIComponants;
import com.brarato.Util.UtilConstant;

import javax.inject.Inject;

public class PaymentInformation extends AppCompatActivity implements UtilConstant {

    @Inject
    MyApp myApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_information);
        // Injection runs after setContentView and before the transaction text is set.
        DaggerDIComponants.builder().build().inject(this);
        ((TextView) findViewById(R.id.txtVwTransactionId)).setText("Payment received. Transaction id: " + getIntent().getStringExtra("transactionId"));
    }
}
