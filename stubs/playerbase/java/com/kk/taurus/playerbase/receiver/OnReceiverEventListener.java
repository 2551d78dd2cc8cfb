// Stand-in for PlayerBase's OnReceiverEventListener (com.kk.taurus.playerbase.receiver): where a
// receiver's notifyReceiverEvent calls go (BaseVideoView binds one to each receiver).
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface OnReceiverEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}
