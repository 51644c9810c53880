package unnamed;

public interface ResolvableNode {

  // The accessors BaseNode2 answers: itself, or the object it stands for, at each level of its chain.
  FactoryBase getBaseFactory();

  ModuleBase2 resolveModule();

  Device2 getDeviceFactory();

  com.drarovan.ramona.core.Context2 resolveContext();

  CellWidget getCellWidgetFactory();

  AbstractTimelineBase resolveTimeline();

  PeerBounds getPeerBoundsFactory();

  EditorBounds resolveEditorBounds();

  PeerInput getPeerInputFactory();

  Component resolveComponent();

  PeerTiming getPeerTimingFactory();

  EditorDelegate resolveEditorDelegate();

  com.drarovan.ramona.core.Group resolveGroup();

  Clip2 getClipFactory();
}
