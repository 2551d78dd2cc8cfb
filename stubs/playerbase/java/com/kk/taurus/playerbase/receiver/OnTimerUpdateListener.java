// Stand-in for PlayerBase's OnTimerUpdateListener (com.kk.taurus.playerbase.receiver): a receiver
// implementing it is told the position, duration and buffer percentage once a second while playing.
package com.kk.taurus.playerbase.receiver;

public interface OnTimerUpdateListener {
    void onTimerUpdate(int curr, int duration, int bufferPercentage);
}
