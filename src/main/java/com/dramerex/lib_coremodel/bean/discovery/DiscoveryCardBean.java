/*
 * Data holder for one discovery card that the card's action bar reads when bound. It supplies the
 * counts and like state it shows, the relation key its like requests send, the id its comment link
 * passes on, and the nested share payload for the share sheet.
 */
package com.dramerex.lib_coremodel.bean.discovery;

/**
 * One discovery card. Only cards whose nature is "NOSPREAD" show the share, comment and like bar.
 */
public class DiscoveryCardBean {

    /**
     * Null, empty and "SPREAD" all hide the bar, as does a null card.
     */
    private String nature;
    /**
     * Numeric text: the comment link hands it to the card detail page as the int extra cardId, so
     * "42" arrives as 42. Share events report it as item_id.
     */
    private String id;
    /**
     * Optional: when set it is reported as item_title in the Share event, and when null the event
     * has no item_title key.
     */
    private String title;
    /**
     * Key sent with both the like and the like/cancel requests.
     */
    private String relationKey;
    /**
     * Zero shows the label "评论" instead of a number, and 7 shows "7".
     */
    private int commentCount;
    /**
     * An int here, unlike the text count in GiveLikeResponse. Zero shows "点赞", 12345 shows "1.2万",
     * and a like from 9 shows 10.
     */
    private int likeCount;
    /**
     * Picks the selected or the normal icon and text colour, and whether a click likes or cancels.
     */
    private boolean like;
    /**
     * Source of the share sheet's title, description and copied link.
     */
    private ShareBean share;

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRelationKey() {
        return relationKey;
    }

    public void setRelationKey(String relationKey) {
        this.relationKey = relationKey;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    /**
     * Share payload of a card. Its field names differ from the video share bean's (description
     * and imgUrl, not desc and img).
     */
    public static class ShareBean {

        private String title;
        private String description;
        private String imgUrl;
        /**
         * The text that the "复制链接" target puts on the clipboard.
         */
        private String linkUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
