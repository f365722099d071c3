package org.galvirio.sal.mtheader.event;

import org.galvirio.sal.SALEvent;

/**
 * Event {@code errorCode} of subsystem MTHeader. Reports an error of the component.
 */
public class ErrorCodeEvent extends SALEvent {

    private final int errorCode;
    private final String errorReport;
    private final String traceback;

    /**
     * Creates the event.
     *
     * @param errorCode the error code.
     * @param errorReport the description of the error.
     * @param traceback the traceback of the error.
     */
    public ErrorCodeEvent(int errorCode, String errorReport, String traceback) {
        this.errorCode = errorCode;
        this.errorReport = errorReport;
        this.traceback = traceback;
    }

    /**
     * @return the error code.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * @return the description of the error.
     */
    public String getErrorReport() {
        return errorReport;
    }

    /**
     * @return the traceback of the error.
     */
    public String getTraceback() {
        return traceback;
    }
}
