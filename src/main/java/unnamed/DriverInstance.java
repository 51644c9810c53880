package unnamed;

import com.drarovan.extension.callback.ShortMidiDataReceivedCallback;
import com.drarovan.extension.callback.SysexMidiDataReceivedCallback;

/**
 * A running controller driver, as its definition made it for a host: it is started and stopped on
 * the control surface session's thread, processes its pending work when the session gives it a
 * turn, and is handed the MIDI that arrives for it.
 */
public interface DriverInstance {

    void start();

    void stop();

    boolean isActive();

    /** Runs the work that is due. */
    void process();

    /** Sends what the driver produced since the last flush. */
    void flush();

    /** Makes the driver bring its view of the host up to date. */
    void refresh();

    void post(Runnable runnable);

    void schedule(Object owner, Runnable runnable);

    void postLater(Runnable runnable);

    void postLater(Object owner, Runnable runnable);

    void sendShort(ShortMidiDataReceivedCallback callback, int status, int data1, int data2);

    void sendSysex(SysexMidiDataReceivedCallback callback, String data);

    /** Carries out a command given to the driver in the toolbar. */
    void command(String command);
}
