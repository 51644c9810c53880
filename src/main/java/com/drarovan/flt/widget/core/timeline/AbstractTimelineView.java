/*
 * Makes an inspector panel answer for every model interface in its hierarchy from one place. Each
 * getXType method returns the single FixedLengthInspectorPanelType instance through getDefault,
 * and each asX method returns asCoreView, which casts this object through that type. Overriding
 * those two public methods changes what every accessor reports. The constructor and initialize do
 * nothing, and validate only runs the inherited checks.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelInstance;
import com.drarovan.ramona.core.ModelObject;

import unnamed.InspectorPanelModel;
import unnamed.InspectorPanelModelType;
import unnamed.InspectorPanelSpec;
import unnamed.ModelComponent;
import unnamed.ModelComponentType;
import unnamed.ModelInstanceType;
import unnamed.ModelNode;
import unnamed.ModelNodeType;
import unnamed.ModelObjectType;
import unnamed.PanelModel;
import unnamed.PanelModelType;
import unnamed.ViewModel;
import unnamed.ViewModelType;
import unnamed.WidgetModel;
import unnamed.WidgetModelType;

public abstract class AbstractTimelineView extends InspectorPanelModel implements InspectorPanelSpec
{
  protected AbstractTimelineView()
  {
  }

  protected final void initialize()
  {
  }

  public FixedLengthInspectorPanel asCoreView()
  {
    // The type's cast method does the conversion; the Java cast that follows throws
    // ClassCastException if that result is not a FixedLengthInspectorPanel.
    return (FixedLengthInspectorPanel)FixedLengthInspectorPanelType.INSTANCE.cast((ModelInstance)this);
  }

  public FixedLengthInspectorPanelType getDefault()
  {
    return FixedLengthInspectorPanelType.INSTANCE;
  }

  @Override
  public void validate() throws InvariantFailedException
  {
    super.validate();
  }

  @Override
  public InspectorPanelModelType getInspectorPanelModelType()
  {
    return getDefault();
  }

  @Override
  public InspectorPanelModel asInspectorPanelModel()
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
  public PanelModelType getPanelModelType()
  {
    return getDefault();
  }

  @Override
  public PanelModel asPanelModel()
  {
    return asCoreView();
  }

  @Override
  public ViewModelType getViewModelType()
  {
    return getDefault();
  }

  /**
   * Both asViewModel and asModelNode narrow their return type to FixedLengthInspectorPanel, so
   * callers get the concrete view without another cast.
   */
  @Override
  public FixedLengthInspectorPanel asViewModel()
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

  @Override
  public FixedLengthInspectorPanel asModelNode()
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

  @Override
  public Object clone()
  {
    return asCoreView();
  }
}
