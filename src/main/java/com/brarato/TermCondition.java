/*
 * Shows a web page in a WebView under a header whose colour and title come from the starting
 * intent. initView reads the extras, including the page address in "filePath", before webViewInit
 * builds the WebView. Loading happens only when that address is non-empty. The back arrow closes
 * the screen.
 */
package com.brarato;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TermCondition extends AppCompatActivity implements View.OnClickListener{
    WebView webView;
    RelativeLayout tabColor;
    TextView privacyLable;
    ImageView backArrow;
    /**
     * Starts empty and stays empty unless the intent carries "filePath". With no address, no page
     * is loaded.
     */
    String path="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_condition);
        // initView must run before webViewInit, because it sets path, which webViewInit loads.
        initView();
        webViewInit();
        onClickListener();

    }

    private void onClickListener(){
        backArrow.setOnClickListener(this);
    }

    private void webViewInit(){
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.setWebViewClient(new WebViewClient() {
            // Every link is loaded in this same WebView, and returning true keeps the navigation
            // from being handed to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
            }
        });

        if(path!=null && !path.equalsIgnoreCase("")){
            webView.loadUrl(path);
        }
    }

    private void initView(){
        tabColor=findViewById(R.id.tabColor);
        privacyLable = findViewById(R.id.privacyLable);
        backArrow = findViewById(R.id.backArrow);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The header colour code is 1 for green, 2 for purple and 3 for silver. Any other
            // number keeps the layout's default colour. The title from "key" is only set when a
            // colour code is present.
            if(extras.containsKey("colorName")) {
                if (extras.getInt("colorName") == 1) {
                    tabColor.setBackgroundColor(getResources().getColor(R.color.colorToolBarGreen));
                }
                else if(extras.getInt("colorName") == 2) {
                    tabColor.setBackgroundColor(getResources().getColor(R.color.colorToolBarPurple));
                }
                else if(extras.getInt("colorName") == 3) {
                    tabColor.setBackgroundColor(getResources().getColor(R.color.colorSearchBackgroundSilver));
                }
                privacyLable.setText(extras.getString("key"));
            }
            // Reading a missing "filePath" leaves path null, which the check in webViewInit also
            // skips.
            path=extras.getString("filePath");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backArrow:
                // The back arrow is the only view given this listener, so its click simply closes
                // the screen.
                finish();
                break;
        }
    }
}
