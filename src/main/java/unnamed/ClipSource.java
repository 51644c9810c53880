package unnamed;

/**
 * Marker type with no members of its own.
 */
public interface ClipSource extends Source, ClipSourceBase {

    /** Where the source starts, in beats (a region's offset adds its length to it). */
    double getPosition();

    void addListener(EventHandler listener);

    void removeListener(EventHandler listener);

    /** The clip selected in the source, or null. */
    com.drarovan.ramona.core.Context2 getSelectedClip();

    TrackSource getTrackSource();

    /** Ties the source to the widget that shows it; null unties it. */
    void setOwner(Object owner);

    /** How the launcher the source sits in lays out its slots. */
    ClipLayout getLayout();

    /** The launcher slot of the selected clip, whose content the source shows. */
    ClipEditTarget getClipSlot();

    /** The clips selected in the source, as a list its listeners follow. */
    MessageList getSelections();

    /** The lane at the root of the source, which holds its clip elements. */
    Lane getRoot();

    /** The clip contents of the source: its clips by time, as lookup(time) finds them. */
    ClipContents getClipContents();

    /** The link flag of the source, as a value a drum pad grid's linked property follows. */
    ObjectValueProperty getFlag();

    /** Whether the source is taken up by its slot (its clip in use), which the note layer draws as selected. */
    boolean isBusy();

    /** The state of the launcher slot this source plays from; its getSource() is this source again. */
    ClipSlotState getSourceState();
}
