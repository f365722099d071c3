package org.galvirio.sal.mtheader.event;

import org.galvirio.sal.SALEvent;

/**
 * Event {@code heartbeat} of subsystem MTHeader. Tells that the component is alive.
 */
public class HeartbeatEvent extends SALEvent {

    private final boolean heartbeat;

    /**
     * Creates the event.
     *
     * @param heartbeat the heartbeat.
     */
    public HeartbeatEvent(boolean heartbeat) {
        this.heartbeat = heartbeat;
    }

    /**
     * @return the heartbeat.
     */
    public boolean isHeartbeat() {
        return heartbeat;
    }
}
