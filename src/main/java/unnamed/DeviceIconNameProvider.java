/*
 * Builds icon names for device entries as "device/" followed by the entry's name; the owner panel
 * is kept in a field.
 */
package unnamed;

class DeviceIconNameProvider implements IconNameResolver
{

    public LabelValue buildIconName(final DeviceEntry device)
    {
        if (device == null)
        {
            // A null device yields an empty label rather than "device/".
            return new StringLabel("");
        }
        final String name = "device/" + device.getName();
        return new StringLabel(name);
    }

    @Override
    public LabelValue getIconName(final Object key)
    {
        // The key must be a DeviceEntry or null; any other type throws ClassCastException.
        return this.buildIconName((DeviceEntry) key);
    }

    DeviceIconNameProvider(final IconsOnlyPanel theOwner)
    {
        this.owner = theOwner;
    }

    final IconsOnlyPanel owner;
}
