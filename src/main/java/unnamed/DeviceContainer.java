package unnamed;

/**
 * A container device: its child devices, its modulators and its controller, and its type and
 * itself under each of its roles.
 */
public interface DeviceContainer extends com.drarovan.ramona.core.Context2 {

    java.util.List getChildren();

    java.util.List getModulators();

    AbstractContainerDeviceType getAbstractContainerDeviceType();

    AbstractContainerDevice asAbstractContainerDevice();

    AtomType getAtomType();

    com.drarovan.ramona.core.Context2 asContext();

    com.drarovan.ramona.core.ObjectGroup asGroup();

    ObjectType getObjectType();

    ModulatorElement getControllerRef();
}
