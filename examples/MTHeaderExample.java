/*
 * Runs a component and a controller in one process: a worker thread takes each command from the
 * component, acknowledges and completes it, and answers a SetLogLevelCommand with a LogLevelEvent
 * holding the same level and subsystem. The main thread issues two commands, prints each
 * completion code, reads the event back, then stops the worker and closes both SALs.
 */
import java.time.Duration;

import org.galvirio.sal.SAL;
import org.galvirio.sal.SALCommand;
import org.galvirio.sal.SALEvent;
import org.galvirio.sal.SALReceivedCommand;
import org.galvirio.sal.SALTelemetry;
import org.galvirio.sal.mtheader.SALMain;
import org.galvirio.sal.mtheader.command.SetLogLevelCommand;
import org.galvirio.sal.mtheader.command.StartCommand;
import org.galvirio.sal.mtheader.event.LogLevelEvent;

/**
 * A controller issues two commands to a component that runs on its own thread.
 */
public class MTHeaderExample {

    public static void main(String[] args) throws Exception {
        final SAL<SALCommand, SALEvent, SALTelemetry> component = SALMain.create();
        final SAL<SALCommand, SALEvent, SALTelemetry> controller = SALMain.create();
        final Thread worker = new Thread(() -> {
            try {
                SALReceivedCommand<SALCommand> received;
                // The loop ends when no command arrives within 10 seconds, or when the thread is
                // interrupted while waiting.
                while ((received = component.getNextCommand(Duration.ofSeconds(10))) != null) {
                    received.acknowledgeCommand(Duration.ofSeconds(1));
                    received.reportComplete();
                    // Completion is reported before the event is logged, so the controller can
                    // return from waiting before the event exists.
                    if (received.getCommand() instanceof SetLogLevelCommand) {
                        SetLogLevelCommand command = (SetLogLevelCommand) received.getCommand();
                        component.logEvent(
                                new LogLevelEvent(command.getLevel(), command.getSubsystem()));
                    }
                }
            } catch (InterruptedException e) {
                // The controller is done.
            }
        });
        worker.start();

        System.out.println("start: " + controller.issueCommand(new StartCommand(""))
                .waitForCompletion(Duration.ofSeconds(5)));
        System.out.println("setLogLevel: " + controller.issueCommand(
                new SetLogLevelCommand(20, "MTHeader")).waitForCompletion(Duration.ofSeconds(5)));
        // Blocks up to 5 seconds for the event that the worker logs.
        LogLevelEvent event = (LogLevelEvent) controller.getNextEvent(Duration.ofSeconds(5));
        System.out.println("logLevel: " + event.getLevel() + " " + event.getSubsystem());

        // The interrupt breaks the worker out of its 10-second poll, so join returns soon after.
        worker.interrupt();
        worker.join();
        component.close();
        controller.close();
    }
}
