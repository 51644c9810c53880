package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The state of a clip slot: its two clip sources and which of them it is, the clip it is on,
 * how it shows notes, and the configuration values its editors bind to.
 */
public interface ClipSlotState extends WarpMode2 {

    boolean isSecondary();

    ClipSource getPrimarySource();

    ClipSource getSecondarySource();

    Context2 getCurrentContext();

    /** The slot of the clip context stands for, or null. */
    Object findSlot(Context2 context);

    NoteDisplayMode getNoteMode();

    MeterSource getFilterState();

    MeterSource getMeterSource();

    Listenable getNoteConfig();

    Listenable getVelocityConfig();

    Listenable getTrackConfig();

    Listenable getTimeRangeSource();

    ItemBounds getBoundsSource();

    LabelValue getPlayState();

    LabelValue getMeterConfig();

    void addHandler(EventHandler handler);

    void removeHandler(EventHandler handler);

    /** Another name of addHandler. */
    default void addListener(EventHandler listener) {
        addHandler(listener);
    }

    /** Another name of removeHandler. */
    default void removeListener(EventHandler listener) {
        removeHandler(listener);
    }

    /** Records the range of event indices a dragged event now covers, before and after the drag. */
    void updateEventRange(int startIndex, int endIndex, Context2 event, int newStartIndex, int newEndIndex);

    /** The part of the slot's timeline that is in view. */
    SlotViewport getViewport();
}
