/*
 * Event value with a private constructor and a single factory, so every instance carries the
 * refresh-user flag and isRefreshUser returns true for it.
 */
package com.welrinor.oqkih.study.entity;

public class MessageEvent {
     private static final String flagRefreshUser = "refreshUser";

     private final String flag;

    private MessageEvent(String flag) {
        this.flag = flag;
    }

    public static MessageEvent refreshUserEvent() {
        return new MessageEvent(flagRefreshUser);
    }

    public boolean isRefreshUser() {
        return flag.equals(flagRefreshUser);
    }
}
