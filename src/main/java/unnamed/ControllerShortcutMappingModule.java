/*
 * A single shared module instance that registers the default item list, sets the not_engine option
 * on itself, and produces ShortcutNode objects as its nodes. getSpec builds one
 * AuthorizedUsersProperty for shortcuts on its first call and marks it not_engine as well. Every
 * later call returns that same object.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class ControllerShortcutMappingModule
	extends ModuleBase
{
	public final static ControllerShortcutMappingModule INSTANCE = new ControllerShortcutMappingModule();

	/**
	 * Stays null until the first getSpec call fills it.
	 */
	private static AuthorizedUsersProperty cachedShortcutSpec = null;

	private ControllerShortcutMappingModule()
	{
		super( "controller_shortcut_mapping", 1576 );
	}

	@Override
	public void register()
	{
		addItems( ModuleBase.DEFAULT );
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
		return ShortcutNode.class;
	}

	protected ShortcutNode createNode()
	{
		return new ShortcutNode();
	}

	@Override
	public boolean isDynamic()
	{
		return false;
	}

	@Override
	public AuthorizedUsersProperty getSpec()
	{
		if( cachedShortcutSpec == null )
		{
			cachedShortcutSpec = new AuthorizedUsersProperty( "shortcuts", 5684, INSTANCE, ShortcutCategory.DEFAULT,
					StorageMode.STRONG, "shortcut", 0, null, 904 );
			cachedShortcutSpec.setOption( "not_engine", Boolean.TRUE );
		}
		assert Assertions.check( cachedShortcutSpec != null );
		return cachedShortcutSpec;
	}

	@Override protected Group createGig()
	{
		return createNode();
	}
}
