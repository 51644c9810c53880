/*
 * Tests that a MIDI automation lane added to an instrument track shows up as an automation
 * parameter holding the channel, controller type and subtype it was created with. Duplicating the
 * track should carry that lane and parameter over to the copy. Removing the lane should drop the
 * lane count and the parameter count back to zero. Each test builds a fresh project with one
 * instrument track and checks a zero-lane baseline before making any change.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.DrarovanStudioTest;
import com.drarovan.flt.app.testing.TestMidiParameterAtom;
import com.drarovan.flt.app.testing.TestProject;
import com.drarovan.flt.app.testing.TestTrack;

import unnamed.AutomationType;
import unnamed.EntryKey;

public class MidiAutomationTests extends DrarovanStudioTest {
  @TestOptions
  public void testCreateLaneAndDuplicateTrack() {
    TestProject project = createTestProject(8, 0);
    TestTrack track = project.addTrack(EntryKey.INSTRUMENT);

    check("Track Count", project.getTrackGroup().getTrackCount()).isEqualTo(1);
    check("Automation lanes before", track.getAutomationLaneCount()).isEqualTo(0);

    // The three arguments come back through the parameter checked below: 4 from getValue, the type
    // from getMapping and 1 from getMidiValue.
    track.addAutomationLane(4, AutomationType.CHANNEL_CONTROLLER, 1);

    check("Automation lanes after", track.getAutomationLaneCount()).isEqualTo(1);

    TestMidiParameterAtom parameter = track.getAutomationParameters().getParameter(0);
    check("Parameter channel", parameter.getValue()).isEqualTo(4);
    check("Parameter type", parameter.getMapping()).isEqualTo(AutomationType.CHANNEL_CONTROLLER);
    check("Parameter subtype", parameter.getMidiValue()).isEqualTo(1);

    track.duplicate();

    // The copy is read at index 1 of the track group, so the test expects duplicate() to place it
    // after the original at index 0.
    TestTrack duplicate = (TestTrack) project.getTrackGroup().getTrack(1);
    check("Automation lanes of duplicate", duplicate.getAutomationLaneCount()).isEqualTo(1);
    TestMidiParameterAtom duplicateParameter = duplicate.getAutomationParameters().getParameter(0);
    check("Parameter channel", duplicateParameter.getValue()).isEqualTo(4);
    check("Parameter type", duplicateParameter.getMapping()).isEqualTo(AutomationType.CHANNEL_CONTROLLER);
    check("Parameter subtype", duplicateParameter.getMidiValue()).isEqualTo(1);
  }

  @TestOptions
  public void testCreateLaneAndDelete() {
    TestProject project = createTestProject(8, 0);
    TestTrack track = project.addTrack(EntryKey.INSTRUMENT);

    check("Track Count", project.getTrackGroup().getTrackCount()).isEqualTo(1);
    check("Automation lanes before", track.getAutomationLaneCount()).isEqualTo(0);

    track.addAutomationLane(4, AutomationType.CHANNEL_CONTROLLER, 1);

    check("Automation lanes after add", track.getAutomationLaneCount()).isEqualTo(1);
    check("Parameter count after add", track.getAutomationParameters().getParameterCount()).isEqualTo(1);

    // Index 0 is the only lane added above; the parameter count is checked apart from the lane
    // count, so a lane removed without its parameter is caught.
    track.removeAutomationLane(0);

    check("Automation lanes after delete", track.getAutomationLaneCount()).isEqualTo(0);
    check("Parameter count after delete", track.getAutomationParameters().getParameterCount()).isEqualTo(0);
  }
}
