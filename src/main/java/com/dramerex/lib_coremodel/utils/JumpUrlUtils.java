package com.dramerex.lib_coremodel.utils;

import com.dramerex.lib_coremodel.bean.AppViewScreenBean;
import com.dramerex.lib_coremodel.bean.JumpUrlBean;

/**
 * Helpers for the tracking origin a page receives from the page that opened it.
 */
public class JumpUrlUtils {

    /**
     * Copies the origin fields of from into to; a null from leaves to as it is.
     */
    public static void copyOrigin(JumpUrlBean from, JumpUrlBean to) {
        if (from == null) {
            return;
        }
        to.setOrigin(from.getOrigin());
        to.setOrigin_module(from.getOrigin_module());
        to.setOrigin_page(from.getOrigin_page());
        to.setOrigin_item(from.getOrigin_item());
        to.setOrigin_id(from.getOrigin_id());
        to.setOrigin_spm(from.getOrigin_spm());
    }

    /**
     * The spm is module.page.item.id, for example "b7.p2.t6.123".
     */
    public static String buildSpm(JumpUrlBean bean) {
        return bean.getOrigin_module() + "." + bean.getOrigin_page() + "." + bean.getOrigin_item()
                + "." + bean.getOrigin_id();
    }

    /**
     * Puts the origin the page was opened with into its screen-view properties.
     */
    public static void fillTrackOrigin(AppViewScreenBean screenBean, JumpUrlBean origin) {
        copyOrigin(origin, screenBean);
    }
}
