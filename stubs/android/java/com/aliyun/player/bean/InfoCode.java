// Stand-in for the Aliyun player SDK, which no registry serves.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
