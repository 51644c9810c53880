/*
 * A native plugin instance of VST3 format. onOpen reads the index and loads the name resolver;
 * onClose disconnects, then releases. The index answers both getSlotIndex and getIndex. Formatted
 * by VersionFormat.DEFAULT, it goes with the resolver's name into descriptors and device views.
 */
package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

public class Vst3PluginInstance
extends NativePluginInstance
implements PluginHandle
{
	public Vst3PluginInstance(LibraryLocationIndex locationRegistry, NativeMemoryBlock buffer, boolean useOldNamingScheme)
	{
		super(locationRegistry, buffer, useOldNamingScheme);
	}
	@Override
	public PluginFormat getFormat()
	{
		return PluginFormat.VST3;
	}
	@Override
	public int getSlotIndex()
	{
		return index;
	}
	@Override
	protected void onOpen() throws PluginException
	{
		index = queryIndex();
		nameResolver.load();
	}
	@Override
	protected void onClose() throws PluginException
	{
		disconnect();
		release();
	}
	public String getDisplayName()
	{
		return nameResolver.getName();
	}
	@Override
	public int getIndex()
	{
		return index;
	}
	/**
	 * Requires an open plugin whose parameter at index carries the given name.
	 */
	@Override
	public FolderCopy createParameter(String name, int index)
	{
		assert PluginAssert.check(isOpen());
		assert PluginAssert.check(getParameterInfo(index).getName().equals(name));
		return PluginParameters.create(name, handle, getParameterId(index), getHostInfo());
	}
	@Override
	public DeviceDescriptor getDescriptor()
	{
		return buildDescriptor();
	}
	public PluginDescriptor buildDescriptor()
	{
		String versionNumber = VersionFormat.DEFAULT.format(index);
		return PluginDescriptor.create(getLocation(), handle, getId(), getVendor(), getCategory(),
			getVersion(), getHostInfo(), versionNumber, getDisplayName());
	}
	@Override
	protected DeviceView buildView(DeviceRack rack, String id, String name)
	{
		return createView(rack, id, name);
	}
	/**
	 * Reads index, so a view built before onOpen formats its initial value of 0.
	 */
	protected PluginDeviceView createView(DeviceRack rack, String pluginName, String sourceSlot)
	{
		String version2 = VersionFormat.DEFAULT.format(index);
		return PluginDeviceView.create(rack, pluginName, getDeviceName(), getLocation(), getVendor(), getCategory(), getVersion(), getHostInfo(), version2, nameResolver.getName());
	}
	
	private final PluginNameResolver nameResolver;
	/**
	 * The initializer builds the name resolver after the superclass constructor returns, before
	 * each constructor body runs.
	 */
	private int index;
	{
		nameResolver = new PluginNameResolver(this);
	}
}
