/*
 * Pairs of accessors for each level of the model hierarchy: a getter returns the object's type at
 * that level, and an as-method returns the object viewed at that level, alongside a validate
 * check.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelInstance;
import com.drarovan.ramona.core.ModelObject;

/**
 * The accessors that AbstractTimelineView answers; it is its only implementer.
 */
public interface InspectorPanelSpec
{
  /**
   * Throws InvariantFailedException when the object breaks an invariant.
   */
  void validate() throws InvariantFailedException;

  InspectorPanelModelType getInspectorPanelModelType();

  InspectorPanelModel asInspectorPanelModel();

  ModelInstanceType getModelInstanceType();

  ModelInstance asModelInstance();

  PanelModelType getPanelModelType();

  PanelModel asPanelModel();

  ViewModelType getViewModelType();

  /**
   * Returns the concrete panel type rather than a general view model.
   */
  com.drarovan.flt.widget.core.timeline.FixedLengthInspectorPanel asViewModel();

  WidgetModelType getWidgetModelType();

  WidgetModel asWidgetModel();

  ModelComponentType getModelComponentType();

  ModelComponent asModelComponent();

  ModelNodeType getModelNodeType();

  /**
   * Returns the same concrete panel type as asViewModel.
   */
  com.drarovan.flt.widget.core.timeline.FixedLengthInspectorPanel asModelNode();

  ModelObject asModelObject();

  ModelObjectType getModelObjectType();
}
