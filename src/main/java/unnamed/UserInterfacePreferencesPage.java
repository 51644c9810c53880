/*
 * Builds the user interface preferences page as one column of sections: display profile, contrast,
 * view, mouse and transport. create constructs the page, builds its layout, attaches it and
 * asserts it is ready. Each section reads its values from the application preferences through
 * StudioApplication.getInstance and wraps its controls with horizontalRow. In the contrast
 * section, each color value is bound both ways to a slider through bindSlider and is also shown by
 * a second SliderWidget on the same value.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.prefs.AppPreferences;
import com.drarovan.ramona.core.DoubleValue;

public class UserInterfacePreferencesPage extends AbstractUserInterfacePreferences {
    /**
     * One label provider instance is shared by every page.
     */
    private static final LabelProvider PLAYHEAD_FOLLOW_MODE_LABEL_PROVIDER = new PlayheadFollowModeLabelProvider();
    static final boolean assertionsDisabled;

    public static UserInterfacePreferencesPage create() {
        UserInterfacePreferencesPage page = new UserInterfacePreferencesPage();
        // The layout, including the setup step, is built before attaching; readiness is asserted
        // only after both.
        page.buildPageLayout();
        page.onAttach();
        if (!assertionsDisabled && !Assertions3.check(page.isReady())) {
            throw new AssertionError();
        }
        return page;
    }

    static {
        assertionsDisabled = !UserInterfacePreferencesPage.class.desiredAssertionStatus();
    }

    protected UserInterfacePreferencesPage() {
    }

    protected final void buildPageLayout() {
        // The superclass layout comes first, then the setup step, before any section is made.
        super.buildLayout();
        setup();
        Component colorSettings = createContrastRow();
        Component viewSettings = createViewRow();
        Component transportSettings = createTransportRow();
        Component mouseSettings = createMouseRow();
        // The sections are built in the order contrast, view, transport, mouse, but placed as
        // display profile, contrast, view, mouse, transport.
        Component middleColumn = columnWithDividers(horizontalRow("Display Profile", DisplayProfileSelector.create()), colorSettings, viewSettings, mouseSettings, transportSettings);
        createTitle(TitleFactory.create());
        addWidget(middleColumn);
    }

    private Component createDisplayProfileRow(DoubleValue profile) {
        SliderBuilder slider = SliderBuilder.create();
        slider.setEnabled(true);
        slider.setMinimum(0.0d);
        slider.setMaximum(100.0d);
        slider.setSnap(false);
        // The reset action moves the builder's slider to 50, the middle of its 0 to 100 range.
        slider.setResetAction(new NamedConsumerWidget(StringUtil.getString("mouse.set_to_default.desc"), event -> {
            slider.setValue(50.0d);
        }));
        // The input and output sources are both bound to the same value, so each follows it and,
        // when the value is settable, writes back to it.
        bindSlider(slider.createInputSource(), profile);
        bindSlider(slider.createOutputSource(), profile);
        PaddedBox uiBefore = PaddedBox.forNodeUniform(slider, 2);
        uiBefore.setBorderColor(getStyleContext().getTheme().getBorderColor());
        uiBefore.paintBackground((Color2) getPalette().getBackgroundColor());
        uiBefore.setPaintStyle(ContentStyles.defaultStyle());
        uiBefore.setClipping(EventHandlers.DEFAULT);
        // The value must be a SettableDoubleValue, or this cast throws ClassCastException.
        SliderWidget sliderAfter = SliderWidget.create((SettableDoubleValue) profile);
        sliderAfter.setShowLabel(false);
        return RowLayout.create(3, uiBefore, sliderAfter);
    }

    private Component createContrastRow() {
        ColorSettings colorSettings = StudioApplication.getInstance().getPreferences().getColorSettings();
        // Midtones and black level each get their own profile row from the same helper.
        Component midRow = buildLabeledRow(StringUtil.getString("preferences.color.midtones"), createDisplayProfileRow(colorSettings.getMidtones()));
        Component blackRow = buildLabeledRow(StringUtil.getString("preferences.color.blacklevel"), createDisplayProfileRow(colorSettings.getBlackLevel()));
        return horizontalRow("Contrast", RowLayout.createGrid(3, midRow, blackRow));
    }

    private Component createViewRow() {
        AppPreferences preferences = StudioApplication.getInstance().getPreferences().getAppPreferences();
        ChoiceWidget meterModeWidget = ChoiceWidget.create(preferences.getMeterMode());
        meterModeWidget.setChangeHandler(EventHandlers.DEFAULT);
        ChoiceWidget playheadFollowWidget = ChoiceWidget.create(preferences.getPlayheadFollowMode());
        playheadFollowWidget.setLabelProvider(PLAYHEAD_FOLLOW_MODE_LABEL_PROVIDER);
        playheadFollowWidget.setChangeHandler(EventHandlers.DEFAULT);
        RowLayout gridLayout = RowLayout.createGrid(3, buildLabeledRow(StringUtil.getString("preferences.meter_mode"), meterModeWidget), buildLabeledRow(StringUtil.getString("preferences.playhead_follow_mode"), playheadFollowWidget));
        return horizontalRow("View", gridLayout);
    }

    private Component createTransportRow() {
        AppPreferences preferences = StudioApplication.getInstance().getPreferences().getAppPreferences();
        return horizontalRow("Transport", ButtonWidget.createNamed("Show loop region", preferences.getShowLoopRegion()));
    }

    private Component createMouseRow() {
        AppPreferences preferences = StudioApplication.getInstance().getPreferences().getAppPreferences();
        ButtonWidget absoluteModeWidget = ButtonWidget.createNamed(StringUtil.getString("preferences.absolute_mouse_mode"), preferences.isAbsoluteMouseMode());
        absoluteModeWidget.setTooltip(StringUtil.getString("preferences.absolute_mouse_mode.tooltip"));
        ButtonWidget reverseZoomWidget = ButtonWidget.createNamed(StringUtil.getString("preferences.reverse_zoom_direction"), preferences.isReverseZoomDirection());
        reverseZoomWidget.setTooltip(StringUtil.getString("preferences.reverse_zoom_direction.tooltip"));
        RowLayout layout = RowLayout.createGrid(3, absoluteModeWidget, reverseZoomWidget);
        // The pen-as-mouse toggle is added only on Windows; on other systems the grid holds two
        // toggles.
        if (PlatformUtils.isWindows()) {
            ButtonWidget usePenWidget = ButtonWidget.createNamed(StringUtil.getString("preferences.use_pen_as_mouse"), preferences.isUsePenAsMouse());
            usePenWidget.setTooltip(StringUtil.getString("preferences.use_pen_as_mouse.tooltip"));
            layout.addComponent(usePenWidget, 1);
        }
        return horizontalRow("Mouse", layout);
    }
}
