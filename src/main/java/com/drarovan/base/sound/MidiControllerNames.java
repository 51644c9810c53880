/*
 * Turns a MIDI control-change controller number, expected to be 0 to 127, into a display name
 * through one switch. Most listed numbers map to a fixed string, while two ranges of
 * general-purpose controllers compute their number from val.
 */
package com.drarovan.base.sound;

import static unnamed.SoundAssertions.checkSound;

public class MidiControllerNames {
    public static String controllerName(final int val) {
        // These range checks run only with assertions enabled; otherwise a negative or too large
        // value simply falls through to the default branch.
        assert checkSound(val >= 0);
        assert checkSound(val <= 0x7f);
        switch (val) {
            // Controllers 0 and 32 together select a bank, 0 holding the high part and 32 the low
            // part.
            case 0:
                return "Bank Select MSB";
            case 1:
                return "Modulation";
            case 2:
                return "Breath Control";
            case 4:
                return "Foot Control";
            case 5:
                return "Portamento Time";
            case 6:
                return "Data Entry MSB";
            case 7:
                return "Volume";
            case 8:
                return "Balance";
            case 10:
                return "";
            case 11:
                return "Expression";
            case 12:
                return "Effect Control 1";
            case 13:
                return "Effect Control 2";
            case 16:
            case 17:
            case 18:
            case 19:
                // Controllers 16 to 19 share this branch; subtracting 15 numbers them 1 to 4, so
                // 18 gives "General Purpose 3".
                return "General Purpose " + (val - 15);
            case 32:
                return "Bank Select LSB";
            // Controller 38 is the low part paired with controller 6, as 32 is with 0.
            case 38:
                return "Data Entry LSB";
            case 64:
                return "Sustain Pedal";
            case 65:
                return "Portamento On/Off";
            case 66:
                return "Sostenuto On/Off";
            case 67:
                return "Soft Pedal On/Off";
            case 68:
                return "Legato Footswitch";
            case 70:
                return "Sound Variation";
            case 71:
                return "Timbre/Harmonic Intensity";
            case 72:
                return "Release Time";
            case 73:
                return "Attack Time";
            case 74:
                return "Brightness";
            case 75:
                return "Decay Time";
            case 76:
                return "Vibrato Rate";
            case 77:
                return "Vibrato Depth";
            case 78:
                return "Vibrato Decay";
            case 79:
                return "Sound Controller 10";
            case 80:
            case 81:
            case 82:
            case 83:
                // Controllers 80 to 83 continue the numbering after 16 to 19: subtracting 75 gives
                // 5 to 8, so 82 gives "General Purpose 7".
                return "General Purpose " + (val - 75);
            case 84:
                return "Portamento Control";
            case 91:
                return "Effect 1 (Reverb)";
            case 92:
                return "Effect 2";
            case 93:
                return "Effect 3 (Chorus)";
            case 94:
                return "Effect 4";
            case 95:
                return "Effect 5";
            case 96:
                return "Data Increment";
            case 97:
                return "Data Decrement";
            case 98:
                return "";
            case 99:
                return "";
            case 100:
                return "";
            case 101:
                return "";
            default:
                return "";
        }
    }
}
