package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.Context2;

/**
 * The arrangement of a project: the timeline that its clips, markers and automation are laid out
 * on.
 */
public interface Arrangement extends Context2 {
    /** The arranger's timeline: its loop and cue markers. */
    unnamed.ArrangerTimeline getTimeline();

    /** Applies the changes still pending on the arrangement's clips. */
    void flushPending();

    /** The clips of the arrangement. */
    java.util.List getClips();

    /** The lane of the group the arrangement's tracks sit in; its timeline carries the arrangement's cue marker. */
    unnamed.GroupTrack getMasterTrack();

    /** Hands automation back to the recorded curves on every track of the arrangement. */
    com.drarovan.ramona.core.Action abortAutomationOverride();

    /** The observers told when the arrangement's sections change. */
    java.util.List getSectionObservers();

    /** The tracks of the arrangement, which observers can follow. */
    unnamed.ArrangementTracks getTracks();
}
