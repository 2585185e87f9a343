package com.dramerex.lib_coremodel.events;

/**
 * Holds the RxBus event posted when a discovery card is liked or unliked.
 */
public interface DiscoverCardClickGoodListener {

    class LikeEvent {

        private final int position;
        private final boolean like;

        public LikeEvent(int position, boolean like) {
            this.position = position;
            this.like = like;
        }

        public int getPosition() {
            return position;
        }

        public boolean isLike() {
            return like;
        }
    }
}
