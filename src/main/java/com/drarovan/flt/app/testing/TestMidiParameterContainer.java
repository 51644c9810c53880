/*
 * Test wrapper for a parameter container that counts its parameters and fetches each one as a
 * TestMidiParameterAtom.
 */
package com.drarovan.flt.app.testing;

import unnamed.MidiParameterContainerNode;

/**
 * Test wrapper around a parameter container.
 */
public class TestMidiParameterContainer extends TestEngineObject {
   public TestMidiParameterContainer(
      final DrarovanStudioTest test, final MidiParameterContainerNode target) {
      super(test, target);
   }

   public TestMidiParameterAtom getParameter(final int index) {
      return  findChild(() -> {
            // The index is checked against the container's root before getParameterAt reads it.
            select(index).isValidIndexOf(((MidiParameterContainerNode)target).getRoot());
            return ((MidiParameterContainerNode)target).getParameterAt(index);
         },
         TestMidiParameterAtom.class);
   }

   public int getParameterCount() {
         return perform(((MidiParameterContainerNode)target)::getCountRaw);
   }
}
