package com.dramerex.lib_coremodel.bean;

import java.io.Serializable;

/**
 * Tracking data passed from page to page: where the user came from (origin) and the module,
 * page, item and id of the current page, joined into origin_spm.
 */
public class JumpUrlBean implements Serializable {

    private String origin;
    private String origin_module;
    private String origin_page;
    private String origin_item;
    private String origin_id;
    private String origin_spm;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOrigin_module() {
        return origin_module;
    }

    public void setOrigin_module(String origin_module) {
        this.origin_module = origin_module;
    }

    public String getOrigin_page() {
        return origin_page;
    }

    public void setOrigin_page(String origin_page) {
        this.origin_page = origin_page;
    }

    public String getOrigin_item() {
        return origin_item;
    }

    public void setOrigin_item(String origin_item) {
        this.origin_item = origin_item;
    }

    public String getOrigin_id() {
        return origin_id;
    }

    public void setOrigin_id(String origin_id) {
        this.origin_id = origin_id;
    }

    public String getOrigin_spm() {
        return origin_spm;
    }

    public void setOrigin_spm(String origin_spm) {
        this.origin_spm = origin_spm;
    }
}
