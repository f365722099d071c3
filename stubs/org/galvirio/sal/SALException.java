// Stand-in for the SAL messaging library: carries messages between the SAL instances of one JVM.
package org.galvirio.sal;

/**
 * Thrown when a command does not end as its sender expects.
 */
public class SALException extends Exception {

    /**
     * @param message what went wrong.
     */
    public SALException(String message) {
        super(message);
    }
}
