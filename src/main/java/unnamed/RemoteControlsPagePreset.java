/*
 * Describes the remote-controls page preset type, registered with id 1915, whose instances are
 * PagePreset objects. Each instance has two string properties, name (7017) and tags (7033), and
 * one list property, remote_controls (6778). collectProperties registers the three property
 * descriptors; each is built on first request and cached in a static field. Every accessor
 * switches on the property id, serves these ids through the matching PagePreset method and passes
 * any other id to the superclass. The Context2 overrides at the end cast the context to PagePreset
 * and forward to the typed versions, so a context of another class throws ClassCastException.
 */
package unnamed;

import java.util.List;

public class RemoteControlsPagePreset extends RegisteredType {
	/**
	 * Private, so INSTANCE at the end of the class is the only descriptor of this type.
	 */
	private RemoteControlsPagePreset() {
		super("remote_controls_page_preset", 1915);
	}

	@Override
	public void initializeParent() {
		// The parent is the model's base type, so this type sits directly beneath it.
		this.setParent(this.getModel().getTypes().getBaseType());
	}

	@Override
	protected void collectProperties(final List properties) {
		// Inherited properties are collected first, so name, tags and remote_controls follow them
		// in the list.
		super.collectProperties(properties);
		this.addProperty(this.nameSetting(), properties);
		this.addProperty(this.tagsSetting(), properties);
		this.addProperty(this.remoteControlsSetting(), properties);
		// Sets not_engine on the type itself, as well as on the remote_controls property.
		this.setAttribute("not_engine", Boolean.TRUE);
	}

	@Override
	public void setUp() {
		super.setUp();
	}

	@Override
	public Class getInstanceClass() {
		return PagePreset.class;
	}

	/**
	 * Reached through createInstance, and each call returns a new PagePreset.
	 */
	protected PagePreset newInstance() {
		return new PagePreset();
	}

	@Override
	public boolean isAbstractType() {
		return false;
	}

	@Override
	public String getCategory() {
		return "preset";
	}

	public StringParameter nameSetting() {
		// Built on the first call and then kept in a static field, so every later call returns the
		// same descriptor.
		if (nameProperty == null) {
			// Id 7017 must match the name cases in the string switches below.
			nameProperty = new StringParameter("name", 7017, /* id */
					RemoteControlsPagePreset.INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
		}

		assert FloatCore.isCodeGenEnabled(nameProperty != null);

		return nameProperty;
	}

	public StringParameter tagsSetting() {
		if (tagsProperty == null) {
			// Id 7033 must match the tags cases in the string switches below.
			tagsProperty = new StringParameter("tags", 7033, /* id */
					RemoteControlsPagePreset.INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
		}

		assert FloatCore.isCodeGenEnabled(tagsProperty != null);

		return tagsProperty;
	}

	public AuthorizedUsersProperty remoteControlsSetting() {
		if (remoteControlsProperty == null) {
			// Id 6778 must match the list cases below; items are described by
			// RemoteControlDescriptor and held with StorageMode.STRONG.
			remoteControlsProperty = new AuthorizedUsersProperty("remote_controls", 6778, /* id */
					RemoteControlsPagePreset.INSTANCE, RemoteControlDescriptor.INSTANCE, StorageMode.STRONG, "remote_control", 0,
					null, 392);
			// Of the three properties, only this one carries the not_engine attribute.
			remoteControlsProperty.putAttribute("not_engine", Boolean.TRUE);
		}

		assert FloatCore.isCodeGenEnabled(remoteControlsProperty != null);

		return remoteControlsProperty;
	}

	/**
	 * Writes the field directly, unlike setString, which calls the preset's setter. For example,
	 * id 7017 with "Verse" stores it in preset.name. An id of 0 fails the assertion, and any other
	 * unknown id goes to the superclass.
	 */
	protected void initString(final PagePreset preset, final int id, final String value) {
		assert FloatCore.isCodeGenEnabled(preset != null);
		assert FloatCore.isCodeGenEnabled(id != 0);

		switch (id) {
		case 7033:
			preset.tags = value;
			break;

		case 7017:
			preset.name = value;
			break;

		default:
			super.initString(preset, id, value);
		}
	}

	/**
	 * Reads through the preset's getters. An id not handled here, such as that of an inherited
	 * property, is resolved by the superclass.
	 */
	public String getString(final PagePreset preset, final int id) {
		assert FloatCore.isCodeGenEnabled(preset != null);
		assert FloatCore.isCodeGenEnabled(id != 0);

		switch (id) {
		case 7017:
			return preset.getName();

		case 7033:
			return preset.getTags();

		default:
			return super.getString(preset, id);
		}
	}

	public void setString(final PagePreset preset, final int id, final String value) {
		assert FloatCore.isCodeGenEnabled(preset != null);
		assert FloatCore.isCodeGenEnabled(id != 0);

		switch (id) {
		case 7033:
			preset.setTags(value);
			break;

		case 7017:
			preset.setName(value);
			break;

		default:
			super.setString(preset, id, value);
		}
	}

	/**
	 * Matches setString id for id, but calls updateTags and updateName instead of the setters.
	 */
	public void updateString(final PagePreset preset, final int id, final String value) {
		assert FloatCore.isCodeGenEnabled(preset != null);
		assert FloatCore.isCodeGenEnabled(id != 0);

		switch (id) {
		case 7033:
			preset.updateTags(value);
			break;

		case 7017:
			preset.updateName(value);
			break;

		default:
			super.updateString(preset, id, value);
		}
	}

	/**
	 * Registers the observer only on the property that the id selects, so removal must use the
	 * same id.
	 */
	public void addStringObserver(final PagePreset preset, final int id, final StringObserver observer) {
		assert FloatCore.isCodeGenEnabled(preset != null);
		assert FloatCore.isCodeGenEnabled(id != 0);

		switch (id) {
		case 7033:
			preset.addTagsObserver(observer);
			break;

		case 7017:
			preset.addNameObserver(observer);
			break;

		default:
			super.addStringObserver(preset, id, observer);
		}
	}

	public void removeStringObserver(final PagePreset preset, final int id, final StringObserver observer) {
		assert FloatCore.isCodeGenEnabled(preset != null);
		assert FloatCore.isCodeGenEnabled(id != 0);

		switch (id) {
		case 7033:
			preset.removeTagsObserver(observer);
			break;

		case 7017:
			preset.removeNameObserver(observer);
			break;

		default:
			super.removeStringObserver(preset, id, observer);
		}
	}

	/**
	 * Installs the given list object as the preset's remoteControls field, without going through
	 * insert or put.
	 */
	protected void initList(final PagePreset preset, final int id, final List list) {
		assert FloatCore.isCodeGenEnabled(preset != null);
		assert FloatCore.isCodeGenEnabled(id != 0);

		switch (id) {
		case 6778:
			preset.remoteControls = list;
			break;

		default:
			super.initList(preset, id, list);
		}
	}

	public List getList(final PagePreset preset, final int id) {
		assert FloatCore.isCodeGenEnabled(preset != null);
		assert FloatCore.isCodeGenEnabled(id != 0);

		switch (id) {
		case 6778:
			return preset.getRemoteControls();

		default:
			return super.getList(preset, id);
		}
	}

	/**
	 * The size comes from getRemoteControlCount, not from the list returned by getList.
	 */
	public int getListSize(final PagePreset preset, final int id) {
		assert FloatCore.isCodeGenEnabled(preset != null);
		assert FloatCore.isCodeGenEnabled(id != 0);

		switch (id) {
		case 6778:
			return preset.getRemoteControlCount();

		default:
			return super.getListSize(preset, id);
		}
	}

	public com.drarovan.ramona.core.Group getListItem(final PagePreset preset, final int id, final int index) {
		assert FloatCore.isCodeGenEnabled(preset != null);
		assert FloatCore.isCodeGenEnabled(id != 0);
		// Only a lower bound is checked here; an index that is too large is left to
		// getRemoteControl.
		assert FloatCore.isCodeGenEnabled(index >= 0);

		switch (id) {
		case 6778:
			return preset.getRemoteControl(index);

		default:
			return super.getListItem(preset, id, index);
		}
	}

	public int indexOfListItem(final PagePreset preset, final int id, final com.drarovan.ramona.core.Group item) {
		assert FloatCore.isCodeGenEnabled(preset != null);
		assert FloatCore.isCodeGenEnabled(id != 0);
		assert FloatCore.isCodeGenEnabled(item != null);

		switch (id) {
		case 6778:
			// The item is cast to PresetEntry and then to PresetEntryBase, so any other Group
			// class throws ClassCastException before the lookup.
			return preset.indexOfRemoteControl((PresetEntryBase) (PresetEntry) item);

		default:
			return super.indexOfListItem(preset, id, item);
		}
	}

	protected void insertListItem(final PagePreset preset, final int id, final com.drarovan.ramona.core.Group item, final int index) {
		assert FloatCore.isCodeGenEnabled(preset != null);
		assert FloatCore.isCodeGenEnabled(id != 0);
		assert FloatCore.isCodeGenEnabled(item != null);
		assert FloatCore.isCodeGenEnabled(index >= 0);

		switch (id) {
		case 6778:
			preset.insertRemoteControl((PresetEntry) item, index);
			break;

		default:
			super.insertListItem(preset, id, item, index);
		}
	}

	/**
	 * Works like insertListItem, but also passes the authorize flag through to putRemoteControl.
	 */
	protected void putListItem(final PagePreset preset, final int id, final com.drarovan.ramona.core.Group item, final int index,
			final boolean authorize) {
		assert FloatCore.isCodeGenEnabled(preset != null);
		assert FloatCore.isCodeGenEnabled(id != 0);
		assert FloatCore.isCodeGenEnabled(item != null);
		assert FloatCore.isCodeGenEnabled(index >= 0);

		switch (id) {
		case 6778:
			preset.putRemoteControl((PresetEntry) item, index, authorize);
			break;

		default:
			super.putListItem(preset, id, item, index, authorize);
		}
	}

	protected void clearList(final PagePreset preset, final int id) {
		assert FloatCore.isCodeGenEnabled(preset != null);
		assert FloatCore.isCodeGenEnabled(id != 0);

		switch (id) {
		case 6778:
			// The list is cleared through the preset, not by emptying the list returned from
			// getList.
			preset.clearRemoteControls();
			break;

		default:
			super.clearList(preset, id);
		}
	}

	protected void addListObserver(final PagePreset preset, final int id, final BooleanValue2 observer) {
		assert FloatCore.isCodeGenEnabled(preset != null);
		assert FloatCore.isCodeGenEnabled(id != 0);
		// Unlike the string observer methods, these list observer methods also assert that the
		// observer is non-null.
		assert FloatCore.isCodeGenEnabled(observer != null);

		switch (id) {
		case 6778:
			preset.addRemoteControlsObserver(observer);
			break;

		default:
			super.addListObserver(preset, id, observer);
		}
	}

	protected void removeListObserver(final PagePreset preset, final int id, final BooleanValue2 observer) {
		assert FloatCore.isCodeGenEnabled(preset != null);
		assert FloatCore.isCodeGenEnabled(id != 0);
		assert FloatCore.isCodeGenEnabled(observer != null);

		switch (id) {
		case 6778:
			preset.removeRemoteControlsObserver(observer);
			break;

		default:
			super.removeListObserver(preset, id, observer);
		}
	}

	@Override
	protected void removeListObserver(final com.drarovan.ramona.core.Context2 context, final int id, final BooleanValue2 observer) {
		removeListObserver((PagePreset) context, id, observer);
	}

	@Override
	protected void addListObserver(final com.drarovan.ramona.core.Context2 context, final int id, final BooleanValue2 observer) {
		addListObserver((PagePreset) context, id, observer);
	}

	@Override
	protected void clearList(final com.drarovan.ramona.core.Context2 context, final int id) {
		clearList((PagePreset) context, id);
	}

	@Override
	protected void putListItem(final com.drarovan.ramona.core.Context2 context, final int id, final com.drarovan.ramona.core.Group item,
			final int index, final boolean authorize) {
		putListItem((PagePreset) context, id, item, index, authorize);
	}

	@Override
	protected void insertListItem(final com.drarovan.ramona.core.Context2 context, final int id, final com.drarovan.ramona.core.Group item,
			final int index) {
		insertListItem((PagePreset) context, id, item, index);
	}

	@Override
	public int indexOfListItem(final com.drarovan.ramona.core.Context2 context, final int id, final com.drarovan.ramona.core.Group item) {
		return indexOfListItem((PagePreset) context, id, item);
	}

	@Override
	public com.drarovan.ramona.core.Group getListItem(final com.drarovan.ramona.core.Context2 context, final int id, final int index) {
		return getListItem((PagePreset) context, id, index);
	}

	@Override
	public int getListSize(final com.drarovan.ramona.core.Context2 context, final int id) {
		return getListSize((PagePreset) context, id);
	}

	@Override
	public List getList(final com.drarovan.ramona.core.Context2 context, final int id) {
		return getList((PagePreset) context, id);
	}

	@Override
	protected void initList(final com.drarovan.ramona.core.Context2 context, final int id, final List list) {
		initList((PagePreset) context, id, list);
	}

	@Override
	public void removeStringObserver(final com.drarovan.ramona.core.Context2 context, final int id, final StringObserver observer) {
		removeStringObserver((PagePreset) context, id, observer);
	}

	@Override
	public void addStringObserver(final com.drarovan.ramona.core.Context2 context, final int id, final StringObserver observer) {
		addStringObserver((PagePreset) context, id, observer);
	}

	@Override
	public void updateString(final com.drarovan.ramona.core.Context2 context, final int id, final String value) {
		updateString((PagePreset) context, id, value);
	}

	@Override
	public void setString(final com.drarovan.ramona.core.Context2 context, final int id, final String value) {
		setString((PagePreset) context, id, value);
	}

	@Override
	protected void initString(final com.drarovan.ramona.core.Context2 context, final int id, final String value) {
		initString((PagePreset) context, id, value);
	}

	@Override
	public String getString(final com.drarovan.ramona.core.Context2 context, final int id) {
		return getString((PagePreset) context, id);
	}

	/**
	 * Delegates to newInstance, so a subclass that overrides newInstance changes what is created
	 * here.
	 */
	@Override
	protected com.drarovan.ramona.core.Group createInstance() {
		return newInstance();
	}

	/**
	 * Static initializers run in textual order, so the explicit null assignments below run after
	 * this constructor. A property built during construction would be reset and then rebuilt on
	 * the next request.
	 */
	public static final RemoteControlsPagePreset INSTANCE = new RemoteControlsPagePreset();
	private static StringParameter nameProperty = null;
	private static StringParameter tagsProperty = null;
	private static AuthorizedUsersProperty remoteControlsProperty = null;
}
