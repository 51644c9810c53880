package unnamed;

/**
 * The view of a complex device chain widget (its definition is ComplexDeviceChainWidget).
 */
public class DeviceChainView extends ContainerWidget
{
}
