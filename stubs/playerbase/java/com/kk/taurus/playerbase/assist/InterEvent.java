// Stand-in for PlayerBase's request event codes (com.kk.taurus.playerbase.assist): the codes a
// receiver sends to ask the video view's event handler to pause, resume, seek, retry or replay.
package com.kk.taurus.playerbase.assist;

public final class InterEvent {
    public static final int CODE_REQUEST_PAUSE = -66001;
    public static final int CODE_REQUEST_RESUME = -66003;
    /** bundle EventKey.INT_DATA holds the target position in ms. */
    public static final int CODE_REQUEST_SEEK = -66005;
    public static final int CODE_REQUEST_RETRY = -66011;
    public static final int CODE_REQUEST_REPLAY = -66013;

    private InterEvent() {
    }
}
