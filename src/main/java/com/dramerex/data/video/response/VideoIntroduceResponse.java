/*
 * Describes one video in a list, such as an element of VideoDetaislResponse's recommendList, as a
 * Serializable bean. It borrows ObserverBean, OrchardInfo and ShareBean from VideoDetaislResponse
 * but defines its own LabelsBeanX and TagBean, which differ in type or field names from the detail
 * bean's versions. Besides the video fields, it carries isShow and isInit flags, and every method
 * only reads or writes a single field.
 */
package com.dramerex.data.video.response;

import java.io.Serializable;
import java.util.List;

public class VideoIntroduceResponse implements Serializable {

    private String coverUrl;
    private String description;
    private int duration;
    private String durationFormat;
    /**
     * Both a string id and a vid are kept, and no method links one to the other.
     */
    private String id;
    /**
     * isTop and isVertical, like isShow and isInit, have is/set accessors without the prefix, such
     * as setTop, and all four are false on a new instance until set.
     */
    private boolean isTop;
    private String title;
    private long publishTime;
    /**
     * The observer, orchard and share objects are VideoDetaislResponse's nested types, so a change
     * to those classes changes this bean's shape too.
     */
    private VideoDetaislResponse.ObserverBean observer;
    private List<LabelsBeanX> labels;
    private String vid;
    private VideoDetaislResponse.OrchardInfo guoyuan;
    private boolean isVertical;
    private VideoDetaislResponse.ShareBean share;
    private List<TagBean> tags;
    /**
     * isShow and isInit are not transient, so they travel with the object whenever it is
     * serialized, along with the response fields.
     */
    private boolean isShow;
    private boolean isInit;
    /**
     * url is a plain string kept alongside vid, and no method builds one from the other.
     */
    private String url;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public String getDurationFormat() {
        return durationFormat;
    }

    public VideoDetaislResponse.OrchardInfo getGuoyuan() {
        return guoyuan;
    }

    public String getId() {
        return id;
    }

    public List<LabelsBeanX> getLabels() {
        return labels;
    }

    public VideoDetaislResponse.ObserverBean getObserver() {
        return observer;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public VideoDetaislResponse.ShareBean getShare() {
        return share;
    }

    public List<TagBean> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVid() {
        return vid;
    }

    public boolean isInit() {
        return isInit;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isTop() {
        return isTop;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDurationFormat(String durationFormat) {
        this.durationFormat = durationFormat;
    }

    public void setGuoyuan(VideoDetaislResponse.OrchardInfo guoyuan) {
        this.guoyuan = guoyuan;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public void setLabels(List<LabelsBeanX> labels) {
        this.labels = labels;
    }

    public void setObserver(VideoDetaislResponse.ObserverBean observer) {
        this.observer = observer;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setShare(VideoDetaislResponse.ShareBean share) {
        this.share = share;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Has the same five fields as VideoDetaislResponse.LabelsBean but is a different class, so
     * converting between them means copying each field.
     */
    public static class LabelsBeanX implements Serializable {

        private String description;
        private String key;
        private double sortIndex;
        private String title;
        private String url;

        public String getDescription() {
            return description;
        }

        public String getKey() {
            return key;
        }

        public double getSortIndex() {
            return sortIndex;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setSortIndex(double sortIndex) {
            this.sortIndex = sortIndex;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Holds a category key and title plus tagKey and tagTitle. The detail bean's TagsBean calls
     * its second pair globalTagKey and globalTagTitle, so a value stored under one pair is not
     * read by the other type.
     */
    public static class TagBean implements Serializable {

        private String categoryKey;
        private String categoryTitle;
        private String tagKey;
        private String tagTitle;

        public String getCategoryKey() {
            return categoryKey;
        }

        public String getCategoryTitle() {
            return categoryTitle;
        }

        public String getTagKey() {
            return tagKey;
        }

        public String getTagTitle() {
            return tagTitle;
        }

        public void setCategoryKey(String categoryKey) {
            this.categoryKey = categoryKey;
        }

        public void setCategoryTitle(String categoryTitle) {
            this.categoryTitle = categoryTitle;
        }

        public void setTagKey(String tagKey) {
            this.tagKey = tagKey;
        }

        public void setTagTitle(String tagTitle) {
            this.tagTitle = tagTitle;
        }
    }
}
