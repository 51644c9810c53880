package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.util.concurrent.Semaphore;

import unnamed.Checks;
import unnamed.ClipboardContent;
import unnamed.InputModifiers;
import unnamed.MouseButtonSet;
import unnamed.WindowTask;

/**
 * The difference to the regular {@link WindowTask}
 * is that we block the thread, that she submits it from, until execution is
 * complete.
 */
public class SynchronousWindowTask extends WindowTask {
    /**
     * Starts with zero permits, so acquire in waitForCompletion blocks until endProcessing
     * releases one.
     */
    private final Semaphore completion = new Semaphore(0);

    public SynchronousWindowTask(TopLevelWindowHandle handle, long timestamp, InputModifiers modifiers,
                                 boolean pressed, MouseButtonSet buttons, double x1, double y1, double pressure,
                                 double tiltX, double tiltY, double rotation, ClipboardContent content) {
        super(handle, timestamp, modifiers, pressed, buttons, x1, y1, pressure, tiltX, tiltY, rotation, content);
    }

    @Override
    protected void onProcess() {
        // Do nothing in this case
    }

    @Override
    public void endProcessing() {
        super.endProcessing();
        completion.release();
    }

    /**
     * Brackets the blocking wait between beginModalLoop and endModalLoop on the target display. An
     * interrupt is logged and ends the wait early, so this can return before endProcessing has
     * run; endModalLoop still runs in that case.
     */
    public void waitForCompletion() {
        final Win32Display display = (Win32Display) getTarget();
        display.beginModalLoop();
        try {
            completion.acquire();
        } catch (InterruptedException e) {
            Checks.LOG.report(e);
        }
        display.endModalLoop();
        assert Checks.check(getHandle() != null);
    }
}
