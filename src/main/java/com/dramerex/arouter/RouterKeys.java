package com.dramerex.arouter;

public class RouterKeys {

    /**
     * Extra key of the JumpUrlBean handed to the discovery card detail.
     */
    public static final String JUMP_URL_BEAN = "jumpUrlBean";
}
