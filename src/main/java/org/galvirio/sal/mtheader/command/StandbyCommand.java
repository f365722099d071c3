package org.galvirio.sal.mtheader.command;

import org.galvirio.sal.SALCommand;

/**
 * Command {@code standby} of subsystem MTHeader. Asks the component to go to standby.
 */
public class StandbyCommand extends SALCommand {
}
