/*
 * Declares the views a note sequence widget offers: attach and detach hooks, a reference to it, an
 * optional expression context, and, for each kind it is (detail control state, model object,
 * editable widget, model widget, container widget, widget, component, group), a getter for that
 * kind's class paired with a copy method returning the widget as that kind.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.DetailControlState;
import com.drarovan.flt.widget.core.timeline.DetailControlStateClass;

import com.drarovan.ramona.expression.eval.EvalContext;
/**
 * Views of a note sequence widget: each widget kind it is, and the class that describes it as that kind.
 */
public interface NoteSequenceWidgetApi
{
  void onAttached();

  void detach();

  com.drarovan.ramona.core.ObjectReference createReference();

  boolean hasExpressionContext();

  EvalContext getExpressionContext();

  DetailControlStateClass getDetailControlStateClass();

  DetailControlState copyDetailControlState();

  ModelObjectClass getModelObjectClass();

  com.drarovan.ramona.core.ModelObject copyModelObject();

  EditableWidgetClass getEditableWidgetClass();

  EditableWidget copyEditableWidget();

  ModelWidgetClass getModelWidgetClass();

  ModelWidget copyModelWidget();

  ContainerWidgetClass getContainerWidgetClass();

  ContainerWidget copyContainerWidget();

  WidgetClass getWidgetClass();

  Widget copyWidget();

  ComponentClass getComponentClass();

  Component copyComponent();

  com.drarovan.ramona.core.Group copyGroup();

  GroupClass getGroupClass();
}
