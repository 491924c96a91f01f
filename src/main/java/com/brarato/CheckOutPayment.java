/*
 * Runs the subscription payment as a chain of callbacks on one activity. The Pay click asks for a
 * token, and success sends that token with the stored email to paymentApi. getResponse then sends
 * the returned transaction id to makePayment, and makePaymentResponse opens PaymentInformation
 * with that id. Every failure path goes through failed, which re-enables Pay and shows a toast.
 * The shared user object carries the token, and later the transaction id, in its name field.
 */
package com.brarato;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.brarato.DI.Componants.DaggerDIComponants;
import com.brarato.RequestModel.RootToken;
import com.brarato.RequestModel.User;
import com.brarato.ResponseModel.UserServices;
import com.brarato.Util.UtilConstant;
import com.brarato.paymentdata.Data;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/* Pays the yearly subscription: a token, then 2checkout (paymentApi), then MakePayment records it. */
public class CheckOutPayment extends AppCompatActivity implements UtilConstant, PaymentInterface, CallBackSuccess {

    @Inject
    UserServices userServices;
    @Inject
    MyApp myApp;
    User user = new User();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out_payment);
        // Injection must come before the amount text below, which reads myApp; the injected fields
        // are null until this call.
        DaggerDIComponants.builder().build().inject(this);
        ((TextView) findViewById(R.id.txtVwAmount)).setText("One year without ads: $" + myApp.getKey("subcriptionamount"));
        // one payment at a time: Pay stays off until this one has failed or been recorded
        findViewById(R.id.btnPay).setOnClickListener(v -> {
            v.setEnabled(false);
            userServices.getPaymentToken(myApp, this, this);
        });
    }

    @Override
    public void success(Object object) {
        user.setUserKey(myApp.getKey("userEmail"));
        user.setName(((RootToken) object).getToken());
        userServices.paymentApi(myApp, this, this, user);
    }

    @Override
    public void failed(Object object) {
        findViewById(R.id.btnPay).setEnabled(true);
        Toast.makeText(this, "Payment failed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void getResponse(Data data, String status) {
        if (status.equals("success")) {
            user.setName(data.getData().getTransactionId());
            userServices.makePayment(myApp, this, this, user);
        } else {
            failed(null);
        }
    }

    @Override
    public void makePaymentResponse(String response, String status) {
        boolean recorded = false;
        try {
            // optString gives an empty string when errType is absent, so a missing code counts as
            // not recorded. Unparsable JSON also leaves recorded false, so both cases end in
            // failed.
            recorded = status.equals("success") && new JSONObject(response).optString("errType").equals("0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (recorded) {
            Intent intent = new Intent(this, PaymentInformation.class);
            // By now user's name holds the transaction id set in getResponse, not the token.
            intent.putExtra("transactionId", user.getName());
            startActivity(intent);
            finish();
        } else {
            failed(null);
        }
    }
}
