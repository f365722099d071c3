package org.galvirio.sal.mtheader.event;

import org.galvirio.sal.SALEvent;

/**
 * Event {@code logMessage} of subsystem MTHeader. Carries one log message of the component.
 */
public class LogMessageEvent extends SALEvent {

    private final String name;
    private final int level;
    private final String message;
    private final String traceback;
    private final String filePath;
    private final String functionName;
    private final int lineNumber;
    private final int process;
    private final double timestamp;

    /**
     * Creates the event.
     *
     * @param name the name of the logger.
     * @param level the level of the message.
     * @param message the message.
     * @param traceback the traceback, if any.
     * @param filePath the file the message came from.
     * @param functionName the function the message came from.
     * @param lineNumber the line the message came from.
     * @param process the process that logged the message.
     * @param timestamp the time of the message.
     */
    public LogMessageEvent(String name, int level, String message, String traceback,
            String filePath, String functionName, int lineNumber, int process, double timestamp) {
        this.name = name;
        this.level = level;
        this.message = message;
        this.traceback = traceback;
        this.filePath = filePath;
        this.functionName = functionName;
        this.lineNumber = lineNumber;
        this.process = process;
        this.timestamp = timestamp;
    }

    /**
     * @return the name of the logger.
     */
    public String getName() {
        return name;
    }

    /**
     * @return the level of the message.
     */
    public int getLevel() {
        return level;
    }

    /**
     * @return the message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return the traceback, if any.
     */
    public String getTraceback() {
        return traceback;
    }

    /**
     * @return the file the message came from.
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * @return the function the message came from.
     */
    public String getFunctionName() {
        return functionName;
    }

    /**
     * @return the line the message came from.
     */
    public int getLineNumber() {
        return lineNumber;
    }

    /**
     * @return the process that logged the message.
     */
    public int getProcess() {
        return process;
    }

    /**
     * @return the time of the message.
     */
    public double getTimestamp() {
        return timestamp;
    }
}
