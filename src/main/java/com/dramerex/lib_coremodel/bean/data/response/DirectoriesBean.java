package com.dramerex.lib_coremodel.bean.data.response;

import java.io.Serializable;

/**
 * Directory entry of a video detail; no field of it is read yet.
 */
public class DirectoriesBean implements Serializable {
}
