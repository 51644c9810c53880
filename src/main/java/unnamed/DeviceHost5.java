/*
 * Marker interface that adds nothing to HostBase.
 */
package unnamed;

public interface DeviceHost5
    extends HostBase
{

}
