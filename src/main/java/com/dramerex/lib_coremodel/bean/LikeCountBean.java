package com.dramerex.lib_coremodel.bean;

import java.io.Serializable;

/**
 * Like or collect counter of a video detail; no field of it is read yet.
 */
public class LikeCountBean implements Serializable {
}
