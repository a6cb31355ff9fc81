// Stand-in for ShareSDK's one-key share GUI, which no reachable registry serves: instead of the
// kit's platform grid it hands the content to Android's own share chooser.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private String siteUrl;

    public void disableSSOWhenAuthorize() {
        // Nothing to turn off: this stand-in signs in nowhere.
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void show(Context context) {
        if (ShareSDK.getContext() == null) {
            throw new IllegalStateException("ShareSDK.initSDK has not run");
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        send.putExtra("imageUrl", imageUrl);
        send.putExtra("titleUrl", titleUrl);
        send.putExtra("siteUrl", siteUrl);
        context.startActivity(Intent.createChooser(send, title));
    }
}
