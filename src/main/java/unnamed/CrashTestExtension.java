/*
 * A controller extension that registers onMidi on MIDI input port 0 during init. Every incoming
 * MIDI message then throws IllegalStateException. exit and flush do nothing.
 */
package unnamed;

import com.drarovan.extension.controller.ControllerExtension;
import com.drarovan.extension.controller.api.ControllerHost;

public class CrashTestExtension extends ControllerExtension {
    protected CrashTestExtension(CrashTestDefinition controllerExtensionDefinition, ControllerHost host) {
        super(controllerExtensionDefinition, host);
    }

    @Override
    public void init() {
        getMidiInPort(0).setMidiCallback(this::onMidi);
    }

    @Override
    public void exit() {
    }

    @Override
    public void flush() {
    }
    
    /**
     * Status and data bytes are ignored; each message ends in the exception.
     */
    private void onMidi(int status, int data1, int data2) {
        throw new IllegalStateException("Crash on midi for debug testing");
    }
}
