package com.drarovan.ramona.core;

/**
 * An object of the model seen as a context: it answers for the facets (interfaces) it carries,
 * and names its kind and the device it sits on. Sub-interfaces narrow the return types.
 */
public interface Context2 extends ModelObject, DataContext
{
	/**
	 * The facet of the given type that this context carries, or null when it has none.
	 */
	default Object getFacet(final Class type)
	{
		return type.isInstance(this) ? this : null;
	}

	default boolean hasFacet(final Class type)
	{
		return getFacet(type) != null;
	}

	/**
	 * Finds an object of the given type for this context; contexts that sit inside a larger
	 * object override this to look through their owners too.
	 */
	default Object find(final Class type)
	{
		return getFacet(type);
	}

	/**
	 * The listenable facet of this context (what tells of its changes), or null when it has none.
	 */
	default unnamed.Listenable getListenable()
	{
		return (unnamed.Listenable) find(unnamed.Listenable.class);
	}

	/**
	 * The device this context belongs to, or null when it is not part of a device.
	 */
	default Object getDevice2()
	{
		return null;
	}

	/**
	 * The device node of this context; by default the device it belongs to.
	 */
	default Object getDeviceNode()
	{
		return getDevice2();
	}

	/**
	 * This object at the context level of its type: the context is the object itself.
	 */
	default Context2 asContext2()
	{
		return this;
	}

	default Context2 asContext()
	{
		return this;
	}

	default Context2 asCore()
	{
		return this;
	}

	default Context2 getCoreObject()
	{
		return this;
	}

	default Context2 getContext2()
	{
		return this;
	}

	/**
	 * What copies content into this context: the clip launcher of the document the context
	 * belongs to, or null outside a document.
	 */
	default unnamed.LauncherModel getCopier()
	{
		final Object document = find(com.drarovan.flt.document.core.iface.ProjectDocument.class);
		return document instanceof com.drarovan.flt.document.core.iface.ProjectDocument
				? ((com.drarovan.flt.document.core.iface.ProjectDocument) document).getLauncherModel() : null;
	}
}
