/*
 * A singleton device type registered under the key "abs_atom" and serial 319 whose group is an
 * AbsFunction. getGroup returns the result of the static AbsFunction.create, while createGroup
 * builds one with the plain constructor. It adds DeviceType2.DEFAULT as its only default, adds no
 * attributes of its own, is not editable and reports the "math" category.
 */
package unnamed;

import java.util.List;

public class AbsAtomType extends DeviceType2
{

	/**
	 * The only instance, because the constructor is private.
	 */
	public static final AbsAtomType INSTANCE = new AbsAtomType();

	private AbsAtomType()
	{
		super("abs_atom", 319);
	}

	@Override
	public void initDefaults()
	{
		this.addDefault(DeviceType2.DEFAULT);
	}

	@Override
    @SuppressWarnings("rawtypes")
	protected void addAttributes(final List out)
	{
		super.addAttributes(out);
	}

	@Override
	public void finishSetup()
	{
		super.finishSetup();
	}

	@Override
	public Class getModelClass()
	{
		return AbsFunction.class;
	}

	protected AbsFunction createModel()
	{
		return new AbsFunction();
	}

	@Override
	public boolean isSupported()
	{
		return true;
	}

	public AbsFunction getModel()
	{
		return AbsFunction.create();
	}

	@Override
	public boolean isEditable()
	{
		return false;
	}

	@Override
	public String getCategory()
	{
		return "math";
	}

	@Override
	public com.drarovan.ramona.core.Group getGroup()
	{
		return this.getModel();
	}

	@Override
	protected com.drarovan.ramona.core.Group createGroup()
	{
		return this.createModel();
	}
}
