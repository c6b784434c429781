/*
 * Parses a JSON order string into the opensdk PayReq and sends it through the app-wide API object
 * from MyApplication.
 */
package com.zenreria.app.hzkjag.until;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zenreria.app.hzkjag.base.MyApplication;

public class PayUtils {

    //订单为微信支付参数的JSON
    public static void weiXinPay(Activity activity, String order) {
        JsonObject json = JsonParser.parseString(order).getAsJsonObject();
        PayReq req = new PayReq();
        // Every one of the seven camelCase keys must be present: a missing key makes get return
        // null, and getAsString then throws before anything is sent.
        req.appId = json.get("appId").getAsString();
        req.partnerId = json.get("partnerId").getAsString();
        req.prepayId = json.get("prepayId").getAsString();
        req.packageValue = json.get("packageValue").getAsString();
        req.nonceStr = json.get("nonceStr").getAsString();
        req.timeStamp = json.get("timeStamp").getAsString();
        req.sign = json.get("sign").getAsString();
        MyApplication.getWxApi().sendReq(req);
    }
}
