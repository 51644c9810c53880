package unnamed;

public interface EvaluationAware {

  // The accessors AbstractPluginExceptionsView answers: itself, or the object it stands for, at each level of its chain.
  void onAttached();

  com.drarovan.ramona.core.ValueSource getValueSource();

  CellWidget getDescriptor();

  Device2 getBaseWidgetDescriptor();

  Clip2 getStyleDescriptor();

  PeerTiming getControlDescriptor();

  PeerInput getLayoutDescriptor();

  PeerBounds getDescriptorType();

  com.drarovan.ramona.core.Context2 asValueHolder();

  EditorBounds asCompositeView();

  AbstractTimelineBase asBaseView();

  EditorDelegate asControlView();

  Component asLabelView();

  com.drarovan.ramona.core.Group asGenericView();
}
