package unnamed;

/**
 * The accessors that AbstractHandleBase answers besides owning handles: itself, or the object it
 * stands for, at each level of its chain.
 */
public interface HandleBaseAccess extends HandleOwner {

  // The accessors AbstractHandleBase answers: itself, or the object it stands for, at each level of its chain.
  HandleTypeBase getHandleTypeBase();

  HandleBase getHandleBase();

  Device2 getDeviceType();

  com.drarovan.ramona.core.Context2 getContext();

  AbstractTimelineBase getTimelineBase();

  com.drarovan.ramona.core.Group getGroup();
}
