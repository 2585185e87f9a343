package com.dramerex.lib_coremodel.events;

/**
 * Receives the request, posted on RxBus by the video list, to ask a guest to sign in.
 */
public interface VideoShowLoginListener {

    void showLoginDialog(ShowLoginEvent event);

    class ShowLoginEvent {

        private final String itemId;

        public ShowLoginEvent(String itemId) {
            this.itemId = itemId;
        }

        public String getItemId() {
            return itemId;
        }
    }
}
