/*
 * Declares the operations a note editor clip layer offers. These are its position, bounds and time
 * mapping, note drags, resolving and inserting events and notes, and the lists of its events and
 * child items.
 */
package unnamed;

import com.drarovan.base.geom.IntPoint;
import com.drarovan.ramona.core.Context2;
import java.util.Collection;
import java.util.List;

/**
 * The operations of a note editor clip layer under the names it gives them; its timeline view
 * methods hand on to these.
 */
public interface ClipLayerForms {
    boolean isDeletable();

    IntPoint getPosition(double n, double n2);

    Element2 createAudioInsertionPoint(Session session, AudioLaneTarget laneTarget, int n, boolean b);

    PaintTarget getTarget();

    Context2 getParentNode();

    TimelineMapping getTimelineMapping();

    BoundSource getLeftBound();

    BoundSource getRightBound();

    void dragNoteValue(ModulatedParameter parameter, PositionedItem item, ExpressionKind kind, double n, double n2, int n3);

    /**
     * Takes the same arguments as dragNoteValue except the final int.
     */
    void dragNote(ModulatedParameter parameter, PositionedItem item, ExpressionKind kind, double n, double n2);

    WarpEvent resolveEvent(EventIndex eventIndex, double n, WarpAnchor anchor);

    void onViewChanged(double n, double n2);

    void insertNamedEvents(LaneAddress address, ShapeSource shapeSource, String s, double n, double n2, LaneFilter laneFilter);

    /**
     * Takes neither a lane address nor a lane filter, unlike insertNamedEvents.
     */
    void insertEvents(ShapeSource shapeSource, String s, double n, double n2);

    void insertNoteWithFilter(LaneAddress address, LanePainter painter, double n, double n2, LaneFilter laneFilter, boolean b, boolean b2);

    /**
     * Takes two lane filters and no lane address, where insertNoteWithFilter takes one filter with
     * an address.
     */
    void insertNoteRange(LanePainter painter, double n, double n2, LaneFilter laneFilter, LaneFilter laneFilter2, boolean b, boolean b2);

    List getLaneEvents();

    Collection getChildItems();

    PaintTarget getClipSource();
}
