// Stand-in for DKVideoPlayer 3.x (com.dueeeke, not served under this name): the play-progress store, the served xyz.doikki one.
package com.dueeeke.videoplayer.player;

/** saveProgress(String url, long progress) and getSavedProgress(String url), as in {@link xyz.doikki.videoplayer.player.ProgressManager}. */
public abstract class ProgressManager extends xyz.doikki.videoplayer.player.ProgressManager {
}
