package unnamed;

/**
 * The controllers a document offers to control surfaces, grouped by what they control.
 */
public interface ControllerSet {

    MessageList getPrimaryTracks();

    MessageList getSecondaryTracks();

    MessageList getMasterTracks();

    MessageList getScenes();

    MessageList getClips();

    MessageList getDevices();

    MessageList getTransport();

    MessageList getSwitches();

    TrackModel getTrackModel();
}
