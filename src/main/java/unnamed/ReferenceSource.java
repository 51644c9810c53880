package unnamed;

public interface ReferenceSource {

  // The accessors AudioDeviceConfigurationBase answers: itself, or the object it stands for, at each level of its chain.
  com.drarovan.ramona.core.AbstractReference getReference();

  AbstractTimelineBase asSettingsPanel();

  ContextWidget getContextWidget();

  com.drarovan.ramona.core.Context2 asCoreNode();

  EditorBoundsWidget getEditorBoundsWidget();

  EditorBounds asNodeView();

  ComponentWidget getComponentWidget();

  Component asConfigNode();

  EditorDelegateWidget getEditorDelegateWidget();

  EditorDelegate asBusNode();

  com.drarovan.ramona.core.Group asGig();

  GroupWidget getGroupWidget();
}
