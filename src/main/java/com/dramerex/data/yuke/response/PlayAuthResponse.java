/*
 * Holds the play-auth reply as fastjson fills it through the setters when OkHttpUtils parses the
 * body. It has a result flag, a message and a nested DataBean with three credential strings. A key
 * missing from the JSON leaves its field at the default, so result stays false and message and
 * data stay null.
 */
package com.dramerex.data.yuke.response;

/**
 * Reply to a play auth request: temporary STS credentials for the player when result is true,
 * otherwise a message saying why the video may not be played.
 */
public class PlayAuthResponse {

    private boolean result;
    private String message;
    private DataBean data;

    /**
     * The boolean getter is named isResult, so fastjson binds it to the JSON key "result".
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three strings form one temporary credential set and are handed on to the player
     * together.
     */
    public static class DataBean {

        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }
}
