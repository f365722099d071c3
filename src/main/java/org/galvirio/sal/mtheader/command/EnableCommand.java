package org.galvirio.sal.mtheader.command;

import org.galvirio.sal.SALCommand;

/**
 * Command {@code enable} of subsystem MTHeader. Asks the component to enable itself.
 */
public class EnableCommand extends SALCommand {
}
