/*
 * Confirmation dialog for unfollowing, wired up entirely in its constructor. The caller supplies
 * the confirm action through setOnConfirmListener.
 */
package com.dramerex.lib_coremodel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.example.cifnews.R;

/**
 * Asks before unfollowing. Confirm runs the listener and closes; cancel only closes.
 */
public class UnfollowDialog extends Dialog {

    private View.OnClickListener confirmListener;

    public UnfollowDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_unfollow);
        // The click calls the listener directly, with the confirm view as its argument, and only
        // then dismisses. setOnConfirmListener therefore has to run before the user can press
        // confirm.
        findViewById(R.id.tv_unfollow_confirm).setOnClickListener(v -> {
            confirmListener.onClick(v);
            dismiss();
        });
        findViewById(R.id.tv_unfollow_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }
}
