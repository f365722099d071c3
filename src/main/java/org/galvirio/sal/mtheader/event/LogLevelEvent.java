package org.galvirio.sal.mtheader.event;

import org.galvirio.sal.SALEvent;

/**
 * Event {@code logLevel} of subsystem MTHeader. Reports the log level of a subsystem.
 */
public class LogLevelEvent extends SALEvent {

    private final int level;
    private final String subsystem;

    /**
     * Creates the event.
     *
     * @param level the log level.
     * @param subsystem the subsystem whose log level it is.
     */
    public LogLevelEvent(int level, String subsystem) {
        this.level = level;
        this.subsystem = subsystem;
    }

    /**
     * @return the log level.
     */
    public int getLevel() {
        return level;
    }

    /**
     * @return the subsystem whose log level it is.
     */
    public String getSubsystem() {
        return subsystem;
    }
}
