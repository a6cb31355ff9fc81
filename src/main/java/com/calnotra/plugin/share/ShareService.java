/*
 * Bridges page calls to a one-key share dialog as a Cordova plugin: "registerShare" initializes
 * the share SDK, and "showShare" opens a share dialog built from four string arguments. Each
 * execute call first stores the current activity in mContext, which show and registerShare then
 * use.
 */
package com.calnotra.plugin.share;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class ShareService extends CordovaPlugin {

    private Context mContext;
    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {

        // Set again on every call, so both helpers always get the current activity.
        mContext = cordova.getActivity();
        if("showShare".equals(action)) {
            // The dialog is UI work, so it runs on the UI thread, and its result arrives after
            // execute has already returned true.
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        // Arguments are text, title, image URL and link, in that order. A missing
                        // or non-string entry throws and is returned as an error.
                        show(args.getString(0),args.getString(1),args.getString(2),args.getString(3));
                        callbackContext.success();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callbackContext.error(e.getMessage());
                    }
                }
            });
        }else if (action.equals("registerShare")) {
			// Runs on the calling thread and reports success at once.
			registerShare();
			callbackContext.success();
        }else {
            // An unknown action: Cordova answers the page with INVALID_ACTION.
            return false;
        }
        return true;
    }

    private void show(String text, String title, String image, String link) {

        // The same link fills both the title link and the share URL.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(title);
        // titleUrl标题跳转链接
        oks.setTitleUrl(link);
        // text是分享文本
        oks.setText(text);
        // imageUrl是网络图片的分享路径
        oks.setImageUrl(image);
        // url分享链接
        oks.setUrl(link);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://sharesdk.cn");


        // 启动分享GUI
        oks.show(mContext);
    }
	
	private void registerShare(){
		
	    ShareSDK.initSDK(mContext);
	}
    
}
