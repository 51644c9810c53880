/*
 * Holds a port, a CacheFile, with a fixed enabled flag and a target that is null until assigned.
 */
package unnamed;

class PortBinding
{

    final CacheFile port;
    final boolean enabled;
    BindingTarget target;

    public PortBinding(CacheFile port, boolean enabled)
    {
        this.port = port;
        this.enabled = enabled;
    }

}
