package com.dramerex.data.newlive.response;

import java.io.Serializable;

/**
 * Live detail reply; only its tag type is used so far, by the orchard header.
 */
public class LiveDetailsResponse {

    public static class LiveTag implements Serializable {
    }
}
