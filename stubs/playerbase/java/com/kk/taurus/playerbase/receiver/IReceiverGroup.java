// Stand-in for PlayerBase's IReceiverGroup (com.kk.taurus.playerbase.receiver): a keyed set of
// receivers sharing one GroupValue, with listeners for receivers added and removed.
package com.kk.taurus.playerbase.receiver;

import java.util.List;

public interface IReceiverGroup {
    void addReceiver(String key, BaseReceiver receiver);

    void removeReceiver(String key);

    <T extends BaseReceiver> T getReceiver(String key);

    /** A snapshot of the receivers in the order they were added. */
    List<BaseReceiver> getReceivers();

    GroupValue getGroupValue();

    void clearReceivers();

    void addOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener);

    void removeOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener);

    interface OnReceiverGroupChangeListener {
        void onReceiverAdd(String key, BaseReceiver receiver);

        void onReceiverRemove(String key, BaseReceiver receiver);
    }

    /** Told when one of the keys it names is put into the group value. */
    interface OnGroupValueUpdateListener {
        String[] filterKeys();

        void onValueUpdate(String key, Object value);
    }
}
