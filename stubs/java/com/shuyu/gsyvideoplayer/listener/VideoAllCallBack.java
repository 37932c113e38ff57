// Stands in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer, not served): the
// player's event callback; its only caller clears it with null.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
