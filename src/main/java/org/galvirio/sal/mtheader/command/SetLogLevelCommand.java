package org.galvirio.sal.mtheader.command;

import org.galvirio.sal.SALCommand;

/**
 * Command {@code setLogLevel} of subsystem MTHeader. Sets the log level of a subsystem.
 */
public class SetLogLevelCommand extends SALCommand {

    private final int level;
    private final String subsystem;

    /**
     * Creates the command.
     *
     * @param level the log level.
     * @param subsystem the subsystem whose log level is set.
     */
    public SetLogLevelCommand(int level, String subsystem) {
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
     * @return the subsystem whose log level is set.
     */
    public String getSubsystem() {
        return subsystem;
    }
}
