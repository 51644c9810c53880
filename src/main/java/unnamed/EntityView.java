package unnamed;

public interface EntityView {

  // The accessors AbstractEntityBase answers: itself, or the object it stands for, at each level of its chain.
  WidgetDescriptor getWidgetDescriptor();

  Widget asWidget();

  PeerLayout getPeerLayout();

  PaddedBox asPaddedBox();

  PeerStyle getPeerStyle();

  EditorStyle asEditorStyle();

  DelegateDescriptor getDelegateDescriptor();

  Clip2 getClip2();
}
