package unnamed;

import com.drarovan.flt.document.core.iface.NamedValue;

/**
 * The port through which a device receives MIDI; presets and lookups name it by its text.
 */
public interface MidiInputPort extends NamedValue {
}
