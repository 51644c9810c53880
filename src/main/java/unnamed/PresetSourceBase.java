package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.List;

/**
 * A source of preset content shown in a timeline: the note target it comes from, the clip and
 * content node it holds, its clips and current value, and the lanes it refers to.
 */
public interface PresetSourceBase {

    MidiNoteTarget getSource();

    /** The track the source's content sits on, or null while it is on none. */
    MidiNoteTarget getTrack();

    boolean belongsTo(ProjectDocument document);

    /** The clip the content belongs to: its start and its parameter target. */
    com.drarovan.flt.document.core.iface.ClipData getClip();

    ContentNode getNode();

    ContentNode getContentNode();

    DoubleSource getCurrentValue();

    EventTimeline getReferenceTimeline();

    List getClips();

    /** The parameter the source's content is written to, or null. */
    ParameterSource getTarget();

    NoteList getNotes();

    /** The parameter's settings: the modulators that act on it. */
    ParameterSettings getSettings();
}
