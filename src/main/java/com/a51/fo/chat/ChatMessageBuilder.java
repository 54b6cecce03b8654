/*
 * Gathers a ChatMessage's fields through chainable setters and copies them into a new instance in
 * build. The type is fixed when the builder is created. Fields never set stay null or 0.
 */
package com.a51.fo.chat;

public final class ChatMessageBuilder {
    private final int messageType;
    private String message;
    private int id;
    private String uid;
    private int status;
    private String time;

    public ChatMessageBuilder(int messageType) {
        this.messageType = messageType;
    }

    /**
     * Each call creates a fresh ChatMessage, so later setter calls do not change messages already
     * built, and one builder can produce several.
     */
    public final ChatMessage build() {
        ChatMessage chatMessage = new ChatMessage((byte) 0);
        chatMessage.messageType = messageType;
        chatMessage.message = message;
        chatMessage.uid = uid;
        chatMessage.status = status;
        chatMessage.time = time;
        chatMessage.id = id;
        return chatMessage;
    }

    public final ChatMessageBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    public final ChatMessageBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public final ChatMessageBuilder setId(int id) {
        this.id = id;
        return this;
    }

    public final ChatMessageBuilder setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public final ChatMessageBuilder setTime(String time) {
        this.time = time;
        return this;
    }
}
