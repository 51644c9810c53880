package unnamed;

import com.drarovan.extension.callback.ShortMidiDataReceivedCallback;
import com.drarovan.extension.callback.SysexMidiDataReceivedCallback;

/**
 * A MIDI input port of a controller, handing what arrives to the callbacks the controller set.
 */
public interface MidiInput {

    void setCallback(ShortMidiDataReceivedCallback callback);

    void setCallback(SysexMidiDataReceivedCallback callback);

    /** Adds the bindings of the port to the collector. */
    void collect(ResolveCollector collector);
}
