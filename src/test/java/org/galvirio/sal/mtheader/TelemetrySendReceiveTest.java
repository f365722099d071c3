/*
 * Sets up the fixture and a helper for sending telemetry through one SAL and reading it back. A
 * single-thread executor waits in getTelemetry while the test thread calls sendTelemetry. The
 * helper returns what was received within 10 seconds and then cancels the wait.
 */
package org.galvirio.sal.mtheader;

import java.time.Duration;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.galvirio.sal.SAL;
import org.galvirio.sal.SALException;
import org.galvirio.sal.SALTelemetry;

/**
 * Send and receive (telemetry) tests.
 */
public class TelemetrySendReceiveTest {

private static SAL sal;
private static ExecutorService executor;

@BeforeClass
public static void setUpClass() {
    sal = SALMain.create();
    executor = Executors.newFixedThreadPool(1);
}

@AfterClass
public static void tearDownClass() throws InterruptedException, SALException {
    executor.shutdown();
    executor.awaitTermination(10, TimeUnit.SECONDS);
    sal.close();
}

private SALTelemetry testSendReceive (final SALTelemetry item)
        throws InterruptedException, SALException,
               ExecutionException, TimeoutException
{
    // Queued before sendTelemetry so the reader is already waiting when the sample goes out.
    Future<SALTelemetry> future = executor.submit(
        () -> sal.getTelemetry(Duration.ofSeconds(10))
    );
    try {
        sal.sendTelemetry(item);
        return future.get(10, TimeUnit.SECONDS);
    } finally {
        // Interrupts a receive still blocked after a failure, freeing the only worker thread for
        // the next call.
        future.cancel(true);
    }
}

}
