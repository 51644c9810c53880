/*
 * Declares the views of one timeline content area. validate checks its invariants. For each model
 * layer it belongs to, from timeline area and model instance through timeline, content, layer,
 * viewport, pane, canvas, drawable, base, widget and component down to node and object, a get…Type
 * method gives that layer's type descriptor and a matching as… method returns the same area seen
 * as that model.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineModel;

import com.drarovan.flt.widget.core.timeline.CanvasModel;
import com.drarovan.flt.widget.core.timeline.CanvasModelType;
import com.drarovan.flt.widget.core.timeline.ContentModel;
import com.drarovan.flt.widget.core.timeline.ContentModelType;
import com.drarovan.flt.widget.core.timeline.DrawableModel;
import com.drarovan.flt.widget.core.timeline.DrawableModelType;
import com.drarovan.flt.widget.core.timeline.LayerModel;
import com.drarovan.flt.widget.core.timeline.LayerModelType;
import com.drarovan.flt.widget.core.timeline.PaneModel;
import com.drarovan.flt.widget.core.timeline.PaneModelType;
import com.drarovan.flt.widget.core.timeline.TimelineAreaModel;
import com.drarovan.flt.widget.core.timeline.TimelineAreaModelType;
import com.drarovan.flt.widget.core.timeline.TimelineModelType;
import com.drarovan.flt.widget.core.timeline.ViewportModel;
import com.drarovan.flt.widget.core.timeline.ViewportModelType;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelInstance;
import com.drarovan.ramona.core.ModelObject;

/**
 * The accessors that AbstractTimelineRenderer answers; it is its only implementer.
 */
public interface TimelineContentAreaSpec
{
  /**
   * A broken invariant is reported by throwing InvariantFailedException, not by a return value.
   */
  void validate() throws InvariantFailedException;

  TimelineAreaModelType getTimelineAreaModelType();

  TimelineAreaModel asTimelineAreaModel();

  ModelInstanceType getModelInstanceType();

  ModelInstance asModelInstance();

  TimelineModelType getTimelineModelType();

  TimelineModel asTimelineModel();

  ContentModelType getContentModelType();

  ContentModel asContentModel();

  LayerModelType getLayerModelType();

  LayerModel asLayerModel();

  ViewportModelType getViewportModelType();

  ViewportModel asViewportModel();

  PaneModelType getPaneModelType();

  PaneModel asPaneModel();

  CanvasModelType getCanvasModelType();

  CanvasModel asCanvasModel();

  DrawableModelType getDrawableModelType();

  DrawableModel asDrawableModel();

  AbstractTimelineBaseType getAbstractTimelineBaseType();

  AbstractTimelineBase asAbstractTimelineBase();

  WidgetModelType getWidgetModelType();

  WidgetModel asWidgetModel();

  ModelComponentType getModelComponentType();

  ModelComponent asModelComponent();

  ModelNodeType getModelNodeType();

  /**
   * The node view is typed as the widget core's TimelineContentArea rather than a generic node,
   * while its descriptor is the plain ModelNodeType.
   */
  com.drarovan.flt.widget.core.timeline.TimelineContentArea asModelNode();

  /**
   * Here the view comes before its descriptor, the reverse of the order used for every other
   * layer.
   */
  ModelObject asModelObject();

  ModelObjectType getModelObjectType();
}
