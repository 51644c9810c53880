package unnamed;

/**
 * Stand-in for the controller's own messages, which are not in the tree.
 * The system exclusive messages the track control driver sends to its controller, as hexadecimal
 * digits for MidiOut.sendSysex: INIT when the driver starts, so the controller sends its faders,
 * knobs and buttons to the host, and EXIT when the driver ends, so it returns to its own mode.
 * They use the manufacturer id 7D, kept for non-commercial use, since the driver names no maker.
 */
public final class DeviceSysex {

    /** Puts the controller under the host's control. */
    public static final String INIT = "F0 7D 01 01 F7";

    /** Hands the controller back to its own mode. */
    public static final String EXIT = "F0 7D 01 00 F7";

    private DeviceSysex() {
    }
}
