package org.galvirio.sal.mtheader.event;

import org.galvirio.sal.SALEvent;

/**
 * Event {@code largeFileObjectAvailable} of subsystem MTHeader. Announces a large file that the component made.
 */
public class LargeFileObjectAvailableEvent extends SALEvent {

    private final String url;
    private final String generator;
    private final float version;
    private final int byteSize;
    private final String checkSum;
    private final String mimeType;
    private final String id;

    /**
     * Creates the event.
     *
     * @param url where the file is.
     * @param generator what made the file.
     * @param version the version of the file format.
     * @param byteSize the size of the file in bytes.
     * @param checkSum the checksum of the file.
     * @param mimeType the MIME type of the file.
     * @param id the identifier of the file.
     */
    public LargeFileObjectAvailableEvent(String url, String generator, float version, int byteSize,
            String checkSum, String mimeType, String id) {
        this.url = url;
        this.generator = generator;
        this.version = version;
        this.byteSize = byteSize;
        this.checkSum = checkSum;
        this.mimeType = mimeType;
        this.id = id;
    }

    /**
     * @return where the file is.
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return what made the file.
     */
    public String getGenerator() {
        return generator;
    }

    /**
     * @return the version of the file format.
     */
    public float getVersion() {
        return version;
    }

    /**
     * @return the size of the file in bytes.
     */
    public int getByteSize() {
        return byteSize;
    }

    /**
     * @return the checksum of the file.
     */
    public String getCheckSum() {
        return checkSum;
    }

    /**
     * @return the MIME type of the file.
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * @return the identifier of the file.
     */
    public String getId() {
        return id;
    }
}
