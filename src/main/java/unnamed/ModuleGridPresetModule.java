/*
 * A single shared preset module, keyed preset, that registers the preset default item list, sets
 * the not_engine option on itself and uses DeviceBridge objects as its nodes. Each createGig call
 * creates a fresh one. getSpec lazily builds one AuthorizedUsersProperty for auxiliary devices,
 * marks it not_engine, and returns that cached object from then on.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class ModuleGridPresetModule
	extends PresetModuleBase
{
	public final static ModuleGridPresetModule INSTANCE = new ModuleGridPresetModule();

	@Override
	public String getKey()
	{
		return "preset";
	}

	/**
	 * Null until the first getSpec call; shared by all later calls.
	 */
	private static AuthorizedUsersProperty cachedPresetSpec = null;

	private ModuleGridPresetModule()
	{
		super( "module_grid_preset", 1905 );
	}

	@Override
	public void register()
	{
		addItems( PresetModuleBase.DEFAULT );
	}

	@Override
	protected void addItems( List items )
	{
		super.addItems( items );
		setOption( "not_engine", Boolean.TRUE );
	}

	@Override
	public void onInit()
	{
		super.onInit();
	}

	@Override
	public Class getNodeClass()
	{
		return DeviceBridge.class;
	}

	protected DeviceBridge createPresetNode()
	{
		return new DeviceBridge();
	}

	@Override
	public boolean isDynamic()
	{
		return false;
	}

	@Override
	public AuthorizedUsersProperty getSpec()
	{
		if( cachedPresetSpec == null )
		{
			cachedPresetSpec = new AuthorizedUsersProperty( "auxiliary_devices", 6726, INSTANCE,
					AuxiliaryDeviceCategory.DEFAULT, StorageMode.STRONG, "auxiliary_device", 0, null, 392 );
			cachedPresetSpec.setOption( "not_engine", Boolean.TRUE );
		}
		assert Checks.check( cachedPresetSpec != null );
		return cachedPresetSpec;
	}

	@Override protected Group createGig()
	{
		return createPresetNode();
	}
}
