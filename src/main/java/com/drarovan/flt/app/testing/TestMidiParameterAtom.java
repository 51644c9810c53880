/*
 * Test wrapper for a MIDI channel parameter. It reads the parameter's index as the value, its
 * automation type as the mapping and its controller number as the MIDI value.
 */
package com.drarovan.flt.app.testing;

import unnamed.AutomationType;
import unnamed.MidiChannelParameter;

public class TestMidiParameterAtom extends TestContinuousValueAtom {
   public TestMidiParameterAtom(final DrarovanStudioTest test, final MidiChannelParameter target) {
      super(test, target);
   }

   public int getValue() {
      return (Integer)perform(((MidiChannelParameter)target)::getIndex);
   }

   public AutomationType getMapping() { return perform(((MidiChannelParameter)target)::getAutomationType); }

   public int getMidiValue() { return perform(((MidiChannelParameter)target)::getControllerNumber); }
}
