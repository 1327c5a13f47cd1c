// Stand-in for ExoPlayer's RtspClient.MessageListener, whose onRtspMessageReceived posts
// handleRtspMessage. No RTSP session runs on this host, so the
// message's lines are only kept.
package exoplayer;

import java.util.ArrayList;
import java.util.List;

public final class MessageListener {
    public final List message = new ArrayList();

    public static void handleRtspMessage(MessageListener listener, List message) {
        listener.message.clear();
        listener.message.addAll(message);
    }
}
