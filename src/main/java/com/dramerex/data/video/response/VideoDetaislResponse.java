/*
 * Holds the detail of one video as a Serializable bean: identity, text and cover, duration and
 * size, timing, like and collect counts, observer, orchard info, share data, tags, labels,
 * directories and a recommendation list. Five nested static classes model the sub-objects.
 * OrchardInfo, ObserverBean and ShareBean are also field types in VideoIntroduceResponse, so
 * changing them changes both beans. The recommendation list holds VideoIntroduceResponse items
 * that point back at these nested types, and no method does more than read or write one field.
 */
package com.dramerex.data.video.response;

import com.dramerex.lib_coremodel.bean.LikeCountBean;
import com.dramerex.lib_coremodel.bean.data.response.DirectoriesBean;

import java.io.Serializable;
import java.util.List;

public class VideoDetaislResponse implements Serializable {

    /**
     * vid is a String identifier. VideoIntroduceResponse keeps both an id and a vid, while this
     * bean has only vid.
     */
    private String vid;
    private String title;
    private String coverUrl;
    private String description;
    private ObserverBean observer;
    /**
     * duration and durationFormat are set separately and nothing keeps them in step, so code that
     * changes one must also change the other; noLoginDuration is a third, independent int.
     */
    private int duration;
    private int noLoginDuration;
    private String durationFormat;
    private int height;
    private int width;
    /**
     * publishTime as a long and time as a string are likewise set independently of each other.
     */
    private long publishTime;
    private String time;
    /**
     * Likes and collects share the LikeCountBean type, so the same reading code serves both.
     */
    private LikeCountBean likeCount;
    private LikeCountBean collectCount;
    private OrchardInfo guoyuan;
    /**
     * The accessors are named isVertical and setVertical, so JavaBean-style tools see a property
     * called vertical, while field-based mapping sees isVertical.
     */
    private boolean isVertical;
    private ShareBean share;
    private List<TagsBean> tags;
    private List<LabelsBean> labels;
    private List<DirectoriesBean> directories;

    /**
     * Recommended items use VideoIntroduceResponse, which has its own label and tag classes rather
     * than LabelsBean and TagsBean.
     */
    private List<VideoIntroduceResponse> recommendList;


    public LikeCountBean getCollectCount() {
        return collectCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public List<DirectoriesBean> getDirectories() {
        return directories;
    }

    public int getDuration() {
        return duration;
    }

    public String getDurationFormat() {
        return durationFormat;
    }

    public OrchardInfo getGuoyuan() {
        return guoyuan;
    }

    public int getHeight() {
        return height;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public LikeCountBean getLikeCount() {
        return likeCount;
    }

    public int getNoLoginDuration() {
        return noLoginDuration;
    }

    public ObserverBean getObserver() {
        return observer;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public List<VideoIntroduceResponse> getRecommendList() {
        return recommendList;
    }

    public ShareBean getShare() {
        return share;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getVid() {
        return vid;
    }

    public int getWidth() {
        return width;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setCollectCount(LikeCountBean collectCount) {
        this.collectCount = collectCount;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirectories(List<DirectoriesBean> directories) {
        this.directories = directories;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDurationFormat(String durationFormat) {
        this.durationFormat = durationFormat;
    }

    public void setGuoyuan(OrchardInfo guoyuan) {
        this.guoyuan = guoyuan;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public void setLikeCount(LikeCountBean likeCount) {
        this.likeCount = likeCount;
    }

    public void setNoLoginDuration(int noLoginDuration) {
        this.noLoginDuration = noLoginDuration;
    }

    public void setObserver(ObserverBean observer) {
        this.observer = observer;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setRecommendList(List<VideoIntroduceResponse> recommendList) {
        this.recommendList = recommendList;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    /**
     * Holds code, name, image, description and url strings. It is Serializable because both this
     * bean and VideoIntroduceResponse hold it as a field.
     */
    public static class OrchardInfo implements Serializable {

        private String code;
        private String name;
        private String imgUrl;
        private String description;
        private String url;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Holds url, avatar, description, key, name, a type string and tags, with the fields declared
     * after the accessors, which makes no difference at runtime. Its tags use this file's
     * TagsBean, not VideoIntroduceResponse.TagBean, even when the observer sits inside a
     * VideoIntroduceResponse.
     */
    public static class ObserverBean implements Serializable {
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getObserverType() {
            return observerType;
        }

        public void setObserverType(String observerType) {
            this.observerType = observerType;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        private String url;
        private String avatar;
        private String description;
        private String key;
        private String name;
        private String observerType;
        private List<TagsBean> tags;

    }

    /**
     * Holds a category key and title plus a global tag key and title.
     * VideoIntroduceResponse.TagBean names its second pair tagKey and tagTitle instead, so the two
     * types cannot stand in for each other.
     */
    public static class TagsBean implements Serializable {

        private String categoryKey;
        private String categoryTitle;
        private String globalTagKey;
        private String globalTagTitle;


        public String getCategoryKey() {
            return categoryKey;
        }

        public String getCategoryTitle() {
            return categoryTitle;
        }

        public String getGlobalTagKey() {
            return globalTagKey;
        }

        public String getGlobalTagTitle() {
            return globalTagTitle;
        }

        public void setCategoryKey(String categoryKey) {
            this.categoryKey = categoryKey;
        }

        public void setCategoryTitle(String categoryTitle) {
            this.categoryTitle = categoryTitle;
        }

        public void setGlobalTagKey(String globalTagKey) {
            this.globalTagKey = globalTagKey;
        }

        public void setGlobalTagTitle(String globalTagTitle) {
            this.globalTagTitle = globalTagTitle;
        }
    }

    /**
     * Holds description, key, title, url and sortIndex. VideoIntroduceResponse.LabelsBeanX has the
     * same fields but is a separate type, so a list of one cannot be assigned to a list of the
     * other.
     */
    public static class LabelsBean implements Serializable {

        private String description;
        private String key;
        /**
         * Stored as a double, so fractional values are kept as given.
         */
        private double sortIndex;
        private String title;
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public double getSortIndex() {
            return sortIndex;
        }

        public void setSortIndex(double sortIndex) {
            this.sortIndex = sortIndex;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds image, description, title, url and a mini-app url. Its accessor names (getImg,
     * getDesc, getUrl) differ from DiscoveryCardBean.ShareBean's getImgUrl, getDescription and
     * getLinkUrl used by the card menu, so share code written for one type does not read the
     * other.
     */
    public static class ShareBean implements Serializable {
        private String img;
        private String desc;
        private String title;
        private String url;
        private String miniAppUrl;

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getMiniAppUrl() {
            return miniAppUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMiniAppUrl(String miniAppUrl) {
            this.miniAppUrl = miniAppUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
