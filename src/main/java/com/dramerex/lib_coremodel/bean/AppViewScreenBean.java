/*
 * Carries one screen's tracking properties on top of the inherited origin fields. A single object
 * therefore holds both the opener's origin data and this page's title, type and item details. The
 * array fields become JSON arrays. Under fastjson's default serialization, string and array fields
 * left null are dropped from the output.
 */
package com.dramerex.lib_coremodel.bean;

/**
 * Properties of a manual screen view, with the origin fields of the page that opened it. fastjson
 * names each key after its getter, so the keys come out as $title, page_type, item_id and so on.
 */
public class AppViewScreenBean extends JumpUrlBean {

    /**
     * $ is legal in Java identifiers, so the field and its accessors can carry the property name
     * exactly as written, with no rename annotation.
     */
    private String $title;
    private String page_type;
    private String page_terms;
    private String business_module;
    private String item_id;
    private String item_title;
    private String item_type;
    /**
     * The array setters store the array passed in, not a copy, so later changes the caller makes
     * to that array show up in the bean.
     */
    private String[] item_observer;
    private String[] item_observer_key;
    private String[] item_tag;
    private String[] item_tag_key;
    /**
     * This field is a primitive long, so a time that was never set is sent as 0 rather than left
     * out.
     */
    private long item_create_time;

    public String get$title() {
        return $title;
    }

    public void set$title(String $title) {
        this.$title = $title;
    }

    public String getPage_type() {
        return page_type;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public String getPage_terms() {
        return page_terms;
    }

    public void setPage_terms(String page_terms) {
        this.page_terms = page_terms;
    }

    public String getBusiness_module() {
        return business_module;
    }

    public void setBusiness_module(String business_module) {
        this.business_module = business_module;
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

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String[] getItem_observer() {
        return item_observer;
    }

    public void setItem_observer(String[] item_observer) {
        this.item_observer = item_observer;
    }

    public String[] getItem_observer_key() {
        return item_observer_key;
    }

    public void setItem_observer_key(String[] item_observer_key) {
        this.item_observer_key = item_observer_key;
    }

    public String[] getItem_tag() {
        return item_tag;
    }

    public void setItem_tag(String[] item_tag) {
        this.item_tag = item_tag;
    }

    public String[] getItem_tag_key() {
        return item_tag_key;
    }

    public void setItem_tag_key(String[] item_tag_key) {
        this.item_tag_key = item_tag_key;
    }

    public long getItem_create_time() {
        return item_create_time;
    }

    public void setItem_create_time(long item_create_time) {
        this.item_create_time = item_create_time;
    }
}
