// Stand-in for PlayerBase's ReceiverGroup (com.kk.taurus.playerbase.receiver): the receivers
// (covers) of one video view by key, their shared GroupValue, and add/remove notifications so
// the view that shows the group follows its changes.
package com.kk.taurus.playerbase.receiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps receivers in the order they were added. Reusing a key first removes and unbinds the old
 * receiver, telling the listeners, before the new one is bound and announced.
 */
public class ReceiverGroup implements IReceiverGroup {
    private final Map<String, BaseReceiver> receivers = new LinkedHashMap<>();
    private final List<OnReceiverGroupChangeListener> changeListeners = new ArrayList<>();
    private final GroupValue groupValue;

    public ReceiverGroup() {
        this(new GroupValue());
    }

    public ReceiverGroup(GroupValue groupValue) {
        this.groupValue = groupValue;
    }

    @Override
    public void addReceiver(String key, BaseReceiver receiver) {
        if (receivers.containsKey(key)) {
            removeReceiver(key);
        }
        receiver.bindGroup(this, key);
        receivers.put(key, receiver);
        receiver.onReceiverBind();
        for (OnReceiverGroupChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onReceiverAdd(key, receiver);
        }
    }

    @Override
    public void removeReceiver(String key) {
        BaseReceiver receiver = receivers.remove(key);
        if (receiver != null) {
            unbind(key, receiver);
        }
    }

    private void unbind(String key, BaseReceiver receiver) {
        for (OnReceiverGroupChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onReceiverRemove(key, receiver);
        }
        receiver.onReceiverUnBind();
        receiver.bindGroup(null, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BaseReceiver> T getReceiver(String key) {
        return (T) receivers.get(key);
    }

    @Override
    public List<BaseReceiver> getReceivers() {
        return new ArrayList<>(receivers.values());
    }

    @Override
    public GroupValue getGroupValue() {
        return groupValue;
    }

    @Override
    public void clearReceivers() {
        List<Map.Entry<String, BaseReceiver>> entries = new ArrayList<>(receivers.entrySet());
        receivers.clear();
        for (Map.Entry<String, BaseReceiver> entry : entries) {
            unbind(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void addOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        if (!changeListeners.contains(listener)) {
            changeListeners.add(listener);
        }
    }

    @Override
    public void removeOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        changeListeners.remove(listener);
    }
}
