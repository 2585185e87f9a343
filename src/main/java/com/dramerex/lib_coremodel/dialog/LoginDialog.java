package com.dramerex.lib_coremodel.dialog;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dramerex.lib_coremodel.bean.JumpUrlBean;
import com.example.cifnews.R;

/**
 * Invites a guest to sign in. The sign-in button opens the login page with the tracking bean of
 * the page that showed the dialog.
 */
public class LoginDialog extends Dialog {

    public LoginDialog(Context context, JumpUrlBean jumpBean) {
        super(context);
        setContentView(R.layout.dialog_login);
        findViewById(R.id.tv_login_confirm).setOnClickListener(v -> {
            ARouter.getInstance().build("/user/login").withSerializable("fliterBean", jumpBean)
                    .navigation(getContext());
            dismiss();
        });
        findViewById(R.id.tv_login_close).setOnClickListener(v -> dismiss());
    }
}
