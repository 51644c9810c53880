package unnamed;

import com.drarovan.flt.widget.core.timeline.NoteWidgetBase;
import com.drarovan.flt.widget.core.timeline.NoteWidgetBaseClass;

/**
 * Views of a composite timeline widget: each widget kind it is, and the class that describes it as that kind.
 */
public interface AbstractTimelineWidgetApi
{
  NoteWidgetBaseClass getNoteWidgetBaseClass();

  NoteWidgetBase copyNoteWidgetBase();

  ModelObjectClass getModelObjectClass();

  com.drarovan.ramona.core.ModelObject copyModelObject();

  ControlWidgetClass getControlWidgetClass();

  com.drarovan.flt.widget.core.timeline.TimelineWidget2 copyControlWidget();

  ContainerWidgetClass getContainerWidgetClass();

  AbstractTimelineBase copyContainerWidget();

  WidgetClass getWidgetClass();

  EditorBounds copyWidget();

  ComponentClass getComponentClass();

  Component copyComponent();

  com.drarovan.ramona.core.Group copyGroup();

  GroupClass getGroupClass();
}
