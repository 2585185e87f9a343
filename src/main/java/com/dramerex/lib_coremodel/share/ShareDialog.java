package com.dramerex.lib_coremodel.share;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dramerex.lib_common.utils.ToastUtils;
import com.dramerex.lib_coremodel.bean.ShareEventsBean;
import com.example.cifnews.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Share sheet showing the title and description of what is shared. Its one target is "复制链接",
 * which copies the link, reports the Share event and closes the dialog. Content and event may be
 * set before or after show(), and setting them again replaces the previous ones.
 */
public class ShareDialog extends Dialog {

    private final TextView titleView;
    private final TextView descView;
    private String linkUrl;
    private ShareEventsBean eventsBean;

    public ShareDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_share);
        titleView = findViewById(R.id.tv_share_title);
        descView = findViewById(R.id.tv_share_desc);
        findViewById(R.id.tv_share_copy).setOnClickListener(v -> copyLink());
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Only the title, description and link are used; the type, image, mini-program URL and extra
     * belong to share targets this dialog does not offer.
     */
    public void setShareContent(ShareType type, String title, String desc, String imgUrl, String linkUrl,
                                String miniAppUrl, String extra) {
        titleView.setText(title);
        descView.setText(desc);
        this.linkUrl = linkUrl;
    }

    public void setShareEvent(ShareEventsBean eventsBean) {
        this.eventsBean = eventsBean;
    }

    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", linkUrl));
        ToastUtils.show("链接已复制");
        try {
            SensorsDataAPI.sharedInstance().track("Share", new JSONObject(JSON.toJSONString(eventsBean)));
        } catch (JSONException e) {
            Log.e("ShareDialog", "Share not tracked", e);
        }
        dismiss();
    }
}
