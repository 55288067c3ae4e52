/*
 * Shows a package detail page in a bridge web view and connects it to native actions. onCreate
 * builds the page address from the packageId, startTime and endTime extras, each 0 when missing,
 * then registers JavaScript handlers: image preview, getH5Info, which stores the page's package
 * data in packBean, and h5Order, which starts an order. packBean stays null until the page sends
 * that data, and both sharing and ordering do nothing until then.
 */
package com.zenvolio.app.module.base.bnb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenvolio.app.activity.TopBarActivity;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.module.base.bnb.bean.BnbPackBean;
import com.zenvolio.app.third.jsbridge.MyBridgeWebView;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app3013.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MatingDetailActivity extends TopBarActivity{

    public static final String packageUrl = ApiUrls.BASE_URL + "/app/page?pid=package";

    private MyBridgeWebView webView;

    /**
     * Written by PackageInfoJsHandler and read by OrderJsHandler and the share action.
     */
    BnbPackBean packBean;

    @Override
    public void onRightClick() {
        super.onRightClick();
        if(packBean!=null){
            CommonCard card = new CommonCard();
            card.setCardType(0);
            card.setCardTitle(packBean.getName());
            card.setCardDescr(packBean.getBasePrice()+"元");
            card.setCardImage(packBean.getImage());

            // The card's click data is a JSON object whose p entry holds the id object serialised
            // as a string rather than as a nested object.
            JSONObject object = new JSONObject();
            JSONObject objectP = new JSONObject();
            try {
                objectP.put("id",packBean.getId());
                object.put("aid",39);
                object.put("p",objectP.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            card.setCardClick(object.toString());
            CardShareDialog.getInstance().showWithFlag(this,card,true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopBarTitle("配套详情");
        setContentView(R.layout.activity_mating_detail);
        webView = (MyBridgeWebView) findViewById(R.id.webView);
        Intent intent = getIntent();
        long packageId = intent.getLongExtra("packageId", 0);
        long startTime = intent.getLongExtra("startTime", 0);
        long endTime = intent.getLongExtra("endTime", 0);
        // Example: package 5 with both times missing gives packageUrl followed by
        // &packageId=5&s=0&e=0.
        String url = packageUrl + "&packageId=" + packageId + "&s=" + startTime + "&e=" + endTime;
        webView.loadUrl(url);
        onLeftLongClick();
    }

    private void onLeftLongClick() {
        webView.registerPreviewImagesHandler((Activity) this);
        loadH5Info();
        registerOrderHandler();
    }

    private void loadH5Info() {
        webView.registerHandler("getH5Info", new PackageInfoJsHandler(this));
    }

    private void registerOrderHandler(){
        webView.registerHandler("h5Order", new OrderJsHandler(this));
    }

}
