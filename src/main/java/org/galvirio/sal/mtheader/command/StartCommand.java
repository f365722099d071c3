package org.galvirio.sal.mtheader.command;

import org.galvirio.sal.SALCommand;

/**
 * Command {@code start} of subsystem MTHeader. Asks the component to start.
 */
public class StartCommand extends SALCommand {

    private final String configurationOverride;

    /**
     * Creates the command.
     *
     * @param configurationOverride the configuration to start with instead of the default.
     */
    public StartCommand(String configurationOverride) {
        this.configurationOverride = configurationOverride;
    }

    /**
     * @return the configuration to start with instead of the default.
     */
    public String getConfigurationOverride() {
        return configurationOverride;
    }
}
