package org.galvirio.sal.mtheader;

import java.util.Properties;

import org.galvirio.sal.SAL;
import org.galvirio.sal.SALCommand;
import org.galvirio.sal.SALEvent;
import org.galvirio.sal.SALTelemetry;

public class SALMain {

    /**
     * Private so the class is used only through its static factory methods.
     */
    private SALMain() {
    }

    /**
     * Creates a new SAL from resource {@code salFile.sal} relative to
     * {@link SALMain}.
     *
     * <p>
     * This method is a shortcut for
     * {@link SAL#create(Class, String)}.</p>
     *
     * @return a new SAL ready for use.
     * @see SAL
     * @see Properties
     */
    public static SAL<SALCommand, SALEvent, SALTelemetry> create() {
        return SAL.create(SALMain.class, "salFile.sal");
    }

    /**
     * Shortcut for {@link SAL#create(Class, String, Properties)} with
     * resource {@code salFile.sal}.
     *
     * @param agentProperties customized additional properties.
     * @return a new SAL ready for use.
     * @see SAL
     * @see Properties
     */
    public static SAL<SALCommand, SALEvent, SALTelemetry> create(
            Properties agentProperties) {

        // Keep this resource name the same as the one in create(), or the two overloads will load
        // different files.
        return SAL.create(SALMain.class, "salFile.sal",
                agentProperties);
    }

    /**
     * Just call {@link SALMain#create()}.
     *
     * @param args ignored command line arguments
     */
    public static void main(String[] args) {
        // The returned SAL is not kept, and args are never read.
        SALMain.create();
    }
}
