/*
 * fastjson parses the belong-to reply into this single nested BelongBean, which holds the column's
 * title and link.
 */
package com.dramerex.lib_coremodel.bean.data.response;

/**
 * The column an item belongs to; belong is null when it belongs to none.
 */
public class BelongToResponse {

    private BelongBean belong;

    public BelongBean getBelong() {
        return belong;
    }

    public void setBelong(BelongBean belong) {
        this.belong = belong;
    }

    /**
     * getBelong needs a null check before title or linkUrl is read, and either string stays null
     * if its key is missing from the reply.
     */
    public static class BelongBean {

        private String title;
        private String linkUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
