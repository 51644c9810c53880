package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.RecordModeValue;

/**
 * The model of a track as its note editors see it: its clips and the keys used in each, how its
 * note lanes are listed, its timeline settings and expression, its record modes and selection.
 */
public interface TrackModel extends WarpMode2, ClipHost, TrackContext {

    NoteLaneMode getNoteLaneMode();

    /** The clip slot of the track that holds clip, or null. */
    Context2 resolveClip(Object clip);

    boolean containsClip(Context2 clip);

    boolean contains(TrackModel track);

    /** Sets the keys used in clip. */
    void setKeys(Context2 clip, int[] keys);

    void addKey(Context2 clip, int key);

    void removeKey(Context2 clip, int key);

    String getExpressionName();

    TimelineOption getTimelineSettings();

    TimelineOption getOption();

    RecordModeValue getOverdubRecordMode();

    RecordModeValue getMcpRecordMode();

    RecordModeValue getDefaultRecordMode();

    NoteSelection getSelection();

    EditHandler getHandler();

    Project getProject();

    Object getPortValue();

    void addModelListener(EventHandler listener);

    void removeModelListener(EventHandler listener);

    ItemType getItemType();

    Target asTarget();

    TextContext asTextContext();

    Context2 asContext2();

    TrackNode asGroup();

    ModelContext asModelContext();
}
