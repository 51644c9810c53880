/*
 * Checks how a six-digit hex pattern becomes a filter on MIDI events packed into an int. Digit
 * pairs stand for the status byte, then the two data bytes. A '?' digit leaves its four bits
 * unchecked, and malformed patterns throw.
 */
package com.drarovan.flt.control_surface.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import unnamed.ClipRangeException;

class MIDIEventFilterTest
{
    /** Packs a three-byte MIDI message with the status byte lowest. */
    private static int event(final int status, final int data1, final int data2)
    {
        // Example: event(0xB0, 7, 100) gives 0xB0 | 0x0700 | 0x640000 = 0x6407B0.
        return status | data1 << 8 | data2 << 16;
    }

    @Test
    void wildcardDigitsMatchAnyValue()
    {
        // Only the status byte's high digit 9 is fixed, so every channel from 0x90 to 0x9F passes,
        // while 0x80 fails on that digit.
        final MIDIEventFilter noteOnAnyChannel = new MIDIEventFilter("9?????");

        assertTrue(noteOnAnyChannel.matches(event(0x90, 60, 127)));
        assertTrue(noteOnAnyChannel.matches(event(0x9F, 0, 1)));
        assertFalse(noteOnAnyChannel.matches(event(0x80, 60, 0)));
    }

    @Test
    void digitPairsAreReadStatusByteFirst()
    {
        final MIDIEventFilter volumeOnFirstChannel = new MIDIEventFilter("B007??");

        // The wildcard pair leaves the top byte out of the check mask. The match mask puts B0 in
        // the lowest byte, as event() packs it: 0x6407B0 masked by 0x00FFFF equals 0x0007B0.
        assertEquals(0x00FFFF, volumeOnFirstChannel.getCheckMask());
        assertEquals(0x0007B0, volumeOnFirstChannel.getMatchMask());
        assertTrue(volumeOnFirstChannel.matches(event(0xB0, 7, 100)));
        assertFalse(volumeOnFirstChannel.matches(event(0xB1, 7, 100)));
        assertFalse(volumeOnFirstChannel.matches(event(0xB0, 8, 100)));
    }

    @Test
    void onlyAnAllWildcardPatternMatchesEverything()
    {
        assertTrue(new MIDIEventFilter("??????").isMatchAll());
        assertFalse(new MIDIEventFilter("B?????").isMatchAll());
    }

    @Test
    void malformedPatternsAreRejected()
    {
        // A pattern of four digits rather than six is rejected.
        assertThrows(ClipRangeException.class, () -> new MIDIEventFilter("B0??"));
        // 'G' is not a hex digit.
        assertThrows(NumberFormatException.class, () -> new MIDIEventFilter("G0????"));
    }
}
