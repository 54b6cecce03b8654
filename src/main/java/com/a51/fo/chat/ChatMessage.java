/*
 * Holds one chat message's type, text, sender uid, status, time and id. ChatMessageBuilder writes
 * the package-private fields directly. After construction, markRead, setId and clearMessageType
 * are this class's own methods that change state.
 */
package com.a51.fo.chat;

import java.io.Serializable;

public final class ChatMessage implements Serializable {
    int messageType;
    String message;
    String uid;
    int status;
    String time;
    /**
     * Starts at 0, but build overwrites it with the builder's id, which is also 0 when setId was
     * never called.
     */
    int id = 0;

    /**
     * Private, so classes outside this one get instances only through the package-private byte
     * constructor, which delegates here.
     */
    private ChatMessage() {
    }

    /**
     * Sets status to 1; no method here writes any other status value.
     */
    public final void markRead() {
        this.status = 1;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void clearMessageType() {
        this.messageType = 0;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTime() {
        return this.time;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getUid() {
        return this.uid;
    }

    public final int getMessageType() {
        return this.messageType;
    }

    /**
     * Same result as getMessageType, since both read the same field.
     */
    public final int getType() {
        return this.messageType;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String toString() {
        return "FOKFChatMessage{mType=" + this.messageType + ", mMessage=\'" + this.message + '\'' + ", uid=\'" + this.uid + '\'' + ", status=" + this.status + ", time=\'" + this.time + '\'' + ", id=" + this.id + '}';
    }

    // Package-level entry point used by ChatMessageBuilder.
    ChatMessage(byte unused) {
        this();
    }
}
