// Stand-in for ShareSDK's one-key share (cn.sharesdk.onekeyshare.OnekeyShare): sharing is a sign-in service, so the
// setters keep what they are given and show() does nothing visible.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public class OnekeyShare {
    private boolean ssoDisabled;
    private String title;
    private String text;
    private String imageUrl;
    private String titleUrl;
    private String url;
    private Bitmap customerLogo;
    private String customerLabel;
    private View.OnClickListener customerListener;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        this.customerLogo = logo;
        this.customerLabel = label;
        this.customerListener = listener;
    }

    /**
     * Empty in this stub, so nothing is shown and nothing is shared, whereas ShareSDK's
     * OnekeyShare opens its share panel here.
     */
    public void show(Context context) {
    }
}
