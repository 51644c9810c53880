/*
 * A panel, hidden by default, that shows level, style, mute and solo controls for the focused
 * device chain. initialize builds the widget tree. updateFocusedObject binds each control to the
 * focused item's channel session, or unbinds and hides them all when nothing is focused. Solo
 * clicks go to a SoloActionHandler, which reads the panel's current item.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.app.StudioApplication;

public class MuteSoloPanel extends FocusedObjectPanel {
	/**
	 * The content must be built before completeInit, and the panel stays invisible until an item
	 * is focused.
	 */
	public static MuteSoloPanel create() {
		MuteSoloPanel header = new MuteSoloPanel();

		header.initialize();
		header.completeInit();
		assert Assertions3.check(header.isInitialized());
		return header;
	}

	protected  MuteSoloPanel() {
	}

	/**
	 * Base setup and defaults come before setContent, and the panel is then hidden until
	 * updateFocusedObject finds an item.
	 */
	protected final void initialize() {
		super.initBase();
		initDefaults();
		setContent((Widget) buildControls());
		setVisible(false);
	}

	/**
	 * Builds one compact row, 33 units high: the style config, which grows to take the spare
	 * width; a bordered box with the level toggle next to the vertical stack; then solo and mute
	 * buttons, each 21 units wide. The row is wrapped in a decorated root panel whose highlight is
	 * bound later.
	 */
	private Component buildControls() {
		verticalLayout = StackPanel.create(Orientation.VERTICAL);
		verticalLayout.setHeightHint(FillSize.get());

		styleConfig = PanelBuilder.create(StudioApplication.getInstance().getTheme().getFragments().get("small"), true);
		levelToggle = LevelToggle.create(false, true);
		levelToggle.setSize(7);

		FlowPanel content = FlowPanel.create();
		content.setGap(2);
		content.add(levelToggle);
		content.add(verticalLayout);
		final PaddedBox colorBody = PaddedBox.wrap(content, 2);
		colorBody.setBorderColor(getAppearance().getColors().getBorderColor());
		colorBody.setBackgroundColor((Color2) getPalette().getBackgroundColor());

		muteButton = IconToggle.create("mute.svg");
		muteButton.getButton().setTooltip("Mute the channel output");
		soloButton = ToggleButton.create();
		soloButton.setLabel((LocalizedText) getLocalization().getStrings().get("Solo"));
		soloButton.setIcon("solo.svg");
		soloButton.setMouseHandler(new SoloActionHandler(this));

		FlowPanel c2 = FlowPanel.createCompact();
		c2.setGap(3);
		c2.setAlignment(0.5f);
		c2.add(styleConfig);
		c2.add(colorBody);
		styleConfig.setWidthHint(GrowSize.get());
		c2.add(soloButton);
		c2.add(muteButton);

		c2.setHeightHint(new FixedSize(33L));

		final FixedSize buttonWidth = new FixedSize(21L);
		muteButton.getButton().setWidthHint(buttonWidth);
		muteButton.setIconScale(0.5f);
		soloButton.setWidthHint(buttonWidth);
		soloButton.setIconScale(0.5f);
		rootPanel = DecoratedPanel.wrap(c2, DefaultDecoration.get());
		return rootPanel;
	}

	@Override
	protected void updateFocusedObject(NestedDeviceChain focusedObject) {
		super.updateFocusedObject(focusedObject);
		// currentItem is read after the superclass update has handled the new focused object.
		if (currentItem != null) {
			setVisible(true);
			final ChannelSession session = currentItem.getSession();
			verticalLayout.bind(session.getLevel());
			styleConfig.bind(session.getStyle());
			muteButton.bind(session.getMute());
			levelToggle.setObject(currentItem);
			// Solo and highlight are attached with addBinding so that the branch below can remove
			// them by property.
			addBinding(soloButton.getSelectedProperty(), currentItem.getSession().getSolo(), true);
			Listenable item = SelectionUtil.toListenable(currentItem);
			addBinding(rootPanel.getHighlightProperty(), new ObjectBinding(item), true);
		} else {
			verticalLayout.bind((ValueModel) null);
			styleConfig.bind((ValueModel) null);
			muteButton.bind((ValueModel) null);
			levelToggle.setSource((ObjectSource) null);
			removeBinding(soloButton.getSelectedProperty());
			removeBinding(rootPanel.getHighlightProperty());
			setVisible(false);
			// Solo is also switched off so that it does not stay lit with no item shown.
			soloButton.setActive(false);
		}
	}

	@Override
	protected void onActivationChanged(boolean isActive) {
		super.onActivationChanged(isActive);
		// The panel is dimmed whenever it is not activated.
		setDimmed(!isActivated());
	}

	private StackPanel verticalLayout;
	private PanelBuilder styleConfig;
	private LevelToggle levelToggle;
	protected IconToggle muteButton;
	protected ToggleButton soloButton;
	private DecoratedPanel rootPanel;

	@Override
	public StyleClass getStyleClass() {
		return PanelStyleClass.get();
	}
}
