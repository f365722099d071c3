/*
 * Checks that each command of this subsystem survives a round trip through one SAL that acts as
 * both issuer and receiver. testSendReceive first puts a blocking getNextCommand on a single
 * worker thread. The test thread then issues the command, and the receiver acknowledges it and
 * reports completion. The issuer then waits for the completion code, which must be 303. The SAL
 * and the executor are static, built once before any test and closed after all of them, so every
 * test shares them.
 */
package org.galvirio.sal.mtheader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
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
import org.galvirio.sal.SALCommandResponse;
import org.galvirio.sal.SALException;
import org.galvirio.sal.SALReceivedCommand;
import org.galvirio.sal.mtheader.command.DisableCommand;
import org.galvirio.sal.mtheader.command.EnableCommand;
import org.galvirio.sal.mtheader.command.ExitControlCommand;
import org.galvirio.sal.mtheader.command.SetLogLevelCommand;
import org.galvirio.sal.mtheader.command.StandbyCommand;
import org.galvirio.sal.mtheader.command.StartCommand;

/**
 * Send and receive (command) tests.
 *
 * Takes on the role of a controller (CSC, or test program) and an actuator
 * (component).
 */
public class CommandSendReceiveTest {

/**
 * One instance serves both sides of every test in this class, so a command left unread by one test
 * could be picked up by the next.
 */
private static SAL sal;
private static ExecutorService executor;

@BeforeClass
public static void setUpClass() {
    sal = SALMain.create();
    // A single thread is enough because testSendReceive submits one receive at a time and cancels
    // it before returning.
    executor = Executors.newFixedThreadPool(1);
}

@AfterClass
public static void tearDownClass() throws InterruptedException, SALException {
    // Shutting the executor down before closing the SAL lets a pending receive end first, with
    // awaitTermination capping that wait at 10 seconds.
    executor.shutdown();
    executor.awaitTermination(10, TimeUnit.SECONDS);
    sal.close();
}

private SALCommand testSendReceive (final SALCommand item)
        throws InterruptedException, SALException,
               ExecutionException, TimeoutException
{
    // The receive is queued before issueCommand so a listener is already waiting when the command
    // is sent; its own 10-second timeout matches the bound on future.get below.
    Future<SALReceivedCommand> future = executor.submit(
        () -> sal.getNextCommand(Duration.ofSeconds(10))
    );
    try {
        SALCommandResponse response = sal.issueCommand(item);
        // Throws TimeoutException if nothing arrives within 10 seconds, or ExecutionException if
        // getNextCommand itself threw on the worker thread.
        SALReceivedCommand result = future.get(10, TimeUnit.SECONDS);
        // Acknowledge we received the command:
        result.acknowledgeCommand(Duration.ofSeconds(3));
        // Work happens here, then:
        result.reportComplete();
        // The code only comes back after reportComplete above, so the acknowledge and complete
        // calls must run first or this 1-second wait has nothing to return.
        int rc = response.waitForCompletion(Duration.ofSeconds(1));
        assertEquals(303, rc);
        return result.getCommand();
    } finally {
        // Interrupts the worker if it is still blocked, for example after issueCommand or an
        // assertion failed, so the next test's receive is not stuck queued behind it on the one
        // thread.
        future.cancel(true);
    }
}

@Test
public void sendReceiveEnableCommand() throws Exception {
    // The returned object is the command as decoded by the receiver, so the type check proves the
    // concrete class was kept across the trip.
    SALCommand item = testSendReceive(new EnableCommand());
    assertTrue(item instanceof EnableCommand);
    EnableCommand item_ = (EnableCommand) item;
}

@Test
public void sendReceiveDisableCommand() throws Exception {
    SALCommand item = testSendReceive(new DisableCommand());
    assertTrue(item instanceof DisableCommand);
    DisableCommand item_ = (DisableCommand) item;
}

@Test
public void sendReceiveStandbyCommand() throws Exception {
    SALCommand item = testSendReceive(new StandbyCommand());
    assertTrue(item instanceof StandbyCommand);
    StandbyCommand item_ = (StandbyCommand) item;
}

@Test
public void sendReceiveExitControlCommand() throws Exception {
    SALCommand item = testSendReceive(new ExitControlCommand());
    assertTrue(item instanceof ExitControlCommand);
    ExitControlCommand item_ = (ExitControlCommand) item;
}

@Test
public void sendReceiveStartCommand() throws Exception {
    final String configurationOverride = "";
    // The received command must carry the same override string that was sent.
    SALCommand item = testSendReceive(new StartCommand(configurationOverride));
    assertTrue(item instanceof StartCommand);
    StartCommand item_ = (StartCommand) item;
    assertEquals(configurationOverride, item_.getConfigurationOverride());
}

@Test
public void sendReceiveSetLogLevelCommand() throws Exception {
    final int level = 80;
    final String subsystem = "i";
    // Both constructor arguments are compared after the round trip, level 80 and subsystem "i".
    SALCommand item = testSendReceive(new SetLogLevelCommand(level, subsystem));
    assertTrue(item instanceof SetLogLevelCommand);
    SetLogLevelCommand item_ = (SetLogLevelCommand) item;
    assertEquals(level, item_.getLevel());
    assertEquals(subsystem, item_.getSubsystem());
}

}
