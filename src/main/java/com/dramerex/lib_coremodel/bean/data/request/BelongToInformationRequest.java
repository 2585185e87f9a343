/*
 * Body of CoreApi.getBelongTo, which fastjson serializes through the getters into the keys
 * relationType, itemId and itemType. All three are strings, so a numeric id is sent in its text
 * form, and a field left unset is null.
 */
package com.dramerex.lib_coremodel.bean.data.request;

/**
 * Asks which relation (e.g. "themeColumn") an item (itemType, itemId) belongs to.
 */
public class BelongToInformationRequest {

    private String relationType;
    private String itemId;
    private String itemType;

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
