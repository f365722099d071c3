/*
 * Sends each event type of this subsystem with logEvent and reads it back with getNextEvent on one
 * shared SAL. A single-thread executor runs the blocking receive while the test thread publishes.
 * Each test then checks the concrete type and every field of what came back. The last test builds
 * a second SAL from Properties that name another subsystem. It checks that this second SAL sees
 * its own heartbeat while the shared SAL receives nothing within 200 milliseconds.
 */
package org.galvirio.sal.mtheader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.galvirio.sal.SAL;
import org.galvirio.sal.SALCommand;
import org.galvirio.sal.SALEvent;
import org.galvirio.sal.SALException;
import org.galvirio.sal.SALTelemetry;
import org.galvirio.sal.mtheader.event.ErrorCodeEvent;
import org.galvirio.sal.mtheader.event.HeartbeatEvent;
import org.galvirio.sal.mtheader.event.LargeFileObjectAvailableEvent;
import org.galvirio.sal.mtheader.event.LogLevelEvent;
import org.galvirio.sal.mtheader.event.LogMessageEvent;
import org.galvirio.sal.mtheader.event.SimulationModeEvent;
import org.galvirio.sal.mtheader.event.SoftwareVersionsEvent;

/**
 * Send and receive (event) tests.
 */
public class EventSendReceiveTest {

/**
 * Shared by all tests, including the isolation test, which expects nothing to be left pending on
 * it.
 */
private static SAL sal;
private static ExecutorService executor;

@BeforeClass
public static void setUpClass() {
    sal = SALMain.create();
    // One worker suffices since each helper call submits exactly one receive and cancels it before
    // returning.
    executor = Executors.newFixedThreadPool(1);
}

@AfterClass
public static void tearDownClass() throws InterruptedException, SALException {
    // Shutdown and the bounded wait come before close so the worker is done with the SAL before it
    // is released.
    executor.shutdown();
    executor.awaitTermination(10, TimeUnit.SECONDS);
    sal.close();
}

private SALEvent testSendReceive (final SALEvent item)
        throws InterruptedException, SALException,
               ExecutionException, TimeoutException
{
    // Submitted before logEvent so the receiver is already listening when the event is published.
    Future<SALEvent> future = executor.submit(
        () -> sal.getNextEvent(Duration.ofSeconds(10))
    );
    try {
        sal.logEvent(item);
        // Returns the received event, not the one sent, so the caller's assertions check what was
        // actually decoded; a 10-second wait without an event ends in TimeoutException.
        return future.get(10, TimeUnit.SECONDS);
    } finally {
        // Cancelling with interrupt frees the single worker thread if the receive is still blocked
        // after a failure.
        future.cancel(true);
    }
}

@Test
public void sendReceiveErrorCodeEvent() throws Exception {
    final int errorCode = 55;
    final String errorReport = "";
    final String traceback = "";
    SALEvent item = testSendReceive(new ErrorCodeEvent(errorCode, errorReport, traceback));
    assertTrue(item instanceof ErrorCodeEvent);
    ErrorCodeEvent item_ = (ErrorCodeEvent) item;
    // Each field is compared on its own, so a failure names the first field that did not survive
    // the trip.
    assertEquals(errorCode, item_.getErrorCode());
    assertEquals(errorReport, item_.getErrorReport());
    assertEquals(traceback, item_.getTraceback());
}

@Test
public void sendReceiveLogLevelEvent() throws Exception {
    final int level = 802;
    final String subsystem = "";
    SALEvent item = testSendReceive(new LogLevelEvent(level, subsystem));
    assertTrue(item instanceof LogLevelEvent);
    LogLevelEvent item_ = (LogLevelEvent) item;
    assertEquals(level, item_.getLevel());
    assertEquals(subsystem, item_.getSubsystem());
}

@Test
public void sendReceiveLogMessageEvent() throws Exception {
    final String name = "";
    final int level = 517;
    final String message = "i";
    final String traceback = "k";
    final String filePath = "";
    final String functionName = "";
    final int lineNumber = 303;
    final int process = 532;
    // A double with many decimal places, so the comparison below uses a tolerance rather than
    // exact equality.
    final double timestamp = 0.26264929771423340000;
    SALEvent item = testSendReceive(new LogMessageEvent(name, level, message,
            traceback, filePath, functionName, lineNumber, process, timestamp));
    assertTrue(item instanceof LogMessageEvent);
    LogMessageEvent item_ = (LogMessageEvent) item;
    assertEquals(name, item_.getName());
    assertEquals(level, item_.getLevel());
    assertEquals(message, item_.getMessage());
    assertEquals(traceback, item_.getTraceback());
    assertEquals(filePath, item_.getFilePath());
    assertEquals(functionName, item_.getFunctionName());
    assertEquals(lineNumber, item_.getLineNumber());
    assertEquals(process, item_.getProcess());
    // The delta is a float literal widened to double, so the timestamp may differ by about one
    // millionth.
    assertEquals(timestamp, item_.getTimestamp(), 0.000001f);
}

@Test
public void sendReceiveSimulationModeEvent() throws Exception {
    final int mode = 801;
    SALEvent item = testSendReceive(new SimulationModeEvent(mode));
    assertTrue(item instanceof SimulationModeEvent);
    SimulationModeEvent item_ = (SimulationModeEvent) item;
    assertEquals(mode, item_.getMode());
}

@Test
public void sendReceiveSoftwareVersionsEvent() throws Exception {
    final String salVersion = "mmanfxxzprxbdbmrieacbccccdwa";
    final String xmlVersion = "qkqkjapqpurfghhwtexgjykaqvcmjrqcktmdhqqrlbzrtrail" +
            "uqnxcbyrumurgiceercnibqdfkpblbyqtupjchxfuwvcyqbqmxempreiw";
    final String cscVersion = "ykbcoctqqvphgmozhbvogrutlnfutaeicjgpqqzngepvkoozs" +
            "xfdgnvehxuortnjimmdxoxtkqilzpfnvoiybbydygmabfrjukpffmnwkoekwxqcr" +
            "kmftcfudwlsjyvjxwjb";
    final String subsystemVersions = "";
    SALEvent item = testSendReceive(new SoftwareVersionsEvent(salVersion,
            xmlVersion, cscVersion, subsystemVersions));
    assertTrue(item instanceof SoftwareVersionsEvent);
    SoftwareVersionsEvent item_ = (SoftwareVersionsEvent) item;
    assertEquals(salVersion, item_.getSalVersion());
    assertEquals(xmlVersion, item_.getXmlVersion());
    assertEquals(cscVersion, item_.getCscVersion());
    assertEquals(subsystemVersions, item_.getSubsystemVersions());
}

@Test
public void sendReceiveHeartbeatEvent() throws Exception {
    // The heartbeat event carries one boolean, checked through isHeartbeat after the trip.
    final boolean heartbeat = true;
    SALEvent item = testSendReceive(new HeartbeatEvent(heartbeat));
    assertTrue(item instanceof HeartbeatEvent);
    HeartbeatEvent item_ = (HeartbeatEvent) item;
    assertEquals(heartbeat, item_.isHeartbeat());
}

@Test
public void sendReceiveLargeFileObjectAvailableEvent() throws Exception {
    final String url = "xormuieyagajcpmljekwkiqzeetslvdrdpynlkeqghnfuzovpreprkfu" +
            "ytkjuyhyzwirzilycbyllrzadpaeuerhlvukfvlofe";
    final String generator = "ceijpjijblghnyjpffbcksxwvwdpuhjtouisgxhtrvwqnmenqiy" +
            "jgsyfqdeelosixirsmhnddyrhmpolaatatguejjmwmfeoaclwuexojmhlpkystpman" +
            "wcangdisqfvxuqwqysiafomty";
    // Stored as a float; the assertion below widens both values to double and compares them within
    // a small delta.
    final float version = .21056926f;
    final int byteSize = 767;
    final String checkSum = "xwfucnamoaezfanauhnnootuhjusprpmldiutxsqcaageunvdyvu" +
            "wxmpzbhnnlfaodrmazjfkyewrpjmwrtkaigzuaqyzmyymnpodojhymuggil";
    final String mimeType = "xlhgpseuuibuyrlojdhzqoveaoljumwxnuioaorfjzvnqofqitxy" +
            "uovvualrabkzcmdpadrmgbelsctwtzrcarsgmdvjvekeuiuydtesolnhtnyevpdyy" +
            "pbtxoocfivmsgrsfuvgtpclhgfkkmzax";
    final String id = "lilkirgkocdikkwpvrrtxwoodkupplkollcjrpomewls";
    SALEvent item = testSendReceive(new LargeFileObjectAvailableEvent(url,
            generator, version, byteSize, checkSum, mimeType, id));
    assertTrue(item instanceof LargeFileObjectAvailableEvent);
    LargeFileObjectAvailableEvent item_ = (LargeFileObjectAvailableEvent) item;
    assertEquals(url, item_.getUrl());
    assertEquals(generator, item_.getGenerator());
    // Both sides widen the same float value, so the difference is zero and the delta only guards
    // against rounding in transport.
    assertEquals(version, item_.getVersion(), 0.000001f);
    assertEquals(byteSize, item_.getByteSize());
    assertEquals(checkSum, item_.getCheckSum());
    assertEquals(mimeType, item_.getMimeType());
    assertEquals(id, item_.getId());
}


/**
 * A SAL made with another subsystem receives its own event, and the SAL of salFile.sal's subsystem
 * does not.
 */
@Test
public void createWithPropertiesJoinsTheirSubsystem() throws Exception {
    // The subsystem property chooses which subsystem the new SAL joins, instead of the one the
    // default create uses.
    final Properties properties = new Properties();
    properties.setProperty("subsystem", "OtherSubsystem");
    // Typed with its command, event and telemetry parameters, unlike the raw sal field, so
    // getNextEvent returns SALEvent directly.
    final SAL<SALCommand, SALEvent, SALTelemetry> other = SALMain.create(properties);
    try {
        other.logEvent(new HeartbeatEvent(true));
        // Read on the test thread without the executor, since the same SAL both logs and receives
        // here and the event is already sent.
        assertTrue(other.getNextEvent(Duration.ofSeconds(1)) instanceof HeartbeatEvent);
        // Passes only if getNextEvent returns null when no event arrives within 200 milliseconds,
        // which shows the other subsystem's heartbeat did not reach this one.
        assertNull(sal.getNextEvent(Duration.ofMillis(200)));
    } finally {
        // Closing in finally releases the second SAL even when an assertion above fails.
        other.close();
    }
}

}
