/*
 * Kinds of share passed to ShareDialog.setShareContent, which does not read the type.
 */
package com.dramerex.lib_coremodel.share;

public enum ShareType {
    PIC_TEXT
}
