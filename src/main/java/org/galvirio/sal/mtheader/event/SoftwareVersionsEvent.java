package org.galvirio.sal.mtheader.event;

import org.galvirio.sal.SALEvent;

/**
 * Event {@code softwareVersions} of subsystem MTHeader. Reports the software versions of the component.
 */
public class SoftwareVersionsEvent extends SALEvent {

    private final String salVersion;
    private final String xmlVersion;
    private final String cscVersion;
    private final String subsystemVersions;

    /**
     * Creates the event.
     *
     * @param salVersion the SAL version.
     * @param xmlVersion the XML version.
     * @param cscVersion the component's version.
     * @param subsystemVersions the versions of the subsystems.
     */
    public SoftwareVersionsEvent(String salVersion, String xmlVersion, String cscVersion,
            String subsystemVersions) {
        this.salVersion = salVersion;
        this.xmlVersion = xmlVersion;
        this.cscVersion = cscVersion;
        this.subsystemVersions = subsystemVersions;
    }

    /**
     * @return the SAL version.
     */
    public String getSalVersion() {
        return salVersion;
    }

    /**
     * @return the XML version.
     */
    public String getXmlVersion() {
        return xmlVersion;
    }

    /**
     * @return the component's version.
     */
    public String getCscVersion() {
        return cscVersion;
    }

    /**
     * @return the versions of the subsystems.
     */
    public String getSubsystemVersions() {
        return subsystemVersions;
    }
}
