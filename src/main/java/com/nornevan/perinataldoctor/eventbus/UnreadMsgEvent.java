/*
 * Event pairing a numeric type with an unread count. Both are set only in the constructor and are
 * exposed only through getters, so an instance never changes after it is built.
 */
package com.nornevan.perinataldoctor.eventbus;

/**
 * 服务未读消息
 */
public class UnreadMsgEvent {

    public UnreadMsgEvent(int type, int unreadCount) {
        this.type = type;
        this.unreadCount = unreadCount;
    }

    public int getType() {
        return type;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    private int type;
    private int unreadCount;
}
