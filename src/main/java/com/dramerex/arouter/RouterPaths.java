package com.dramerex.arouter;

public class RouterPaths {

    /**
     * Extra key of the tracking JumpUrlBean handed to the opened page.
     */
    public static final String FILTER_BEAN = "filterBean";
}
