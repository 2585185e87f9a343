package com.dramerex.lib_coremodel.bean.data.response;

/**
 * Like state of one item. The count is text, as the like and cancel replies are; relationKey is
 * what those requests take.
 */
public class GiveLikeResponse {

    private String likeCount;
    private boolean like;
    private String relationKey;

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getRelationKey() {
        return relationKey;
    }

    public void setRelationKey(String relationKey) {
        this.relationKey = relationKey;
    }
}
