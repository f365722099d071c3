// Stand-in for the SAL messaging library: carries messages between the SAL instances of one JVM.
package org.galvirio.sal;

/**
 * Base type of the telemetry items of a subsystem.
 */
public abstract class SALTelemetry {
}
