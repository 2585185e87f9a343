/*
 * Carries the header data for an orchard page as a Serializable bean: id, title, synopsis, image
 * and link strings, a color string, article and follower counts, a boolean state, a collect count,
 * an honor object and a tag list. Only accessors are defined, and no field is validated or
 * derived, so null strings and lists reach callers unchanged. Because the class is Serializable,
 * every field value must itself be serializable for the whole object to be written; the strings
 * and the nested CollectCountBean meet this.
 */
package com.dramerex.data.orchard.response;

import com.dramerex.data.newlive.response.LiveDetailsResponse;

import java.io.Serializable;
import java.util.List;

public class OrchardHeaderBean implements Serializable {

    private int id;
    private String title;
    /**
     * Article and follower counts are kept as strings, so they are shown as received and must be
     * parsed before any arithmetic.
     */
    private String articles;
    private String follows;
    private String color;
    private String imgUrl;
    private String link;
    private String linkUrl;
    private String synopsis;
    /**
     * Read through isState and written through setState. Like any boolean field, it is false until
     * something sets it.
     */
    private boolean state;
    private CollectCountBean collectCount;
    private OrchardHonorDtoBean honor;
    /**
     * Reuses the tag type of LiveDetailsResponse rather than a type of its own.
     */
    private List<LiveDetailsResponse.LiveTag> tags;

    public String getArticles() {
        return articles;
    }

    public CollectCountBean getCollectCount() {
        return collectCount;
    }

    public String getColor() {
        return color;
    }

    public String getFollows() {
        return follows;
    }

    public OrchardHonorDtoBean getHonor() {
        return honor;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public List<LiveDetailsResponse.LiveTag> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public boolean isState() {
        return state;
    }

    public void setArticles(String articles) {
        this.articles = articles;
    }

    public void setCollectCount(CollectCountBean collectCount) {
        this.collectCount = collectCount;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    public void setHonor(OrchardHonorDtoBean honor) {
        this.honor = honor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setTags(List<LiveDetailsResponse.LiveTag> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Holds a backup number, a displayed number and the last update time as a string. It
     * implements Serializable because it is a non-transient field of the Serializable header;
     * without that, writing the header would throw NotSerializableException.
     */
    public static class CollectCountBean implements Serializable {

        private int backupNumber;
        private int displayNumber;
        private String lastCountUpdateTime;

        public int getBackupNumber() {
            return backupNumber;
        }

        public int getDisplayNumber() {
            return displayNumber;
        }

        public String getLastCountUpdateTime() {
            return lastCountUpdateTime;
        }

        public void setBackupNumber(int backupNumber) {
            this.backupNumber = backupNumber;
        }

        public void setDisplayNumber(int displayNumber) {
            this.displayNumber = displayNumber;
        }

        public void setLastCountUpdateTime(String lastCountUpdateTime) {
            this.lastCountUpdateTime = lastCountUpdateTime;
        }
    }
}
