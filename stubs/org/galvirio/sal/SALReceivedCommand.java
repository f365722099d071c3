// Stand-in for the SAL messaging library: carries messages between the SAL instances of one JVM.
package org.galvirio.sal;

import java.time.Duration;

/**
 * The component's view of a received command, through which it reports back to the sender.
 *
 * @param <C> the command type.
 */
public class SALReceivedCommand<C extends SALCommand> {

    private final C command;
    private final SALCommandResponse response;

    SALReceivedCommand(C command, SALCommandResponse response) {
        this.command = command;
        this.response = response;
    }

    /**
     * @return the command as issued.
     */
    public C getCommand() {
        return command;
    }

    /**
     * Reports code 301 (in progress) to the sender.
     *
     * @param time the time the component needs to complete the command.
     */
    public void acknowledgeCommand(Duration time) {
        response.report(SALCommandResponse.IN_PROGRESS, time);
    }

    /**
     * Reports code 303 (complete) to the sender.
     */
    public void reportComplete() {
        response.report(SALCommandResponse.COMPLETE, Duration.ZERO);
    }
}
