package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Type descriptor of context objects: adds the field list and the category a type is filed
 * under.
 */
public abstract class ContextAlt extends Track4
{
	/**
	 * The fields every context type starts from.
	 */
	public static final List CONTEXT_FIELDS = new ArrayList();

	protected ContextAlt(final String name, final int id)
	{
		super(name, id);
	}

	/**
	 * Set-up hook: subclasses name their field list here.
	 */
	public void initFields()
	{
	}

	/**
	 * Collects the fields into the list given, as {@link #addParameters} does.
	 */
	protected void addFields(final List fields)
	{
		addParameters(fields);
	}

	public void postInit()
	{
		onInit();
	}

	/**
	 * The class of this type's instances; by default the data class.
	 */
	public Class getInstanceClass()
	{
		return getDataClass();
	}

	/**
	 * The category a type is filed under; by default its type name.
	 */
	public String getCategory()
	{
		return getTypeName();
	}
}
