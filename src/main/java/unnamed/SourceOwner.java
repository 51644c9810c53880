package unnamed;

/**
 * Owner of the source visitor that writes the nodes of the owner's lane sources.
 */
public interface SourceOwner {

  // The accessors AbstractSourceNode answers: itself, or the object it stands for, at each level of its chain.
  StateNode getStateNode();

  unnamed.facet.Factory getFactory();

  ModulatableWidget asWidget();

  Device2 getInfo();

  unnamed.facet.Binding getBinding();

  unnamed.descriptor.TypeInfo getTypeInfo();

  unnamed.render.TimelineClipRenderer getRenderer();

  CellWidget getDefaultCell();

  AbstractTimelineBase getTimeline();

  com.drarovan.ramona.core.Group getGroup();

  Clip2 getContext();
}
