/*
 * Handles the result the WeChat SDK delivers after an authorization or share request started
 * elsewhere in the app. A successful authorization code passes through three chained asynchronous
 * calls: getAccessToken exchanges it for an access token and openid, getUserInfo fetches the
 * WeChat profile, and wxLogin posts that profile to the app's own login endpoint. On a successful
 * login, state is written to SpUtils and MyApplication and a LoginSuccessBean is posted on
 * EventBus. Every failure path shows a toast and finishes the activity with the transition
 * animation disabled.
 */
package com.zenreria.app.hzkjag.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.base.MyApplication;
import com.zenreria.app.hzkjag.constant.URL;
import com.zenreria.app.hzkjag.entity.AccessToken;
import com.zenreria.app.hzkjag.entity.LoginSuccessBean;
import com.zenreria.app.hzkjag.entity.UserBean;
import com.zenreria.app.hzkjag.entity.WXUserInfo;
import com.zenreria.app.hzkjag.okhttp3.OkHttpClientManager;
import com.zenreria.app.hzkjag.okhttp3.PostUtil;
import com.zenreria.app.hzkjag.until.JsonUtils;
import com.zenreria.app.hzkjag.until.MD5Utils;
import com.zenreria.app.hzkjag.until.SpUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * The only field is the SDK handle, so each step's data is passed along as method and callback
 * arguments.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI msgApi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        // The activity reuses the API instance held by MyApplication instead of creating its own.
        msgApi = MyApplication.getInstance().getWxApi();
        // Hands the launching intent to the SDK, which reports the outcome by calling onResp on
        // this handler.
        msgApi.handleIntent(getIntent(), this);
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }


    @Override
    public void onResp(BaseResp baseResp) {

        switch (baseResp.getType()) {
            case 2:
                // A share response carries no login code: it ends here.
                finish();
                return;

        }

        // Every code except ERR_OK ends the same way: a toast, then finish with no animation.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The cast relies on every non-share response that reaches this point being an
                // authorization response.
                String code = ((SendAuth.Resp) baseResp).code;
                getAccessToken(code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
            default:
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }



    /**
     * Step one of the chain: trades the one-time code for a token and openid through a GET
     * request, and only a successful response moves on to getUserInfo.
     */
    private void getAccessToken(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "YOUR_WX_APP_ID");
        params.put("secret", "YOUR_WX_APP_SECRET");
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        PostUtil.get(this, "https://api.weixin.qq.com/sns/oauth2/access_token", params, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onResponse(String response) {
                AccessToken accessToken = JsonUtils.getJson(response, AccessToken.class);
                // The token and openid from the parsed response are passed straight into the next
                // request.
                getUserInfo(accessToken.getAccess_token(), accessToken.getOpenid());

            }
        });

    }

    /**
     * Step two: uses the token and openid to fetch the WeChat profile, which is then handed to
     * wxLogin.
     */
    private void getUserInfo(String accessToken, String openId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", openId);

        PostUtil.get(this, "https://api.weixin.qq.com/sns/userinfo", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onResponse(String response) {

                WXUserInfo mWXUserInfo = JsonUtils.getJson(response, WXUserInfo.class);
                wxLogin(mWXUserInfo);

            }
        });
    }

    /**
     * Step three: builds the app's login form from the WeChat profile and posts it to the backend.
     */
    public void wxLogin(WXUserInfo mWXUserInfo) {
        HashMap<String, String> switchMap = new HashMap<>();
        //微信用户登录
        switchMap.put("habit", mWXUserInfo.getNickname());
        // The unionid is sent in the phone field, and its MD5 digest below serves as the password.
        // This makes the backend account depend on the unionid alone.
        switchMap.put("phone", mWXUserInfo.getUnionid());
        // A null or empty unionid stops the flow before any request, because both the phone and
        // password fields would then carry nothing usable.
        if (TextUtils.isEmpty(mWXUserInfo.getUnionid())) {
            Toast.makeText(this, "登陆失败", Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        switchMap.put("password", MD5Utils.getMd5(mWXUserInfo.getUnionid()));
        switchMap.put("userImg", mWXUserInfo.getHeadimgurl());
        switchMap.put("type", "5");

        PostUtil.post(WXEntryActivity.this, URL.WX_LOGIN_URL, switchMap, new OkHttpClientManager.ResultCallback<String>() {


            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onResponse(String response) {

                int status = JsonUtils.getStatus(response);
                // Only a status of 1 counts as success. Any other value takes the else branch and
                // leaves nothing saved.
                if (status == 1) {
                    SpUtils.saveLoginState(true, WXEntryActivity.this);
                    SpUtils.saveUserImg(mWXUserInfo.getHeadimgurl(), WXEntryActivity.this);
                    SpUtils.saveUserName(mWXUserInfo.getNickname(), WXEntryActivity.this);
                    // The same data string is parsed into a UserBean for the token and phone, and
                    // is also stored raw through saveUserInfo and saveDataChange.
                    String data = JsonUtils.getData(response);
                    UserBean dataBean = JsonUtils.getJson(data, UserBean.class);
                    String token = dataBean.getToken();
                    String phone = dataBean.getPhone();
                    SpUtils.saveUserInfo(data, WXEntryActivity.this);
                    SpUtils.savePhone(phone, WXEntryActivity.this);
                    SpUtils.saveToken(token, WXEntryActivity.this);
                    SpUtils.saveOtherLogin(false, WXEntryActivity.this);
                    MyApplication.getInstance().setUserdata(dataBean);
                    MyApplication.getInstance().saveDataChange(data);
                    // The event is posted after all state is saved, so subscribers that read
                    // SpUtils or MyApplication see the new login.
                    EventBus.getDefault().post(new LoginSuccessBean(true));
                    Toast.makeText(WXEntryActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(WXEntryActivity.this, "登录失败，请使用账号注册登录！", Toast.LENGTH_SHORT).show();
                    finish();
                    overridePendingTransition(0, 0);
                }

            }


        }, WXEntryActivity.this);
    }


}
