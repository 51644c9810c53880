package unnamed;

/**
 * The device chain that a nested chain display shows as its selection (property 2339): the
 * group stored in the display's selection field.
 */
public abstract class DeviceChain extends com.drarovan.ramona.core.Group {

    protected DeviceChain() {
    }
}
