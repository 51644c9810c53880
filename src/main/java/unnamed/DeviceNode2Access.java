package unnamed;

import com.drarovan.ramona.core.NodeListener;

/**
 * The accessors that AbstractDeviceNode2 answers besides listening to its node: itself, or the
 * object it stands for, at each level of its chain.
 */
public interface DeviceNode2Access extends NodeListener {

  // The accessors AbstractDeviceNode2 answers: itself, or the object it stands for, at each level of its chain.
  com.drarovan.ramona.core.GroupContext getParentGroup();

  PeerLayout getPeerLayout();

  PaddedBox asPaddedBox();

  Device2 asDevice2();

  PeerStyle asPeerStyle();

  Clip2 asClip2();
}
