/*
 * Shows web pages in a full-screen overlay on EGMainActivity. open builds the WebView, container
 * and back button through init on first use, then attaches them and loads the URL. close detaches
 * both and loads about:blank, keeping the objects for the next open. isOpen records whether open
 * or close ran last.
 */
package com.example.egret_sdk;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class EGWebViewCC {

    public static EGWebViewCC ins()
    {
        if(instance==null)
        {
            instance=new EGWebViewCC();
        }
        return instance;
    }
    public static EGWebViewCC instance;


    WebView mWebView;
    public boolean isOpen=false;

    public  void init()
    {
        mWebView = new WebView(EGMainActivity.instance);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading in the same view keeps link navigation inside this
                // WebView instead of handing the URL out.
                view.loadUrl(url);//跳转网页
                return true;
            }
        });//可以触发网页跳转事件

        webContainer=new FrameLayout(EGMainActivity.instance);
        // MATCH_PARENT both ways makes the overlay cover the whole content area; the same params
        // are reused for addContentView.
        viewParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        webContainer.setLayoutParams(viewParam);
        //返回按钮
        btnBack = new ImageButton(EGMainActivity.instance);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnParams.setMargins(0, 0, 0, 0);
        btnBack.setLayoutParams(btnParams);
        btnBack.setBackgroundResource(R.drawable.eg_btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EGWebViewCC.ins().close();
            }
        });

        // The container is attached once, and later opens only refill it.
        EGMainActivity.instance.addContentView(webContainer, viewParam);

    }
    public  void open(String url)
    {
        // webContainer doubles as the initialized flag.
        if(webContainer==null)
        {
            init();
        }
        // Clearing first lets open run repeatedly, since adding a view that already has a parent
        // throws.
        webContainer.removeAllViews();
        webContainer.addView(mWebView);
        // The button is added after the WebView so it draws on top of it.
        webContainer.addView(btnBack);
        mWebView.loadUrl(url);
        isOpen=true;
    }
    public  void close()
    {

        // close assumes open has run at least once, because webContainer is null before that.
        webContainer.removeAllViews();
        mWebView.removeAllViews();
        mWebView.loadUrl("about:blank");
        isOpen=false;
    }

    ViewGroup webContainer;
    RelativeLayout.LayoutParams viewParam;
    ImageButton btnBack;
}
