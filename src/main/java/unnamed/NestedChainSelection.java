/*
 * A device selection setting kind shown as "Chain", keyed under the device selection parent key;
 * subclasses supply the rest.
 */
package unnamed;

public abstract class NestedChainSelection extends DeviceSelection
{
    protected NestedChainSelection(final SettingsHost host) {
        super(host);
    }

    @Override
    public SettingKey getKey() {
        return SETTING;
    }

    @Override
    public String getDisplayName() {
        return "Chain";
    }

    public static final SettingKey SETTING
            = new SettingKey("nested_device_chain_selection", DeviceSelection.PARENT_KEY);
}
