/*
 * Checks a named node's invariant and pairs each descriptor getter, from base node through
 * component to node, with a matching copyAs accessor; the shareable context stands alone.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;
public interface NamedNodeType {

    void checkInvariant() throws InvariantFailedException;

    BaseNodeFactory getBaseNodeFactory();

    BaseNode copyAsBaseNode();

    TextContext getContextFactory();

    NodeViewFactory getNodeViewFactory();

    NodeView copyAsNodeView();

    CellWidget getTimelineFactory();

    AbstractTimelineBase copyAsTimeline();

    PeerBounds getBoundsFactory();

    EditorBounds copyAsBounds();

    PeerInput getComponentFactory();

    Component copyAsComponent();

    PeerTiming getNodeFactory();

    EditorDelegate copyAsNode();

    ShareableContext getShareableContext();
}
