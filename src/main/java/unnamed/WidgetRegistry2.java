/*
 * Keeps one registry that maps a type id to a WidgetFactory and builds widgets through it. The
 * private constructor fills a HashMap keyed by each factory's getTypeId. The static lookups use
 * the type code of the value's context as the key. createWidget wraps building and slot binding
 * between WidgetFactory.beginCreate and endCreate for the value's key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class WidgetRegistry2
{
	/**
	 * HashMap.put overwrites existing entries, so a later factory with the same type id replaces
	 * an earlier one.
	 */
	private void registerBuiltins()
	{
		register(new ButtonFactory());
		register(new TextFieldFactory());
		register(new LabelFactory());
		register(new KnobFactory());
		register(new MeterFactory());
		register(new ScrollBarFactory());
		register(new NumberFieldRenderer());
		register(new FaderFactory());
		register(new PopupRenderer());
		register(new SliderFactory());
		register(new ToggleFactory());
		register(new ComboBoxFactory());
		register(new TabFactory());
		register(new TreeFactory());
		register(new ListFactory());
		register(new SplitterFactory());
		register(new BadgeFactory());
		register(new AxesDisplayFactory());
		register(new EnvelopeFactory());
		register(new TimelineFactory());
		register(new WaveformFactory());
		register(new SpectrumFactory());
		register(new PianoKeysFactory());
		register(new DrumPadFactory());
		register(new GridFactory());
		register(new ProgressBarFactory());
		register(new IconFactory());
		register(new ImageFactory());
		register(new ColorPickerFactory());
		register(new MenuFactory());
		register(new ScopeFactory());
		register(new ClipCellFactory());
		register(new RowFactory());
		register(new ComponentDisplayFactory());
		register(new PanelFactory());
		register(new CardFactory());
		register(new ChipFactory());
		register(new TagFactory());
		register(new CurveDisplayFactory());
		register(new GroupFactory());
		register(new PopupPanelFactory());
		register(new ToolbarFactory());
		register(new StepperFactory());
		register(new SwitchFactory());
		register(new ToolTipFactory());
		register(new HeaderFactory());
		register(new FooterFactory());
		register(new LegendFactory());
		register(new MarkerFactory());
		register(new BannerFactory());
		register(new SamplerDisplayFactory());
		register(new PortFactory());
		register(new ChainSelectorSpec());
		register(new ClickableSpec());
		register(new SpinnerFactory());
	}

	private WidgetRegistry2()
	{
		// Instance field initializers run before this body, so factories already holds an empty
		// map.
		registerBuiltins();
	}

	private void register(final WidgetFactory factory)
	{
		this.factories.put(Integer.valueOf(factory.getTypeId()), factory);
	}

	public static Component createWidget(final Value value, final WidgetListener listener)
	{
		WidgetFactory.beginCreate(value.getKey());
		// If no factory matches, IllegalStateException is thrown before binding and before
		// endCreate runs.
		final Component component = findFactory(value).orElseThrow(IllegalStateException::new).createWidget(value, listener);
		// Slots are bound after the factory has built the component and before endCreate.
		bindWidget(component, value);
		WidgetFactory.endCreate(value.getKey());
		return component;
	}

	private static void bindWidget(final Component component, final Value value)
	{
		WidgetFactory.bindSlot(component.getHeadSlot(), value, value.getHeadValue());
		WidgetFactory.bindSlot(component.getBodySlot(), value, value.getBodyValue());
		// Head and body slots are always bound, but the tail slot only when it is still empty, so
		// content the factory put there is kept.
		if (component.getSlotContent(component.getTailSlot()) == null)
		{
			WidgetFactory.bindSlot(component.getTailSlot(), value, value.getTailValue());
		}
	}

	public static String getWidgetName(final Value value)
	{
		// Uses the same lookup as createWidget and throws IllegalStateException when no factory
		// matches.
		return findFactory(value).orElseThrow(IllegalStateException::new).getLabel();
	}

	public static LabelValue getWidgetData(final Value value)
	{
		return findFactory(value).orElseThrow(IllegalStateException::new).getData(value);
	}

	private static Optional<WidgetFactory> findFactory(final Value value)
	{
		// The context's type code must equal some factory's getTypeId for a match.
		final int i = value.getContext().getTypeCode();
		return Optional.<WidgetFactory>ofNullable(INSTANCE.factories.get(Integer.valueOf(i)));
	}

	public static ComponentModel createFactory(final WidgetListener listener)
	{
		// Returns a new adapter on each call, tied to the given listener.
		return new BoundWidgetFactory(listener);
	}

	/**
	 * Created eagerly during class initialization, so the built-in factories are registered before
	 * any static lookup.
	 */
	private static WidgetRegistry2 INSTANCE = new WidgetRegistry2();
	private Map<Integer, WidgetFactory> factories = new HashMap();
}
