package unnamed;

public interface WindowListener {

  // The accessors AbstractPluginWindow answers: itself, or the object it stands for, at each level of its chain.
  unnamed.facet.TrackContainer getContainer();

  WindowBase getBaseType();

  DeviceBasePanel asDeviceBasePanel();

  Device2 asDevice2();

  PeerLayout getPeerLayout();

  PaddedBox asPaddedBox();

  PeerStyle asPeerStyle();

  Clip2 asClip2();
}
