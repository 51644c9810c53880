package com.drarovan.ramona.core;

/**
 * Settings of a track: its own, or the defaults it starts from.
 */
public interface Settings
{
    /** The tempo, in beats per minute. */
    double getTempo();

    /** The time grid of the arranger that clips placed on the track follow, or null. */
    unnamed.WarpMode2 getArrangerGrid();

    /** The document's binding of the note lane toggle that its editors keep, or null. */
    unnamed.ToggleBinding getLaneBinding();

    /** The launcher grid of the document that clips dropped into its launcher slots are copied on, or null. */
    unnamed.ContentCopier getLauncherGrid();

    /** The header settings of the document that a drop onto a track header pastes with, or null. */
    unnamed.ClipItem getHeaderSettings();

    /** The timeline of the document the settings belong to (its unit, markers and loop). */
    unnamed.ArrangerTimeline getTimeline();

    /** The timing that clips inserted into the document take: its arranger grid. */
    default unnamed.WarpMode2 getInfo()
    {
        return getArrangerGrid();
    }

    /** As getInfo, under the name a clip lane's insertion point takes it by. */
    default unnamed.WarpMode2 getIndex()
    {
        return getInfo();
    }
}
