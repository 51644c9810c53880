/*
 * Singleton widget description for a bounce-point model. It registers one bounce-options parameter
 * on top of those from CellWidget, creates BouncePointModel instances, and routes reads and writes
 * of model fields by numeric id. Every typed overload casts its argument to BouncePointModel and
 * forwards to the two id switches, which fall back to the superclass for ids they do not handle.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class BouncePointChooserWidget extends CellWidget
{
	
	public static final BouncePointChooserWidget INSTANCE63;
	
	private BouncePointChooserWidget()
	{
		super("bounce_point_chooser_widget", 2557);
	}
	
	@Override
	public void initialize()
	{
		populate(CellWidget.INSTANCE);
	}
	
	@Override
	protected void populate(List contributions)
	{
		super.populate(contributions);
		addParameter(this.getBounceOptions(), contributions);
	}
	
	@Override
	public void reset()
	{
		super.reset();
	}
	
	@Override
	public Class getModelClass()
	{
		return BouncePointModel.class;
	}
	
	protected BouncePointModel createModel()
	{
		return new BouncePointModel();
	}
	
	@Override
	public String getPath()
	{
		return "core/bounce";
	}
	private static Parameter3 bounceOptionsParameter;
	
	/**
	 * Created once and shared through a static field. Because it refers to INSTANCE63, the first
	 * call must come after the static initializer has assigned that field, or the parameter would
	 * hold null.
	 */
	public Parameter3 getBounceOptions()
	{
		if (bounceOptionsParameter == null)
		{
			bounceOptionsParameter = new BasicParameter("bounce_options", 8746, INSTANCE63, "float_core.bounce_options", "bounce_options", false, 257);
		}
		assert Assertions2.check(bounceOptionsParameter != null);
		return bounceOptionsParameter;
	}
	
	protected void setValue(BouncePointModel model, int id, Group value)
	{
		assert Assertions2.check(model != null);
		assert Assertions2.check(id != 0);
		// Only id 8746, the bounce options, is writable here; other ids are left to the
		// superclass.
		switch (id)
		{
			case 8746:
				model.bounceOptions = (BounceOptions) value;
				break;
			default:
				super.setValue(model, id, value);
		}
	}
	
	public Group getValue(BouncePointModel model, int id)
	{
		assert Assertions2.check(model != null);
		assert Assertions2.check(id != 0);
		// Ids 7598, 7605 and 7661 can be read here but not written, since setValue has no case for
		// them.
		switch (id)
		{
			case 7598:
				return model.getBounceSource();
			case 7605:
				return model.getBounceTarget();
			case 7661:
				return model.getBounceMode();
			case 8746:
				return (Group) model.getBounceOptions();
			default:
				return super.getValue(model, id);
		}
	}
	
	@Override
	protected AbstractTimelineBase createAbstractTimeline()
	{
		return createModel();
	}

	@Override
	public Group getValue(EditorBounds model, int id)
	{
		// Throws ClassCastException if model is not a BouncePointModel.
		return getValue((BouncePointModel) model, id);
	}

	@Override
	protected void setValue(EditorBounds model, int id, Group value)
	{
		setValue((BouncePointModel) model, id, value);
	}

	@Override
	public Group getValue(Component model, int id)
	{
		return getValue((BouncePointModel) model, id);
	}

	@Override
	protected void setValue(Component model, int id, Group value)
	{
		setValue((BouncePointModel) model, id, value);
	}

	@Override
	protected void setValue(Context2 context, int id, Group value)
	{
		setValue((BouncePointModel) context, id, value);
	}

	@Override
	public Group getObjectValue(Context2 context, int id)
	{
		return getValue((BouncePointModel) context, id);
	}

	@Override
	protected Group createGroup()
	{
		return createModel();
	}
	
	static
	{
		// INSTANCE63 is null until this block runs at class load.
		INSTANCE63 = new BouncePointChooserWidget();
	}
}
