package com.dramerex.lib_coremodel.bean.data.response;

/**
 * Collection state of one item: whether the user collected it (result) and how many did.
 */
public class CollectionResultResponse {

    private boolean result;
    private int count;
    private int contentId;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }
}
