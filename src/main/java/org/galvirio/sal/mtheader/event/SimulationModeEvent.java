package org.galvirio.sal.mtheader.event;

import org.galvirio.sal.SALEvent;

/**
 * Event {@code simulationMode} of subsystem MTHeader. Reports the simulation mode of the component.
 */
public class SimulationModeEvent extends SALEvent {

    private final int mode;

    /**
     * Creates the event.
     *
     * @param mode the simulation mode.
     */
    public SimulationModeEvent(int mode) {
        this.mode = mode;
    }

    /**
     * @return the simulation mode.
     */
    public int getMode() {
        return mode;
    }
}
