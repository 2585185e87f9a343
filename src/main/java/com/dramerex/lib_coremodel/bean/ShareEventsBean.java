/*
 * Plain holder of the Share event's six string properties. Its getters and setters keep the
 * snake_case spelling, for example getItem_id for item_id. Unlike AppViewScreenBean it does not
 * extend JumpUrlBean, so origin is its only origin field and origin_spm is not carried.
 */
package com.dramerex.lib_coremodel.bean;

/**
 * Properties of the Share event.
 */
public class ShareEventsBean {

    private String business_module;
    private String item_type;
    /**
     * This is a bare string, separate from JumpUrlBean's origin, and the caller has to copy the
     * value in.
     */
    private String origin;
    private String device_type;
    private String item_id;
    private String item_title;

    public String getBusiness_module() {
        return business_module;
    }

    public void setBusiness_module(String business_module) {
        this.business_module = business_module;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }
}
