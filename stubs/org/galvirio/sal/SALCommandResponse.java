// Stand-in for the SAL messaging library: carries messages between the SAL instances of one JVM.
package org.galvirio.sal;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * The sender's view of an issued command: the codes that the component reports.
 */
public class SALCommandResponse {

    /** Code of a command that the component has acknowledged and is working on. */
    static final int IN_PROGRESS = 301;

    /** Code of a command that the component has completed. */
    static final int COMPLETE = 303;

    private int code;
    private Duration acknowledgedTime = Duration.ZERO;

    SALCommandResponse() {
    }

    /**
     * Records a code reported by the component.
     *
     * @param code the reported code.
     * @param time the time the component says it needs, or zero.
     */
    synchronized void report(int code, Duration time) {
        this.code = code;
        this.acknowledgedTime = time;
        notifyAll();
    }

    /**
     * Waits until the component reports the command complete.
     *
     * @param timeout how long to wait, or the acknowledged time if that is longer.
     * @return the completion code, 303.
     * @throws InterruptedException if interrupted while waiting.
     * @throws SALException if the command is not complete in time.
     */
    public synchronized int waitForCompletion(Duration timeout)
            throws InterruptedException, SALException {
        final long start = System.nanoTime();
        while (code != COMPLETE) {
            long left = Math.max(timeout.toNanos(), acknowledgedTime.toNanos())
                    - (System.nanoTime() - start);
            if (left <= 0) {
                throw new SALException("Command not complete in time, last code " + code);
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return code;
    }
}
