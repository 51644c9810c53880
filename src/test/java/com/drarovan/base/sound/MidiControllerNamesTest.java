/*
 * Checks MidiControllerNames.controllerName, which maps a MIDI control change number to a display
 * name, or to an empty string when it has none.
 */
package com.drarovan.base.sound;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MidiControllerNamesTest
{
    @Test
    void namesTheStandardControllers()
    {
        assertEquals("Modulation", MidiControllerNames.controllerName(1));
        assertEquals("Volume", MidiControllerNames.controllerName(7));
        assertEquals("Sustain Pedal", MidiControllerNames.controllerName(64));
        assertEquals("Effect 1 (Reverb)", MidiControllerNames.controllerName(91));
    }

    @Test
    void numbersTheGeneralPurposeControllersAcrossBothBanks()
    {
        // Numbers 16 to 19 and 80 to 83 form one run named 1 to 8, so 80 continues as 5 after 19's
        // 4.
        assertEquals("General Purpose 1", MidiControllerNames.controllerName(16));
        assertEquals("General Purpose 4", MidiControllerNames.controllerName(19));
        assertEquals("General Purpose 5", MidiControllerNames.controllerName(80));
        assertEquals("General Purpose 8", MidiControllerNames.controllerName(83));
    }

    @Test
    void controllersWithoutANameGiveAnEmptyString()
    {
        // Unnamed numbers give "" rather than null, including 127, the top of the 7-bit controller
        // range.
        assertEquals("", MidiControllerNames.controllerName(3));
        assertEquals("", MidiControllerNames.controllerName(99));
        assertEquals("", MidiControllerNames.controllerName(127));
    }
}
