/*
 * Membership screen that shows either the current VIP status with its expiry date or a purchase
 * panel with three plans. Tapping a plan stores its number in buyType and restyles the three rows.
 * Tapping pay sends the phone, a title, type 5 and buyType to the order endpoint. A successful
 * reply carries the order as comma-separated byte values, which are decrypted and handed to
 * PayUtils.weiXinPay. Later, a PaySuccessBean event with success value 1 marks the user as VIP and
 * closes the screen.
 */
package com.zenreria.app.hzkjag.activity;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.base.BaseActivity;
import com.zenreria.app.hzkjag.constant.URL;
import com.zenreria.app.hzkjag.entity.PaySuccessBean;
import com.zenreria.app.hzkjag.okhttp3.OkHttpClientManager;
import com.zenreria.app.hzkjag.okhttp3.PostUtil;
import com.zenreria.app.hzkjag.until.JsonUtils;
import com.zenreria.app.hzkjag.until.PayUtils;
import com.zenreria.app.hzkjag.until.RSAUtils;
import com.zenreria.app.hzkjag.until.SpUtils;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付界面
 */
public class VipActivity extends BaseActivity {

    /**
     * initView gives the tv_before labels a strike-through, and the iv_select images mark which
     * plan row is chosen.
     */
    @BindView(R.id.rl_one_month)
    RelativeLayout rlOneMonth;
    @BindView(R.id.tv_before_one_month)
    TextView tvBeforeOneMonth;
    @BindView(R.id.iv_select_one_month)
    ImageView ivSelectOneMonth;
    @BindView(R.id.rl_six_month)
    RelativeLayout rlSixMonth;
    @BindView(R.id.tv_before_six_month)
    TextView tvBeforeSixMonth;
    @BindView(R.id.iv_select_six_month)
    ImageView ivSelectSixMonth;
    @BindView(R.id.rl_one_year)
    RelativeLayout rlOneYear;
    @BindView(R.id.tv_before_one_year)
    TextView tvBeforeOneYear;
    @BindView(R.id.iv_select_one_year)
    ImageView ivSelectOneYear;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_is_weixin)
    CheckedTextView ivIsWeixin;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.scr_vip)
    ScrollView scrVip;
    @BindView(R.id.scr_pay)
    ScrollView scrPay;
    @BindView(R.id.tv_outofdate)
    TextView tvOutofdate;
    @BindView(R.id.ll_qus_time)
    LinearLayout llQusTime;

    /**
     * This is the plan sent as buyType, set to 1, 2 or 3 by selectView; it starts at 2, so paying
     * without tapping a plan orders plan 2.
     */
    private int buyType = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor(this, R.color.blue);
        }
        // Existing VIP users see the status panel instead of the purchase panel, and the expiry
        // row appears only when a stored date is non-empty.
        if (SpUtils.getVip(this)) {
            scrPay.setVisibility(View.GONE);
            scrVip.setVisibility(View.VISIBLE);
            tvHeadTitle.setText("VIP");
            if (!SpUtils.getOutOfDate(this).isEmpty()) {
                llQusTime.setVisibility(View.VISIBLE);
                tvOutofdate.setText("A. 您购买的Vip有效期截止到" + SpUtils.getOutOfDate(VipActivity.this));
            } else {
                llQusTime.setVisibility(View.GONE);
            }
        } else {
            scrPay.setVisibility(View.VISIBLE);
            scrVip.setVisibility(View.GONE);
            tvHeadTitle.setText("支付");
        }
        // setFlags replaces all paint flags, so anti-aliasing is set again along with the
        // strike-through.
        tvBeforeOneMonth.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvBeforeSixMonth.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvBeforeOneYear.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @OnClick({R.id.rl_back, R.id.rl_one_month, R.id.rl_one_year, R.id.rl_six_month, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_one_month:
                selectView(1);
                break;
            case R.id.rl_six_month:
                selectView(2);
                break;
            case R.id.rl_one_year:
                selectView(3);
                break;
            case R.id.tv_pay:
                getWeixinContentInfo("安规考试题库");
                break;
        }
    }

    /**
     * 微信支付接口第一步
     *
     * @param title
     */
    private void getWeixinContentInfo(String title) {
        // The loading indicator is hidden on every path: network error, a status other than 1, a
        // parse or decrypt failure, and just before payment starts.
        showloading("加载中....");
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SpUtils.getPhone(this));
        map.put("title", title);
        map.put("type", "5");
        map.put("buyType", buyType + "");
        PostUtil.post(this, URL.CREATE_WX_ORDER, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure only hides the indicator and logs the exception; no toast is
                // shown, unlike the two order-failure paths below.
                hideloading();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // Only status 1 counts as a created order; any other value shows the failure
                // toast.
                if (JsonUtils.getStatus(response) == 1) {
                    try {
                        String json = JsonUtils.getData(response);
                        // 订单数据为逗号分隔的字节值，需用私钥解密
                        String[] arr = json.split(",");
                        byte[] b = new byte[arr.length];
                        for (int i = 0; i < arr.length; i++) {
                            b[i] = Byte.parseByte(arr[i]);
                        }
                        // The decrypted bytes become a string in the platform default charset, and
                        // the whole string is passed to PayUtils.weiXinPay.
                        String result = new String(RSAUtils.decryptByPrivateKey2(b, "YOUR_RSA_PRIVATE_KEY"));
                        hideloading();
                        PayUtils.weiXinPay(VipActivity.this, result);
                    } catch (Exception e) {
                        hideloading();
                        e.printStackTrace();
                        showtoast("获取订单失败");
                    }
                } else {
                    hideloading();
                    showtoast("获取订单失败");
                }
            }
        }, this);
    }

    /**
     * 选择
     */
    private void selectView(int buyType) {
        this.buyType = buyType;
        // Any value other than 1 or 2 falls into the last branch, the third plan. shape_vip_one
        // marks the chosen row and shape_vip_two the others, and only the chosen row's tick image
        // is visible.
        if (buyType == 1) {
            tvMoney.setText("38.0元");
            rlOneMonth.setBackgroundResource(R.drawable.shape_vip_one);
            rlSixMonth.setBackgroundResource(R.drawable.shape_vip_two);
            rlOneYear.setBackgroundResource(R.drawable.shape_vip_two);

            ivSelectOneMonth.setVisibility(View.VISIBLE);
            ivSelectSixMonth.setVisibility(View.GONE);
            ivSelectOneYear.setVisibility(View.GONE);
        } else if (buyType == 2) {
            tvMoney.setText("58.0元");
            rlOneMonth.setBackgroundResource(R.drawable.shape_vip_two);
            rlSixMonth.setBackgroundResource(R.drawable.shape_vip_one);
            rlOneYear.setBackgroundResource(R.drawable.shape_vip_two);

            ivSelectOneMonth.setVisibility(View.GONE);
            ivSelectSixMonth.setVisibility(View.VISIBLE);
            ivSelectOneYear.setVisibility(View.GONE);

        } else {
            tvMoney.setText("88.0元");
            rlOneMonth.setBackgroundResource(R.drawable.shape_vip_two);
            rlSixMonth.setBackgroundResource(R.drawable.shape_vip_two);
            rlOneYear.setBackgroundResource(R.drawable.shape_vip_one);

            ivSelectOneMonth.setVisibility(View.GONE);
            ivSelectSixMonth.setVisibility(View.GONE);
            ivSelectOneYear.setVisibility(View.VISIBLE);
        }
    }

    //支付成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaySuccessBean bean) {
        // The handler runs on the main thread as its ThreadMode requires; only a success value of
        // 1 saves the VIP flag and closes the screen, while any other value leaves the screen open
        // so the user can pay again.
        if (bean.getIsSuccss() == 1) {
            SpUtils.saveIsVip(true, this);
            finish();
        }
    }
}
