/*
 * A singleton properties type under the key "arranger_clip_properties" and serial 814 whose groups
 * are ArrangerClipProperties objects. The protected constructor lets subclasses register under
 * their own key and serial. The type sets the "not_engine" attribute to true on top of the base
 * attributes, is not editable and reports the "properties" category.
 */
package unnamed;

import java.util.List;

public class ArrangerClipPropertiesType extends PropertiesType
{

	public static final ArrangerClipPropertiesType INSTANCE = new ArrangerClipPropertiesType();

	private ArrangerClipPropertiesType()
	{
		super("arranger_clip_properties", 814);
	}

	protected ArrangerClipPropertiesType(final String key, final int serialNum)
	{
		super(key, serialNum);
	}

	@Override
	public void initDefaults()
	{
		this.addDefault(PropertiesType.DEFAULT);
	}

	@Override
    @SuppressWarnings("rawtypes")
	protected void addAttributes(final List out)
	{
		super.addAttributes(out);
		this.addAttribute("not_engine",
				Boolean.TRUE);
	}

	@Override
	public void finishSetup()
	{
		super.finishSetup();
	}

	@Override
	public Class getModelClass()
	{
		return ArrangerClipProperties.class;
	}

	protected ArrangerClipProperties createProperties()
	{
		return new ArrangerClipProperties();
	}

	@Override
	public boolean isEditable()
	{
		return false;
	}

	@Override
	public String getCategory()
	{
		return "properties";
	}

	@Override
	protected com.drarovan.ramona.core.Group createGroup()
	{
		// Delegates to createProperties, so a subclass that overrides createProperties changes the
		// group this type produces.
		return this.createProperties();
	}
}
