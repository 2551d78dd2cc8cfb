// Stand-in for PlayerBase's EventKey (com.kk.taurus.playerbase.event): the Bundle keys that player
// and receiver events carry their values under.
package com.kk.taurus.playerbase.event;

public final class EventKey {
    public static final String INT_DATA = "int_data";
    public static final String FLOAT_DATA = "float_data";
    public static final String SERIALIZABLE_DATA = "serializable_data";
    public static final String INT_ARG1 = "int_arg1";
    public static final String INT_ARG2 = "int_arg2";
    public static final String INT_ARG3 = "int_arg3";

    private EventKey() {
    }
}
