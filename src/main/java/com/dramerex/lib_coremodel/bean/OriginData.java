package com.dramerex.lib_coremodel.bean;

/**
 * Where a user action came from, sent as "originData" with follow, like, collection and card
 * action requests.
 */
public class OriginData {

    private String origin;
    private String origin_spm;

    /**
     * The origin fields of a jump bean; a null bean gives empty origin data.
     */
    public static OriginData from(JumpUrlBean bean) {
        OriginData data = new OriginData();
        if (bean != null) {
            data.setOrigin(bean.getOrigin());
            data.setOrigin_spm(bean.getOrigin_spm());
        }
        return data;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOrigin_spm() {
        return origin_spm;
    }

    public void setOrigin_spm(String origin_spm) {
        this.origin_spm = origin_spm;
    }
}
