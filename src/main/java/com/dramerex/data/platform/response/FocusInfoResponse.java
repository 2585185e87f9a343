package com.dramerex.data.platform.response;

/**
 * Follow state of one author. id is the follow record's id, needed to cancel the follow, and is
 * empty while not followed. The accessors isIsFollow/setIsFollow map to the JSON key "isFollow".
 */
public class FocusInfoResponse {

    private String id;
    private String key;
    private String type;
    private boolean isFollow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }
}
