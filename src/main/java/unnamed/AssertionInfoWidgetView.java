package unnamed;

public interface AssertionInfoWidgetView {

  // The accessors AssertionInfoWidgetBase answers: itself, or the object it stands for, at each level of its chain.
  Device2 getDeviceType();

  WidgetKind getWidgetKind();
}
