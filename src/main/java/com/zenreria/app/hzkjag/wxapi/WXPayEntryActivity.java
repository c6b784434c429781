/*
 * Receives WeChat Pay results: it creates its own SDK handle from the app id and passes both the
 * launching intent and any later intent to it. The SDK then calls onResp, where success posts a
 * PaySuccessBean on EventBus, failure and cancellation show a toast, and all three close the
 * activity.
 */
package com.zenreria.app.hzkjag.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.base.BaseActivity;
import com.zenreria.app.hzkjag.entity.PaySuccessBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {

	private IWXAPI api;
	private PayResp mPayResp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		ButterKnife.bind(this);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent consistent with the intent just handled.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// The cast assumes every response routed to this activity is a payment response.
		mPayResp = (PayResp) resp;
		// Only codes 0, -1 and -2 finish the activity. Any other code leaves it open.
		switch (resp.errCode) {
		case 0:
			EventBus.getDefault().post(new PaySuccessBean(1));
			finish();
			break;
		case -1://错误码
			showtoast("支付失败");
			finish();
			break;
		case -2://取消支付
			showtoast("支付取消");
			finish();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
