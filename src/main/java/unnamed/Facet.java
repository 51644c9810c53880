/*
 * Declares views of one object as other types: each typeAs method returns a type-side form and
 * each copyAs method an object-side form, mostly in adjacent pairs such as typeAsSplitToolType
 * with copyAsSplitTool and typeAsModelObjectType with copyAsModelObject.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.SplitTool;
import com.drarovan.flt.widget.core.timeline.TimelineHeaderWidget;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;

import com.drarovan.flt.widget.core.timeline.SplitToolType;
import com.drarovan.flt.widget.core.timeline.TimelineHeaderWidgetObject;
import com.drarovan.flt.widget.core.timeline.TimelineWidgetType;
import com.drarovan.flt.widget.core.timeline.TrackTimelineHeaderWidget;
import com.drarovan.flt.widget.core.timeline.TrackTimelineHeaderWidgetObject;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors that SharedFacetBase answers; it is its only implementer.
 */
public interface Facet
{
  TrackTimelineHeaderWidget typeAsTrackTimelineHeaderWidget();

  TrackTimelineHeaderWidgetObject copyAsTrackTimelineHeaderWidgetObject();

  /**
   * Its partner below is copyAsContext2, the one pair whose types are not named alike.
   */
  Device2 typeAsDevice2();

  Context2 copyAsContext2();

  TimelineHeaderWidget typeAsTimelineHeaderWidget();

  TimelineHeaderWidgetObject copyAsTimelineHeaderWidgetObject();

  SplitToolType typeAsSplitToolType();

  SplitTool copyAsSplitTool();

  TimelineWidgetType typeAsTimelineWidgetType();

  TimelineWidget2 copyAsTimelineWidget2();

  CellWidget typeAsCellWidget();

  CellWidgetObject copyAsCellWidgetObject();

  PeerBounds typeAsPeerBounds();

  EditorBounds copyAsEditorBounds();

  PeerInput typeAsPeerInput();

  Component copyAsComponent();

  ModelObjectType typeAsModelObjectType();

  ModelObject copyAsModelObject();

  /**
   * Stands alone: no typeAs method answers for Group, and typeAsClip2 has no copyAs partner.
   */
  Group copyAsGroup();

  Clip2 typeAsClip2();
}
