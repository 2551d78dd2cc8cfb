// Stand-in for PlayerBase's IPlayer (com.kk.taurus.playerbase.player): the player state values
// that BaseVideoView.getState() and PlayerStateGetter.getState() return.
package com.kk.taurus.playerbase.player;

public interface IPlayer {
    /** Released by stopPlayback(). */
    int STATE_END = -2;
    int STATE_ERROR = -1;
    /** Nothing set yet. */
    int STATE_IDLE = 0;
    /** A data source is set but playback has not begun. */
    int STATE_INITIALIZED = 1;
    int STATE_PREPARED = 2;
    int STATE_STARTED = 3;
    int STATE_PAUSED = 4;
    int STATE_STOPPED = 5;
    /** Played to the end. */
    int STATE_PLAYBACK_COMPLETE = 6;
}
