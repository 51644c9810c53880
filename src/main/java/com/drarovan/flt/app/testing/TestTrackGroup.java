package com.drarovan.flt.app.testing;

import unnamed.TypedTreeGroup;

/**
 * Test wrapper for a group of tracks, such as the project's top-level group; it is a track too.
 */
public class TestTrackGroup extends TestTrack {

    public TestTrackGroup(DrarovanStudioTest test, TypedTreeGroup target) {
        super(test, target);
    }

    private TypedTreeGroup group() {
        return (TypedTreeGroup) target;
    }

    public int getTrackCount() {
        return callOnApp(() -> group().getMainTrackCount());
    }

    /**
     * The model track at the index; read on the app thread.
     */
    public Object trackAt(final int index) {
        return callOnApp(() -> {
            checkIndex(index).isValidIndexOf(group().getMainTracks());
            return group().getMainTrack(index);
        });
    }

    /**
     * The track or sub-group at the index, wrapped.
     */
    public TestTrack getTrack(int index) {
        return wrap(trackAt(index), TestTrack.class);
    }

    public TestTrack getFirstTrack() {
        return wrap(trackAt(0), TestTrack.class);
    }

    /**
     * Moves the tracks of this group into its parent, where the group was, and removes the group
     * (the group's ungroup, one step of the project's undo history).
     */
    public void ungroup() {
        runOnApp(() -> {
            group().ungroup();
            commitChanges();
        });
    }
}
