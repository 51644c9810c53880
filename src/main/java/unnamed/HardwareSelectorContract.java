package unnamed;

public interface HardwareSelectorContract {

  // The accessors AbstractHardwareDeviceSelector answers: itself, or the object it stands for, at each level of its chain.
  com.drarovan.ramona.core.Handle asHandle();

  CellWidget asCellWidget();

  Device2 asDevice2();

  Clip2 asClip2();
}
