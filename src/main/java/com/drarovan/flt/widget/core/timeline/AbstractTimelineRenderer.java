/*
 * Makes a timeline content area answer for every model interface in its hierarchy from one place.
 * Each getXType method returns the single TimelineContentAreaType instance through getDefault, and
 * each asX method returns asCoreView, which casts this object through that same type. Because
 * every accessor goes through these two public methods, a subclass that overrides them changes
 * what all the accessors report. The constructor and init do nothing, and validate only runs the
 * inherited checks.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelInstance;
import com.drarovan.ramona.core.ModelObject;

import unnamed.AbstractTimelineBase;
import unnamed.AbstractTimelineBaseType;
import unnamed.ModelComponent;
import unnamed.ModelComponentType;
import unnamed.ModelInstanceType;
import unnamed.ModelNode;
import unnamed.ModelNodeType;
import unnamed.ModelObjectType;
import unnamed.TimelineContentAreaSpec;
import unnamed.WidgetModel;
import unnamed.WidgetModelType;

public abstract class AbstractTimelineRenderer extends TimelineAreaModel implements TimelineContentAreaSpec
{
  protected AbstractTimelineRenderer()
  {
  }

  protected final void init()
  {
  }

  public TimelineContentArea asCoreView()
  {
    // The conversion goes through the type's own cast method, and its result is then narrowed with
    // a Java cast, so a result that is not a TimelineContentArea fails with ClassCastException.
    return (TimelineContentArea)TimelineContentAreaType.INSTANCE.cast((ModelInstance)this);
  }

  public TimelineContentAreaType getDefault()
  {
    return TimelineContentAreaType.INSTANCE;
  }

  @Override
  public void validate() throws InvariantFailedException
  {
    // No checks of its own are added; any InvariantFailedException comes from the superclass.
    super.validate();
  }

  @Override
  public TimelineAreaModelType getTimelineAreaModelType()
  {
    return getDefault();
  }

  @Override
  public TimelineAreaModel asTimelineAreaModel()
  {
    return asCoreView();
  }

  @Override
  public ModelInstanceType getModelInstanceType()
  {
    return getDefault();
  }

  @Override
  public ModelInstance asModelInstance()
  {
    return asCoreView();
  }

  @Override
  public TimelineModelType getTimelineModelType()
  {
    return getDefault();
  }

  @Override
  public TimelineModel asTimelineModel()
  {
    return asCoreView();
  }

  @Override
  public ContentModelType getContentModelType()
  {
    return getDefault();
  }

  @Override
  public ContentModel asContentModel()
  {
    return asCoreView();
  }

  @Override
  public LayerModelType getLayerModelType()
  {
    return getDefault();
  }

  @Override
  public LayerModel asLayerModel()
  {
    return asCoreView();
  }

  @Override
  public ViewportModelType getViewportModelType()
  {
    return getDefault();
  }

  @Override
  public ViewportModel asViewportModel()
  {
    return asCoreView();
  }

  @Override
  public PaneModelType getPaneModelType()
  {
    return getDefault();
  }

  @Override
  public PaneModel asPaneModel()
  {
    return asCoreView();
  }

  @Override
  public CanvasModelType getCanvasModelType()
  {
    return getDefault();
  }

  @Override
  public CanvasModel asCanvasModel()
  {
    return asCoreView();
  }

  @Override
  public DrawableModelType getDrawableModelType()
  {
    return getDefault();
  }

  @Override
  public DrawableModel asDrawableModel()
  {
    return asCoreView();
  }

  @Override
  public AbstractTimelineBaseType getAbstractTimelineBaseType()
  {
    return getDefault();
  }

  @Override
  public AbstractTimelineBase asAbstractTimelineBase()
  {
    return asCoreView();
  }

  @Override
  public WidgetModelType getWidgetModelType()
  {
    return getDefault();
  }

  @Override
  public WidgetModel asWidgetModel()
  {
    return asCoreView();
  }

  @Override
  public ModelComponentType getModelComponentType()
  {
    return getDefault();
  }

  @Override
  public ModelComponent asModelComponent()
  {
    return asCoreView();
  }

  @Override
  public ModelNodeType getModelNodeType()
  {
    return getDefault();
  }

  /**
   * The return type is narrowed to TimelineContentArea, which callers holding this class can use
   * without a further cast.
   */
  @Override
  public TimelineContentArea asModelNode()
  {
    return asCoreView();
  }

  @Override
  public ModelObject asModelObject()
  {
    return asCoreView();
  }

  @Override
  public ModelObjectType getModelObjectType()
  {
    return getDefault();
  }

  /**
   * Gives whatever asCoreView gives for this object.
   */
  @Override
  public Object clone()
  {
    return asCoreView();
  }
}
