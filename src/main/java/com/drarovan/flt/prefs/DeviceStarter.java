package com.drarovan.flt.prefs;

import com.drarovan.flt.app.StudioApplication;

/**
 * Restarts the audio engine with the controller's new configuration off the application thread,
 * then reports the outcome to the controller on the application thread.
 */
public class DeviceStarter extends Thread {

    public DeviceStarter() {
        super("Audio device starter");
        setDaemon(true);
    }

    @Override
    public void run() {
        final StudioApplication app = StudioApplication.getInstance();
        final AudioEngineController controller = app.qhP();
        try {
            controller.refresh();
            app.runLater(controller::onEngineStarted);
        } catch (final RuntimeException e) {
            app.runLater(() -> controller.onEngineFailed(String.valueOf(e.getMessage())));
        }
    }
}
