// Stand-in for the SAL messaging library: carries messages between the SAL instances of one JVM.
package org.galvirio.sal;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * One member of a subsystem's bus: what it issues, logs or sends reaches every open SAL of the
 * same subsystem in this JVM, itself included.
 *
 * @param <C> the command type.
 * @param <E> the event type.
 * @param <T> the telemetry type.
 */
public class SAL<C extends SALCommand, E extends SALEvent, T extends SALTelemetry> {

    /** The open SALs of each subsystem, by subsystem name. */
    private static final Map<String, List<SAL<?, ?, ?>>> BUSES = new ConcurrentHashMap<>();

    private final List<SAL<?, ?, ?>> bus;
    private final BlockingQueue<Object> commands = new LinkedBlockingQueue<>();
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private final BlockingQueue<Object> telemetry = new LinkedBlockingQueue<>();

    private SAL(String subsystem) {
        bus = BUSES.computeIfAbsent(subsystem, name -> new CopyOnWriteArrayList<>());
        bus.add(this);
    }

    /**
     * Same as {@link #create(Class, String, Properties)} with no agent properties.
     *
     * @param owner the class the resource is relative to.
     * @param resource the properties resource.
     * @return a new SAL on the bus of the resource's subsystem.
     */
    public static <C extends SALCommand, E extends SALEvent, T extends SALTelemetry>
            SAL<C, E, T> create(Class<?> owner, String resource) {
        return create(owner, resource, new Properties());
    }

    /**
     * Creates a SAL from a properties resource, with the agent properties laid over it. The
     * {@code subsystem} property names the bus that the SAL joins.
     *
     * @param owner the class the resource is relative to.
     * @param resource the properties resource.
     * @param agentProperties properties that override the resource's.
     * @return a new SAL on the bus of the subsystem.
     */
    public static <C extends SALCommand, E extends SALEvent, T extends SALTelemetry>
            SAL<C, E, T> create(Class<?> owner, String resource, Properties agentProperties) {
        final Properties properties = new Properties();
        try (InputStream in = owner.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalArgumentException("SAL resource not found: " + resource);
            }
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read SAL resource " + resource, e);
        }
        properties.putAll(agentProperties);
        return new SAL<>(properties.getProperty("subsystem"));
    }

    /**
     * Issues a command to every open SAL of the subsystem.
     *
     * @param command the command.
     * @return the response through which the sender waits for completion.
     */
    public SALCommandResponse issueCommand(C command) {
        final SALCommandResponse response = new SALCommandResponse();
        publish(sal -> sal.commands, new SALReceivedCommand<>(command, response));
        return response;
    }

    /**
     * @param timeout how long to wait.
     * @return the next command received, or null if none came within the timeout.
     * @throws InterruptedException if interrupted while waiting.
     */
    public SALReceivedCommand<C> getNextCommand(Duration timeout) throws InterruptedException {
        return poll(commands, timeout);
    }

    /**
     * Logs an event to every open SAL of the subsystem.
     *
     * @param event the event.
     */
    public void logEvent(E event) {
        publish(sal -> sal.events, event);
    }

    /**
     * @param timeout how long to wait.
     * @return the next event received, or null if none came within the timeout.
     * @throws InterruptedException if interrupted while waiting.
     */
    public E getNextEvent(Duration timeout) throws InterruptedException {
        return poll(events, timeout);
    }

    /**
     * Sends telemetry to every open SAL of the subsystem.
     *
     * @param item the telemetry.
     */
    public void sendTelemetry(T item) {
        publish(sal -> sal.telemetry, item);
    }

    /**
     * @param timeout how long to wait.
     * @return the next telemetry received, or null if none came within the timeout.
     * @throws InterruptedException if interrupted while waiting.
     */
    public T getTelemetry(Duration timeout) throws InterruptedException {
        return poll(telemetry, timeout);
    }

    /**
     * Leaves the bus: the SAL receives nothing more.
     */
    public void close() {
        bus.remove(this);
    }

    private void publish(Function<SAL<?, ?, ?>, BlockingQueue<Object>> queue, Object item) {
        for (SAL<?, ?, ?> sal : bus) {
            queue.apply(sal).add(item);
        }
    }

    @SuppressWarnings("unchecked")
    private static <X> X poll(BlockingQueue<Object> queue, Duration timeout)
            throws InterruptedException {
        return (X) queue.poll(timeout.toNanos(), TimeUnit.NANOSECONDS);
    }
}
