/*
 * Shows a web page with a title bar, a progress bar and a fallback view for load errors. onCreate
 * sets the layout, binds views, reads the "type" extra and then calls initView, which reads the
 * url and title extras and calls setWebViewSettings. That method picks one of two settings
 * profiles by type, installs the chrome and view clients, and only then loads the page. Because of
 * this order, type must be set before initView runs and the listeners are in place before loading
 * starts.
 */
package com.zenreria.app.hzkjag.base;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjag.R;

public class BaseWebActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R.id.web_view)
    protected WebView webView;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.noitemview)
    LinearLayout mLlNodata;


    @BindView(R.id.fl_ad)
    FrameLayout bannerContainer;

    protected String url;
    private String title2;

    /**
     * Stays 1 only when the intent has no extras; with extras but no "type" key, getInt yields 0,
     * which also takes the non-2 profile.
     */
    private int type = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type");
        }
        initView();
    }

    public void initView() {

        // The url extra is required: it is read with contains below, so a missing extra fails
        // there.
        url = getIntent().getStringExtra("url");
        title2 = getIntent().getStringExtra("title");
        setWebViewSettings();
    }

    public void setWebViewSettings() {


        // Type 2 uses the fuller profile; any other value, including the default, uses the lighter
        // one in the else branch.
        if (type == 2) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);//支持viewport属性
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);//设置内置的变动控制被使用
            webSettings.setDisplayZoomControls(false);//不显示缩放控制
            //文字缩放: 字体大小不受系统字体大小设置影响
            webSettings.setTextZoom(100);
            //提高渲染的权重
            webSettings.setRenderPriority( WebSettings.RenderPriority. HIGH );
            //设置字体
            webSettings.setStandardFontFamily( "" );
            webSettings.setDefaultFontSize( 20 );
            webSettings.setMinimumFontSize( 12 );
            //允许https网页中加载http资源
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            //只要本地有缓存，就使用缓存中的数据
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setAllowFileAccess(true); //设置可以访问文件
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
            webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
            webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
            webSettings.setGeolocationEnabled(true);
            // Sends a desktop browser user agent, so servers serve their desktop pages.
            webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; WOW64; rv:50.0) Gecko/20100101 Firefox/50.0");
            // This and the later cache call override earlier calls in this branch, so file access
            // ends disabled and the cache mode is LOAD_CACHE_ELSE_NETWORK.
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            WebSettings webSettings = webView.getSettings();
            webSettings.setAppCacheEnabled(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAllowFileAccess(false);
            webSettings.setAppCacheMaxSize(0);
            //允许加载js
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            // App cache is switched off above and on again here, so it ends enabled.
            webSettings.setAppCacheEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setSupportZoom(true);
        }
        //添加其他的监听
        webView.setWebChromeClient(new WebChromeClient() {


            //加载html里面的标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                try {

                    // A title passed in the intent always wins; the page's own title is used only
                    // when none was passed.
                    if (TextUtils.isEmpty(title2)) {
                        if (title != null && mTvTitle != null) {
                            // One specific page title is shown as a fixed heading instead.
                            if ("网页无法打开".equals(title)) {
                                mTvTitle.setText("考试介绍");
                            } else {
                                mTvTitle.setText(title);
                            }
                        }
                    } else {
                        mTvTitle.setText(title2);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressbar != null) {
                    // At 100 the bar is hidden; any other value shows it with that progress, so a
                    // new load makes it visible again.
                    if (newProgress == 100) {
                        progressbar.setVisibility(View.GONE);
                    } else {
                        progressbar.setVisibility(View.VISIBLE);
                        progressbar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On a load error the web view is hidden and the no-data layout shown in its
                // place.
                Toast.makeText(BaseWebActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                webView.setVisibility(View.GONE);
                mLlNodata.setVisibility(View.VISIBLE);
            }
        });



        // Any url containing "http" loads as is; otherwise it is matched against the local
        // keywords, and an unknown keyword loads nothing.
        if (url.contains("http")){
            webView.loadUrl(url);
        }else {
            if ("local1".equals(url)){
                webView.loadUrl("file:///android_asset/agreement.html");
            }else if ("local2".equals(url)){
                //local2 不加载任何页面
            }else if ("local3".equals(url)){
                webView.loadUrl("file:///android_asset/mzsm.html");
            }else if ("local4".equals(url)){
                // The host comes from the app.pages system property, falling back to a fixed
                // default when it is unset.
                webView.loadUrl(System.getProperty("app.pages", "http://cdn.policy-host.example") + "/anguiyszc2.html");
            }else if ("local5".equals(url)){
                webView.loadUrl("file:///android_asset/agzysx.htm");
            }
        }



    }



    /**
     * The left button only closes the screen.
     */
    @OnClick(R.id.leftbtn)
    public void onClick() {
        finish();
    }
}
