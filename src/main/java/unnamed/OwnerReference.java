package unnamed;

import java.util.List;

/**
 * An object that refers to the owner it was made for: a clip's notes with their start, end and
 * length, the track it sits on, its link, and the context of its owner.
 */
public interface OwnerReference {

    OwnerReference getOwner();

    ActionContext getContext();

    double getStart();

    double getEnd();

    double getLength();

    void setLength(double length);

    double getStartTime();

    void setTime(double time);

    LaneStore getLaneSet();

    NoteContainerBase getNoteContainer();

    NoteContainerBase getNotes();

    NoteModel getNoteModel();

    Track2 getTrack();

    <T> T findOwner(Class<T> type);

    Object getLinked();

    void setActive(boolean active);

    boolean needsUpdate();

    BaseParameter getPrimaryParam();

    Listenable getSource();

    ReferencedItem lookup(Locator locator, PresetCollection mode, boolean create);

    /** The clip's automation lane of the target in the mode; with create, one is made if missing. */
    AutomationItem resolveLane(AutomationTarget target, PresetCollection mode, boolean create);

    List getAutomationFor(AutomationTarget target, PresetCollection mode);

    Object getOwnerId();

    /** The settings of the owner: the parameters that place it, its length among them. */
    OwnerSettings getSettings();
}
