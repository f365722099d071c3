package org.galvirio.sal.mtheader.command;

import org.galvirio.sal.SALCommand;

/**
 * Command {@code exitControl} of subsystem MTHeader. Asks the component to leave control.
 */
public class ExitControlCommand extends SALCommand {
}
