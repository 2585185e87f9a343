// Stand-in for the Aliyun player SDK, which no registry serves.
package com.aliyun.player.nativeclass;

public class PlayerConfig {

    public boolean mClearFrameWhenStop;
}
