/*
 * Holds one item of an orchard detail response: an id, an OrchardKey, a code name, a tag name, a
 * background color string and a content value, with plain accessors and no logic.
 */
package com.dramerex.data.orchard.response;

import com.dramerex.module.orchard.bean.OrchardKey;

public class OrchardDetialData {

    private String bgColor;
    private String codeName;
    /**
     * Typed as Object, so callers must check the runtime type with instanceof or cast it before
     * use.
     */
    private Object content;
    private int id;
    private OrchardKey key;
    private String tagName;

    public String getBgColor() {
        return bgColor;
    }

    public String getCodeName() {
        return codeName;
    }

    public Object getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public OrchardKey getKey() {
        return key;
    }

    public String getTagName() {
        return tagName;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(OrchardKey key) {
        this.key = key;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
