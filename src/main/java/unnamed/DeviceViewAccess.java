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

  /** The state flags the device was set up with (0 when none are set). */
  default int getState()
  {
    return asDeviceBase().getStateFlags();
  }

  DeviceInfo asDeviceInfo();

  ValueContainer asValueContainer();

  OnOffDevice asModulationTarget();

  DeviceCategory asDeviceCategory();

  OnOffDeviceType asDeviceKind();

  PropertyOwner asPropertyOwner();

  DetectorBase asDetector();

  OnOffDevice asComponent();

  ContextAlt asContextAlt();

  OnOffDevice asIndexedNode();

  TextContext asTypeContext();

  BaseHandle asHandle();
}
