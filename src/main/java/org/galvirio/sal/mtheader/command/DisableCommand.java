package org.galvirio.sal.mtheader.command;

import org.galvirio.sal.SALCommand;

/**
 * Command {@code disable} of subsystem MTHeader. Asks the component to disable itself.
 */
public class DisableCommand extends SALCommand {
}
