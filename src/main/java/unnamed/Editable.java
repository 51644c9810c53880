package unnamed;

/**
 * An inspectable item that can also be edited; it declares the accessors of its implementer.
 */
public interface Editable extends Inspectable {

  // The accessors AbstractDetailEditor answers: itself, or the object it stands for, at each level of its chain.
  unnamed.facet.WidgetState getState();

  AbstractWidget getWidgetType();

  TextContext getTextContext();

  unnamed.facet.Timeline getTimelineBase();

  ComponentNode getComponentNode();

  com.drarovan.ramona.core.CoreNode getCoreNode();

  TypeDescriptor getTypeDescriptor();
}
