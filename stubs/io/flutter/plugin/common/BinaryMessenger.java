// Stand-in for the Flutter engine's BinaryMessenger (io.flutter.plugin.common): the engine is a host
// program that is not rebuilt here. Messages and replies travel as ByteBuffers. Java, as the engine's
// is, so that a handler may take its message as non-null.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    default void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** The engine runs a queue's handlers on a background thread; here they run as the plain handler's. */
    default void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
        setMessageHandler(channel, handler);
    }

    interface TaskQueue {}

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
