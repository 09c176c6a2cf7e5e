package com.dorvotro.iotms.eventbus;

/**
 * Posted on EventBus when a page hands back a picked item; the id tells who asked for it.
 */
public class EventMessage {
    private final int mId;
    private final Object mData;

    public EventMessage(int id, Object data) {
        mId = id;
        mData = data;
    }

    public int getId() {
        return mId;
    }

    public Object getData() {
        return mData;
    }
}
