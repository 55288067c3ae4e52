/*
 * Shares a link to the Weibo client through a process-wide singleton. initShareApi must run first
 * to create and register the share API; until then share only shows an unsupported-client toast.
 * Each share builds one multi-message holding a topic text, the bitmap as an image, and a webpage
 * object with title, summary, thumbnail and link, then sends it with a timestamp as the
 * transaction id.
 */
package com.zenvolio.app.third.weibo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;
import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

public class WeiboShareHelper {
	
	private static WeiboShareHelper instance;

	/**
	 * Null until initShareApi runs; both share and sendShare check it.
	 */
	private IWeiboShareAPI shareApi;
	
	private WeiboShareHelper() {

    }
    
 
    private BaseMediaObject createWebpageObject(String title, String summary, Bitmap bitmap, String url) {
        WebpageObject webpageObj = new WebpageObject();
        webpageObj.identify = Utility.generateGUID();
        webpageObj.title = title;
        webpageObj.description = summary;
        
        // 设置缩略图
        webpageObj.setThumbImage(bitmap);
        webpageObj.actionUrl = url;
        return webpageObj;
    }
    
    private ImageObject createImageObject(Bitmap bitmap) {
    	ImageObject imageObj = new ImageObject();
    	imageObj.setImageObject(bitmap);
    	return imageObj;
    }

	
    /**
     * The same bitmap serves as the standalone image and as the webpage thumbnail.
     */
    private WeiboMultiMessage createMultiMessage(String title, String summary, Bitmap bitmap, String url) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
        weiboMessage.textObject = createTextObject();
        weiboMessage.imageObject = createImageObject(bitmap);
        weiboMessage.mediaObject = createWebpageObject(title, summary, bitmap, url);
        return weiboMessage;
    }
    
    private void sendShare(Activity activity, String title, String summary, Bitmap bitmap, String url) {
    	  if (shareApi != null) {
    		  // A null or empty summary becomes empty so that the webpage description is never
    		  // null.
    		  if(TextUtils.isEmpty(summary))
    			  summary = "";
    		  WeiboMultiMessage weiboMessage = createMultiMessage(title, summary, bitmap, url);
    		  
              SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
              // Two requests sent within the same millisecond would share a transaction id.
              request.transaction = String.valueOf(System.currentTimeMillis());
              // 用transaction唯一标识一个请求
              request.multiMessage = weiboMessage;
              
              shareApi.sendRequest(activity, request);
          }
    }
    
    private TextObject createTextObject() {
        TextObject textObject = new TextObject();
        // The text is the subject as a hashtag, then an @mention and a space only if the mention
        // string is non-empty; e.g. subject X and mention Y give "#X# @Y ".
        textObject.text = "#" + AppApplication.getAppContext().getString(R.string.weibo_share_subject)
        		+ "# " + (TextUtils.isEmpty(AppApplication.getAppContext().getString(R.string.weibo_share_at)) ? "" : ("@" + AppApplication.getAppContext().getString(R.string.weibo_share_at) + " "));
        return textObject;
    }

 /**
  * Synchronized so that concurrent first calls create only one instance.
  */
 public static synchronized WeiboShareHelper getInstance() {
    	if (instance == null) {
    		instance = new WeiboShareHelper();
    	}
    	return instance;
    }

	
	public void share(Activity activity, String title, String summary, Bitmap bitmap, String url) {
		// Both the null check and the client's API support check must pass; otherwise the user
		// gets a toast and nothing is sent.
		if (shareApi != null && shareApi.isWeiboAppSupportAPI()) {

			sendShare(activity, title, summary, bitmap, url);
        } else {
        	BaseUtils.showToastShort(AppApplication.getAppContext(), "微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。");
        }
	}
	
	public IWeiboShareAPI getShareApi() {
		return shareApi;
	}

	/**
	 * Later calls keep the first API and skip registration again.
	 */
	public void initShareApi() {
		if(shareApi == null) {
			shareApi = WeiboShareSDK.createWeiboAPI(AppApplication.getAppContext(),
					BaseUtils.getWeiboAppKey(AppApplication.getAppContext()));
			shareApi.registerApp();
		}
	}

}
