// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.Message): the ids of an IM message.
package io.rong.imlib.model;

public class Message {

    private String senderUserId;
    private String targetId;

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getTargetId() {
        return targetId;
    }
}
