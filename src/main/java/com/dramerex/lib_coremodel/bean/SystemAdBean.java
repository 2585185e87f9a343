/*
 * Holds the SystemAd event's six string properties. Like ShareEventsBean it stands alone instead
 * of extending JumpUrlBean, so origin is its only origin field. The accessor names keep the
 * property spelling, with get$title for $title, as in AppViewScreenBean.
 */
package com.dramerex.lib_coremodel.bean;

/**
 * Properties of the SystemAd event, reported when the app shows its own prompt such as the
 * login dialog.
 */
public class SystemAdBean {

    private String business_module;
    private String page_type;
    /**
     * $ is a legal Java identifier character, so the property name is kept as written.
     */
    private String $title;
    private String item_type;
    private String item_id;
    private String origin;

    public String getBusiness_module() {
        return business_module;
    }

    public void setBusiness_module(String business_module) {
        this.business_module = business_module;
    }

    public String getPage_type() {
        return page_type;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public String get$title() {
        return $title;
    }

    public void set$title(String $title) {
        this.$title = $title;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
