/*
 * Singleton description of an LED panel item. It adds a color parameter to the contributions from
 * PanelItemBase.ITEMS, marks both itself and that parameter "not_engine", and reports that it does
 * not use the engine. Its get, set, update, bind and listener methods switch on a field id: 10432
 * is the color, 10546 is the help location, and any other id goes to the superclass. The Target
 * and Context2 overloads cast to ParameterListener3 and forward, so they throw ClassCastException
 * for other models.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Value;

import java.util.List;

public class LedPanelItem extends PanelItemBase
{
	
	public static final LedPanelItem INSTANCE;
	
	private LedPanelItem()
	{
		super("led_panel_item", 1723);
	}
	
	@Override
	public void initialize()
	{
		populate(PanelItemBase.ITEMS);
	}
	
	@Override
	protected void populate(List contributions)
	{
		super.populate(contributions);
		addParameter(this.getColorParameter(), contributions);
		// Set after the parameters are added; the color parameter carries the same flag from
		// getColorParameter.
		this.setProperty("not_engine", Boolean.TRUE);
	}
	
	@Override
	public void reset()
	{
		super.reset();
	}
	
	@Override
	public Class getModelClass()
	{
		return ParameterListener3.class;
	}
	
	protected ParameterListener3 createModel()
	{
		return new ParameterListener3();
	}
	
	@Override
	public boolean isVisible()
	{
		return true;
	}
	
	/**
	 * Calls ParameterListener3.create() on each call; getGroup returns whatever it produces.
	 */
	public ParameterListener3 getModel()
	{
		return ParameterListener3.create();
	}
	
	@Override
	public boolean usesEngine()
	{
		return false;
	}
	
	@Override
	public String getPath()
	{
		return "device/panel/displays";
	}
	private static ColorParameter colorParameter;
	
	/**
	 * Created once and shared through a static field. Because it passes INSTANCE, the first call
	 * must come after the static initializer has run. Its default is the value DisplayColorType
	 * gives for 2.
	 */
	public ColorParameter getColorParameter()
	{
		if (colorParameter == null)
		{
			colorParameter = new ColorParameter("color", 10432, INSTANCE, DisplayColorType.INSTANCE, DisplayColorType.INSTANCE.getValue(
					2), 394);
			colorParameter.setProperty("not_engine", Boolean.TRUE);
		}
		assert FloatCore.isCodeGenEnabled(colorParameter != null);
		return colorParameter;
	}
	
	protected void setValue(ParameterListener3 model, int id, Value value)
	{
		assert FloatCore.isCodeGenEnabled(model != null);
		assert FloatCore.isCodeGenEnabled(id != 0);
		switch (id)
		{
			case 10432:
				// setValue assigns the field directly, whereas updateValue goes through
				// model.setColor; only the update path uses the model's setter.
				model.color = (ColorValue) value;
				break;
			default:
				super.setValue(model, id, value);
		}
	}
	
	public Value getValue(ParameterListener3 model, int id)
	{
		assert FloatCore.isCodeGenEnabled(model != null);
		assert FloatCore.isCodeGenEnabled(id != 0);
		switch (id)
		{
			case 10432:
				return model.getColor();
			// Help location can be read and updated, but setValue and bindValue have no case for
			// it, so for 10546 those methods fall through to the superclass.
			case 10546:
				return model.getHelpLocation();
			default:
				return super.getValue(model, id);
		}
	}
	
	public void updateValue(ParameterListener3 model, int id, Value value)
	{
		assert FloatCore.isCodeGenEnabled(model != null);
		assert FloatCore.isCodeGenEnabled(id != 0);
		switch (id)
		{
			case 10432:
				model.setColor((ColorValue) value);
				break;
			case 10546:
				model.setHelpLocation((HelpLocation) value);
				break;
			default:
				super.updateValue(model, id, value);
		}
	}
	
	public void bindValue(ParameterListener3 model, int id, Value value)
	{
		assert FloatCore.isCodeGenEnabled(model != null);
		assert FloatCore.isCodeGenEnabled(id != 0);
		switch (id)
		{
			case 10432:
				model.bindColor((ColorValue) value);
				break;
			default:
				super.bindValue(model, id, value);
		}
	}
	
	public void addListener(ParameterListener3 model, int id, EventListener listener)
	{
		assert FloatCore.isCodeGenEnabled(model != null);
		assert FloatCore.isCodeGenEnabled(id != 0);
		// Color listeners are added to the model itself, so the id only decides whether the model
		// or the superclass handles the call.
		switch (id)
		{
			case 10432:
				model.addListener(listener);
				break;
			default:
				super.addListener(model, id, listener);
		}
	}
	
	public void removeListener(ParameterListener3 model, int id, EventListener listener)
	{
		assert FloatCore.isCodeGenEnabled(model != null);
		assert FloatCore.isCodeGenEnabled(id != 0);
		switch (id)
		{
			case 10432:
				model.removeListener(listener);
				break;
			default:
				super.removeListener(model, id, listener);
		}
	}

	@Override
	public void removeListener(Target model, int id, EventListener listener)
	{
		// Throws ClassCastException if model is not a ParameterListener3.
		removeListener((ParameterListener3) model, id, listener);
	}

	@Override
	public void addListener(Target model, int id, EventListener listener)
	{
		addListener((ParameterListener3) model, id, listener);
	}

	@Override
	public void bindValue(Target model, int id, Value value)
	{
		bindValue((ParameterListener3) model, id, value);
	}

	@Override
	public void updateValue(Target model, int id, Value value)
	{
		updateValue((ParameterListener3) model, id, value);
	}

	@Override
	public Value getValue(Target model, int id)
	{
		return getValue((ParameterListener3) model, id);
	}

	@Override
	protected void setValue(Target model, int id, Value value)
	{
		setValue((ParameterListener3) model, id, value);
	}

	@Override
	public Group getGroup()
	{
		return getModel();
	}

	@Override
	public void removeListener(Context2 context, int id, EventListener listener)
	{
		removeListener((ParameterListener3) context, id, listener);
	}

	@Override
	public void addListener(Context2 context, int id, EventListener listener)
	{
		addListener((ParameterListener3) context, id, listener);
	}

	@Override
	public void bindValue(Context2 context, int id, Value value)
	{
		bindValue((ParameterListener3) context, id, value);
	}

	@Override
	public void updateValue(Context2 context, int id, Value value)
	{
		updateValue((ParameterListener3) context, id, value);
	}

	@Override
	protected void setValue(Context2 context, int id, Value value)
	{
		setValue((ParameterListener3) context, id, value);
	}

	@Override
	public Value getValue(Context2 context, int id)
	{
		return getValue((ParameterListener3) context, id);
	}

	@Override
	protected Group createGroup()
	{
		return createModel();
	}
	
	static
	{
		// INSTANCE is null until this block runs at class load.
		INSTANCE = new LedPanelItem();
	}
}
