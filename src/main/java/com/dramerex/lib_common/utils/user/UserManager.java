/*
 * Gives the signed-in state, which is read from UserPrefs on each call and not cached here.
 */
package com.dramerex.lib_common.utils.user;

import com.dramerex.lib_common.utils.prefs.UserPrefs;

public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return UserPrefs.getInstance().isLogin();
    }
}
