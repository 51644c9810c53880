package unnamed;


import com.drarovan.ramona.core.PropertyOwner;
/**
 * The accessors that DeviceBase2 answers: itself at each level of its device chain, and the shared
 * type descriptors of those levels.
 */
public interface DeviceViewAccess
{
  SpecialBooleanValueAtom asBooleanAtom();

  DeviceBase asDeviceBase();

  DeviceInfo asDeviceInfo();

  ValueContainer asValueContainer();

  ModulationTarget asModulationTarget();

  DeviceCategory asDeviceCategory();

  DeviceKind asDeviceKind();

  PropertyOwner asPropertyOwner();

  DetectorBase asDetector();

  BaseComponent asComponent();

  ContextAlt asContextAlt();

  AbstractIndexedNode asIndexedNode();

  TextContext asTypeContext();

  BaseHandle asHandle();
}
