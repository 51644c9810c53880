/*
 * Declares twelve accessors a reference model answers, alternating get and as methods, each
 * returning a different type and none with a default body.
 */
package unnamed;

public interface ReferenceModel {
    CellWidget getOwner();
    AbstractTimelineBase asTrackNode();
    ObjectDescriptor getLayout();
    com.drarovan.ramona.core.Atom asCollection();
    PeerBounds getFirstChild();
    EditorBounds asMixer();
    PeerInput getInfo();
    EditorComponent asChannel();
    PeerTiming getSettings();
    EditorDelegate asStripNode();
    com.drarovan.ramona.core.Group asDevice();
    Clip2 getMeta();
}
