/*
 * Builds the preferences panel for one controller. Its header holds an on/off toggle, an editable
 * label and a remove button. Its body holds the extension choice, tool buttons, MIDI and USB port
 * selectors, and the controller's setting categories. The create factory runs init and then
 * refresh. Each applyDevice call rebuilds the whole content from the current definition, or clears
 * it when there is none. Small adapter classes let list widgets turn each category, setting or
 * port slot into a component by calling back into this panel's build methods, and most controls
 * are bound directly to controller properties.
 */
package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.base.geom.Side;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.prefs.ActionSetting;
import com.drarovan.flt.prefs.BooleanSetting;
import com.drarovan.flt.prefs.DeviceSlotStore;
import com.drarovan.flt.prefs.EnumSetting;
import com.drarovan.flt.prefs.NumberSetting;
import com.drarovan.flt.prefs.PortSlot;
import com.drarovan.flt.prefs.ProfileDevice;
import com.drarovan.flt.prefs.Setting;
import com.drarovan.flt.prefs.SettingsCategory;
import com.drarovan.flt.prefs.StringSetting;
import com.drarovan.flt.prefs.ToggleSetting;
import com.drarovan.ramona.core.IndexValue;
import com.drarovan.ramona.core.ItemList;

import java.io.File;

public class ControllerSettingsPanel extends ControllerPanelBase {
  /**
   * Instances must come from here so that init runs before refresh. The validity assertion is only
   * evaluated when Java assertions are enabled, so a broken panel is still returned otherwise.
   */
  public static ControllerSettingsPanel create(final ProfileDevice profileDevice) {
    final ControllerSettingsPanel panel = new ControllerSettingsPanel();
    panel.init(profileDevice);
    panel.refresh();
    assert (Checks.checkState(panel.isValid()));
    return panel;
  }

  /**
   * Kept protected so callers go through create rather than getting an uninitialised panel.
   */
  protected ControllerSettingsPanel() {}

  /**
   * The base setUp must run before the device is attached. The panel title stays bound to the
   * device name, and the SHOW_FILE action is wired to openSettingsFile so that the menu entry
   * added in onDrop has a handler.
   */
  protected final void init(final ProfileDevice device) {
    super.setUp();
    setProfileDevice(device);
    bind(titleProperty(), device.name());
    registerAction(FileActions.SHOW_FILE, this::openSettingsFile);
  }

  @Override
  protected void applyDevice(final ControllerDefinition newDefinition) {
    // The base call runs first, and the branch then reads the inherited definition field rather
    // than the newDefinition argument. Whatever that field holds after the base call decides
    // between a freshly built row and empty content.
    super.applyDevice(newDefinition);
    if (definition != null) {
      setContent((Paintable) buildDeviceRow(definition));
    } else {
      setContent((Paintable) null);
    }

  }

  /**
   * Assembles the complete row from two parts: a header stack that stays visible, and a body box
   * hidden while the controller is minimized. The device argument only decides which optional
   * pieces appear (help, takeover, beta label, MIDI and USB rows) and supplies the help page. Live
   * values come from the inherited controller.
   */
  private Component buildDeviceRow(final ControllerDefinition device) {
    assert (Checks.checkArgument(device != null));
    // The slot store is looked up once per build and captured by the remove action and the MIDI
    // factories below.
    final DeviceSlotStore deviceSettings = StudioApplication.getInstance().getPreferences().getDeviceSlotStore();

    final Theme theme = theme();
    final ColorSource colorTheme = colors();
    final Label nameLabel = Label.bound(controller.title());

    nameLabel.setTextColor(colors().labelColor());
    nameLabel.setAlignment(Anchor.RIGHT);

    final TextBox textBox = TextBox.create(controller.customLabel(), controller.customLabelHint());
    textBox.textField().setHorizontalAlignment(0);
    textBox.setSelectOnFocus(true);
    textBox.setTooltip(AppContext.localize("preferences.controllers.device_label.tooltip"));
    textBox.textField().setFont(theme().fonts().small());

    final FlowPane nameRow = FlowPane.rowOf(3, EditorStyle.wrapLabel(nameLabel, true, false), textBox);

    nameRow.setCrossAlignment(0.5f);
    nameRow.setStretchLast(true);

    final Button removeButton = Button.iconButton();
    removeButton.setIcon("close.svg");
    removeButton.setTooltip(AppContext.localize("preferences.controllers.remove_device.tooltip"));
    removeButton.setWidth(StandardLengths.REGULAR);
    removeButton.setHeight(StandardLengths.REGULAR);
    removeButton.setStyleName("Hover Icon button");
    // Removing asks the shared slot store to drop this controller, passing true as the second
    // argument.
    removeButton.setAction(() -> deviceSettings.remove(controller, true));

    final FlowPane buttonRow = FlowPane.withSpacing(3);
    buttonRow.setVerticalAlignment(1f);

    final Length buttonWidth = StandardLengths.REGULAR;
    final Length buttonHeight = StandardLengths.REGULAR;

    final ToggleButton oscButton = ToggleButton.create();
    oscButton.setWidth(buttonWidth);
    oscButton.setHeight(buttonHeight);
    oscButton.setVerticalAlignment(0.5f);
    oscButton.setIcon("browser/browser_tab_configuration.svg");
    oscButton.setTooltip(AppContext.localize("preferences.controllers.settings.tooltip"));
    oscButton.setStyle((ButtonLook) theme.toggleStyles().get("Borderless"));
    oscButton.setBackgroundColor((Color2) colorTheme.toggleColor());
    // Enabled state comes from a textual expression rather than a property. Selection shares
    // controller.settingsExpanded() with the collapsible pane bound further down, so this toggle
    // opens and closes the category list.
    bind(oscButton.enabledProperty(), "control_surface_settings.preference_categories.count > 0");
    bind(oscButton.selectedProperty(), controller.settingsExpanded());

    buttonRow.add(oscButton);

    final ToggleButton oscTraceButton = ToggleButton.create();
    oscTraceButton.setWidth(buttonWidth);
    oscTraceButton.setHeight(buttonHeight);
    oscTraceButton.setVerticalAlignment(0.5f);
    oscTraceButton.setIcon("controller_notification.svg");
    oscTraceButton.setTooltip(AppContext.localize("preferences.controllers.notifications.tooltip"));
    oscTraceButton.setStyle((ButtonLook) theme.toggleStyles().get("Borderless"));
    oscTraceButton.setBackgroundColor((Color2) colorTheme.toggleColor());
    bind(oscTraceButton.selectedProperty(), controller.notificationsEnabled());
    buttonRow.add(oscTraceButton);

    // The help button exists only for devices with help. The help page is resolved at click time
    // using the application's current help context.
    if (device.hasHelp()) {
      final Button docuButton = Button.iconButton();
      docuButton.setIcon("help.svg");
      docuButton.setStyle((IconButtonStyle) theme.buttonStyles().get("Icon button"));
      docuButton.setWidth(buttonWidth);
      docuButton.setHeight(buttonHeight);
      docuButton.setTooltip(AppContext.localize("preferences.controllers.help_available.tooltip"));
      docuButton.setAction(() -> AppContext.helpBrowser().open(docuButton, device
          .helpPage(StudioApplication.getInstance().helpContext())));
      buttonRow.add(docuButton);
    }

    if (device.supportsTakeover()) {
      final ToggleButton emulationButton = ToggleButton.create();
      emulationButton.setWidth(buttonWidth);
      emulationButton.setHeight(buttonHeight);
      emulationButton.setVerticalAlignment(0.5f);
      emulationButton.setIcon("controller_takeover.svg");
      emulationButton.setTooltip(AppContext.localize("preferences.controllers.emulate_take_over.tooltip"));
      emulationButton.setStyle((ButtonLook) theme.toggleStyles().get("Borderless"));
      emulationButton.setBackgroundColor((Color2) colorTheme.toggleColor());
      bind(emulationButton.selectedProperty(), controller.takeoverEnabled());
      buttonRow.add(emulationButton);
    }

    {
      // Always added but only visible while OSC is available. Its preferred width lets it size to
      // the button text rather than the fixed icon size.
      final Button oscJsonButton = Button.withText("OSC");
      oscJsonButton.setWidth(PreferredLength.create());
      oscJsonButton.setHeight(buttonHeight);
      oscJsonButton.setVerticalAlignment(0.5f);
      // This tooltip is passed through AppContext.localize like the others.
      oscJsonButton.setTooltip(AppContext.localize("preferences.controllers.gen_osc_list.tooltip"));
      oscJsonButton.setAction(() -> controller.generateDocumentation());
      bind(oscJsonButton.visibleProperty(), controller.oscAvailable());
      buttonRow.add(oscJsonButton);
    }

    if (device.isBeta()) {
      final Label betaLabel = Label.withText(AppContext.localize("preferences.controllers.warning_beta"));
      betaLabel.setTooltip(AppContext.localize("preferences.controllers.warning_beta.tooltip"));
      betaLabel.setFont((FontSpec) theme.fonts().small());
      betaLabel.setTextColor(colorTheme.warning().textColor());
      betaLabel.setVerticalAlignment(0.5f);
      buttonRow.add(betaLabel);
    }

    // The grid keeps a fixed layout: icons in column 0 and selectors in column 1, with MIDI in on
    // row 0, MIDI out on row 1 and USB on row 2. A device without MIDI input leaves row 0 empty
    // rather than shifting the others up.
    final GridPane midiRow = GridPane.create();
    midiRow.columnSpacing().set(4);
    midiRow.rowSpacing().set(3);

    if (device.midiInputCount() > 0) {
      final Icon midiInIcon = Icon.of("midi_in.svg");
      midiInIcon.setColor((Color2) colorTheme.iconColor());
      midiInIcon.setVerticalAlignment(0.5f);
      midiInIcon.setHorizontalAlignment(1f);

      final ObjectBase deviceSelector = ObjectBase.create();
      deviceSelector.setAutoSize(true);
      deviceSelector.setSpacing(-1);
      // Each input slot becomes a chooser listing the store's MIDI inputs, via buildSlotWidget.
      deviceSelector.setWidgetFactory(new MidiInWidgetFactory(this, deviceSettings));
      deviceSelector.setItems(controller.midiInputSlots());

      midiRow.add(midiInIcon, 0, 0);
      midiRow.add(deviceSelector, 1, 0);
    }

    if (device.midiOutputCount() > 0) {
      final Icon midiOutIcon = Icon.of("midi_out.svg");
      midiOutIcon.setColor((Color2) colorTheme.iconColor());
      midiOutIcon.setVerticalAlignment(0.5f);
      midiOutIcon.setHorizontalAlignment(1f);

      final ObjectBase deviceSelector = ObjectBase.create();
      deviceSelector.setSpacing(-1);
      deviceSelector.setAutoSize(true);
      // Same as the input row, but the chooser lists the store's MIDI outputs.
      deviceSelector.setWidgetFactory(new MidiOutWidgetFactory(this, deviceSettings));
      deviceSelector.setItems(controller.midiOutputSlots());

      midiRow.add(midiOutIcon, 0, 1);
      midiRow.add(deviceSelector, 1, 1);
    }

    if (device.usbDeviceCount() > 0) {
      final Icon midiOutIcon = Icon.of("usb.svg");
      midiOutIcon.setColor((Color2) colorTheme.iconColor());
      midiOutIcon.setVerticalAlignment(0.5f);
      midiOutIcon.setHorizontalAlignment(1f);

      final ObjectBase deviceSelector = ObjectBase.create();
      deviceSelector.setAutoSize(true);
      deviceSelector.setSpacing(-1);
      // USB slots use their own hardware selector instead of buildSlotWidget, so no slot store is
      // passed.
      deviceSelector.setWidgetFactory(new UsbWidgetFactory(this));
      deviceSelector.setItems(controller.usbDeviceSlots());

      midiRow.add(midiOutIcon, 0, 2);
      midiRow.add(deviceSelector, 1, 2);
    }

    final FlowPane extensionRow = FlowPane.withSpacing(3);

    {
      // Maps a choice to its display name. Null shows "none". The controller itself stands for the
      // automatic choice and shows its default definition's name. Any other item is cast to
      // ControllerExtension and shows that extension's definition name.
      final LabelProvider extensionHumanName = o -> {
        if (o == null) {
          return new StringLabel("none");
        }

        final ControllerDefinition ext = o == controller ? controller.defaultDefinition() : ((ControllerExtension) o).definition();
        return new StringLabel(ext.name());
      };

      final ChooserButton selector = ChooserButton.create();
      selector.setWidth(new Length(151));
      selector.setHeight(StandardLengths.REGULAR);
      // The list offers the controller as the automatic entry followed by its extensions, and the
      // selector starts on that automatic entry.
      final ChoiceList extensionProvider = new ChoiceList();
      extensionProvider.setAutoItem(controller);
      extensionProvider.setItems(controller.extensions());
      selector.setChoices(extensionProvider);
      selector.select((Object) controller);

      selector.setIconProvider(o -> new StringLabel("extension.svg"));
      selector.setColorProvider(o -> ChangeEvent2.ACCENT);
      // Picking the automatic entry does not call setExtension. Only a real extension is passed
      // on.
      selector.setSelectionHandler(o -> {
        if (o != controller) {
          controller.setExtension((ControllerExtension) o);
        }
      });
      selector.setLabelProvider(extensionHumanName);
      // The selector and the static name box below are bound to the same flag and its negation, so
      // exactly one of them is visible.
      bind(selector.visibleProperty(), controller.extensionSelectable());

      extensionRow.add(selector);
      selector.setTooltip("Choose which extension to use for this controller");

      final Icon icon = Icon.of("extension.svg");
      icon.setColor((Color2) ChangeEvent2.ACCENT);

      // The text is computed once from the automatic entry, so it shows the default definition's
      // name. It changes only when the row is rebuilt.
      final Label wrapperName = Label.plain((String)extensionHumanName.getLabel(controller).getValue());
      wrapperName.setAlignment(Anchor.LEFT);

      final FlowPane wrapperPane = FlowPane.rowOf(3, icon, wrapperName);
      wrapperPane.setCrossAlignment(0.5f);
      wrapperPane.setAlignment(Anchor.LEFT);

      final PaddedBox buttonWrapper = PaddedBox.forNodeWithMargins(wrapperPane, 5, 5, 0, 0);
      buttonWrapper.setHoverable(true);
      buttonWrapper.setFillWidth(true);
      buttonWrapper.setWidth(new Length(151));
      buttonWrapper.setHeight(StandardLengths.REGULAR);
      buttonWrapper.setTooltip("The name of the extension used for this controller");
      buttonWrapper.setPadding(metrics().rowPadding().scaled());
      bind(buttonWrapper.visibleProperty(), new NotValue(controller.extensionSelectable()));
      extensionRow.add(buttonWrapper);
    }
    final FlowPane controlRow = FlowPane.of(3, extensionRow, buttonRow);

    final FlowPane summaryPane = FlowPane.horizontal();
    summaryPane.setSpacing(3);
    summaryPane.add(controlRow);
    // The stretch pushes the MIDI and USB grid to the far end, away from the extension and button
    // controls.
    summaryPane.addStretch();
    summaryPane.add(midiRow);

    final PaddedBox labelWrapper = PaddedBox.forNodeUniform(summaryPane, 0);
    labelWrapper.setFillWidth(true);
    labelWrapper.setFillHeight(true);
    labelWrapper.setHeight(FillLength.create());

    // selectors
    final CollapsiblePane selectorSwitch = buildSelector(controller.settingCategories());

    // Shares the expansion flag with the settings toggle, which keeps the button state and the
    // pane in step.
    bind(selectorSwitch.expandedProperty(), controller.settingsExpanded());
    final FlowPane root = FlowPane.vertical();
    root.setSpacing(3);
    root.add(PaddedBox.forNodeUniform(labelWrapper, 4));
    root.add(selectorSwitch);

    // This box is the collapsible body; its visibility is tied to the minimized flag further down.
    final PaddedBox box3 = PaddedBox.forNodeUniform(root, 3);
    box3.setFillWidth(true);
    box3.setFillHeight(true);
    box3.setBackgroundColor((Color2) colorTheme.panelColor());
    box3.setHeight(FillLength.create());

    final Length onOffHeight = StandardLengths.REGULAR;
    final Length onOffWidth = StandardLengths.SMALL;

    final ToggleButton onOffButton = ToggleButton.create();
    onOffButton.setIcon("device_on.svg");
    onOffButton.setWidth(onOffWidth);
    onOffButton.setHeight(onOffHeight);
    onOffButton.useStyle("Borderless Hover");
    onOffButton.setAlignment(Anchor.CENTER);
    bind(onOffButton.selectedProperty(), controller.enabled());
    // The on/off toggle and the name row follow the same enabled flag, so switching the controller
    // off also disables editing its label.
    bind(nameRow.enabledProperty(), controller.enabled());

    // The header stack places the on/off toggle, the name row and the remove button, in that
    // order. Its visibility is not bound, so it stays shown when the body is minimized.
    final SideSlotsPane stack = SideSlotsPane.create();
    final PaddedBox listItem = PaddedBox.forNodeUniform(nameRow, 3);

    stack.setHeight(FillLength.create());
    stack.setLeading(onOffButton);
    stack.setCenter(listItem);
    stack.setTrailing(removeButton);
    stack.setBackgroundColor((Color2) colors().rowBackground());
    // Only the body is hidden when minimized, leaving the header in place.
    bind(box3.visibleProperty(), new NotValue(controller.minimized()));

    final PaddedBox root2 = PaddedBox.forNodeUniform(FlowPane.of(0, stack, box3), 0);
    root2.setPadding(metrics().itemPadding().scaled());
    root2.setOpaque(true);
    return root2;
  }

  /**
   * Shared by the MIDI input and output factories, which differ only in the choice list they pass.
   * The chooser's selection is two-way bound to the slot's selected port, and "None" is shown when
   * nothing is selected.
   */
  public Component buildSlotWidget(final PortSlot slot, ItemList settings) {
    final ChooserButton slotDeviceWidget = ChooserButton.create();
    slotDeviceWidget.setChoices(settings);
    slotDeviceWidget.setAutoSize(true);
    slotDeviceWidget.setNoneLabel("None");
    slotDeviceWidget.setWidth(new Length(151));
    slotDeviceWidget.setHeight(StandardLengths.REGULAR);
    bind(slotDeviceWidget.selectionProperty(), slot.selectedPort());
    return slotDeviceWidget;
  }

  /**
   * Creates one widget per settings category via DeviceSelectorFactory, which calls back into
   * buildDeviceWidget. The list is wrapped in a pane that collapses toward the bottom side.
   */
  private CollapsiblePane buildSelector(final ItemList deviceTypeSetting) {
    final DeviceSelectorFactory selectorFactory = new DeviceSelectorFactory(this);

    final ObjectBase objectManager = ObjectBase.create();
    objectManager.setSpacing(1);
    objectManager.setHorizontalAlignment(1f);
    objectManager.setWidgetFactory(selectorFactory);
    objectManager.setItems(deviceTypeSetting);


    final PaddedBox paddedBox = PaddedBox.forNodeWithMargins(objectManager, 0, 0, 0, 1);
    paddedBox.setPadding(metrics().listPadding());

    return CollapsiblePane.create(paddedBox, Side.BOTTOM);
  }

  /**
   * Lays out one category: its title on one side, a stretch, then one widget per setting produced
   * through SettingWidgetFactory and buildSettingWidget. Two padded boxes add the category
   * background and an outer margin, and both fill the available height.
   */
  Component buildDeviceWidget(final SettingsCategory device) {
    final SettingWidgetFactory factory = new SettingWidgetFactory(this);
    final ObjectBase objectManager = ObjectBase.create();
    objectManager.setSpacing(4);
    objectManager.setHorizontalAlignment(1f);
    objectManager.setWidgetFactory(factory);
    objectManager.setItems(device.settings());

    final FlowPane layout = FlowPane.horizontal();
    layout.setBackgroundColor((Color2) colors().categoryBackground());
    layout.setSpacing(4);

    final Theme theme = theme();
    final Label label = Label.withText(device.title());
    label.setFont((FontSpec) theme.headerFonts().bold());
    label.setTextColor(theme.textColors().secondary().resolve(layout));
    label.setVerticalAlignment(0.5f);
    layout.add(label);
    layout.addStretch();
    layout.add(objectManager);

    final PaddedBox paddedBox = PaddedBox.forNodeWithMargins(layout, 7, 4, 5, 4);
    paddedBox.setBackgroundColor((Color2) colors().categoryBackground());
    paddedBox.setFillWidth(true);
    paddedBox.setHeight(FillLength.create());

    final PaddedBox itemBox = PaddedBox.forNodeWithMargins(paddedBox, 1, 1, 0, 0);
    itemBox.setFillHeight(true);
    itemBox.setHeight(FillLength.create());
    return itemBox;
  }

  /**
   * Picks a control by the setting's concrete type. Actions get a button, numbers a slider, enums
   * a chooser, booleans a checkbox, strings a text field and toggles a toggle button. Every
   * control is 170 wide at the regular height and sits right-aligned beside its caption in a
   * 220-wide row.
   */
  Component buildSettingWidget(final Setting v) {
    final String name = v.label();
    final Label label = Label.caption(name);
    label.setVerticalAlignment(0.5f);
    label.setHorizontalAlignment(1f);

    final Length width = new Length(170);
    final Length controlHeight = StandardLengths.REGULAR;
    final Component valueWidget;
    if (v instanceof ActionSetting) {
      final ActionSetting button = (ActionSetting) v;
      final Button trigger = Button.withText(button.buttonText());
      trigger.setWidth(width);
      trigger.setHeight(controlHeight);
      trigger.setAction(button::run);
      valueWidget = trigger;
    } else if (v instanceof NumberSetting) {
      final NumberSetting parameter = (NumberSetting) v;
      final Slider slider = Slider.create();
      slider.setMinimum(parameter.minimum());
      slider.setMaximum(parameter.maximum());
      slider.setWidth(width);
      slider.setHeight(controlHeight);
      // The formatter gets the caption so the slider can show "name: value unit" text.
      slider.setFormatter(new ParameterValueFormatter(this, name, parameter));

      bind(slider.valueProperty(), parameter.value());
      valueWidget = slider;
    } else if (v instanceof EnumSetting) {
      final EnumSetting enumValue = (EnumSetting) v;
      final String[] options = enumValue.options();
      final IndexValue values = enumValue.value();

      final ChooserButton button = ChooserButton.create();
      button.setChoices(options);
      button.setAutoSize(false);
      button.setWidth(width);
      button.setHeight(controlHeight);
      bind(button.selectionProperty(), values);

      // Short option lists get segmented buttons plus the chooser inside a switch pane, both bound
      // to the same IndexValue so they stay in sync. For example, 3 options produce both, while 9
      // options skip the segmented buttons and use the chooser alone.
      if (options.length <= 8) {
        final SegmentedButtons radioButtons = SegmentedButtons.create(values, options);
        radioButtons.setAutoSize(false);
        radioButtons.setWidth(width);
        radioButtons.setHeight(controlHeight);
        final SwitchPane row = SwitchPane.create();
        row.setHeight(controlHeight);
        row.setWidth(width);
        row.add(radioButtons);
        row.add(button);
        valueWidget = row;
      } else {
        valueWidget = button;
      }
    } else if (v instanceof BooleanSetting) {
      final BooleanSetting value = (BooleanSetting) v;
      final CheckBox comboBox = CheckBox.create();
      comboBox.setWidth(width);
      comboBox.setHeight(controlHeight);
      bind(comboBox.checkedProperty(), value.value());
      valueWidget = comboBox;
    } else if (v instanceof StringSetting) {
      final StringSetting t = (StringSetting) v;
      final TextField textBox = TextField.create();
      textBox.setHint(t.hint());
      textBox.setHeight(controlHeight);
      textBox.setWidth(width);
      bind(textBox.textProperty(), t.value());
      valueWidget = textBox;
    } else if (v instanceof ToggleSetting) {
      final ToggleSetting t = (ToggleSetting) v;
      final ButtonWidget button = ButtonWidget.create();
      button.setText(t.text());
      button.setHeight(controlHeight);
      button.setWidth(width);
      bind(button.selectedProperty(), t.value());
      valueWidget = button;
    } else {
      // With assertions enabled an unknown setting type fails here. Otherwise an empty component
      // is returned, without the caption or enabled and visible bindings.
      assert Checks.checkState(false);
      return AbstractTimelineBase.empty();
    }

    final FlowPane panel = FlowPane.horizontal();
    panel.setWidth(new Length(220));
    panel.setSpacing(7);
    panel.setHorizontalAlignment(1f);
    panel.add(label);
    panel.add(valueWidget);

    // The whole row, caption included, follows the setting's enabled and visible flags.
    bind(panel.enabledProperty(), v.enabled());
    bind(panel.visibleProperty(), v.visible());
    return panel;
  }

  @Override
  protected boolean isDropEnabled() {
    return true;
  }

  @Override
  protected void onDrop(final ContentBuilder menu, final double x, final double y, final InputModifiers modifiers) {
    if (definition != null) {
      final CacheFile cacheFile = definition.cacheFile();
      if (cacheFile != null) {
        if (cacheFile.getFile() != null) {
          menu.addAction(this, FileActions.SHOW_FILE);
        }
      }
    }
    addDefaultActions();
  }

  /**
   * Handler registered for SHOW_FILE in init. It does nothing when any link in the chain from
   * definition to cache file to file is null.
   */
  public void openSettingsFile() {
    if (definition != null) {
      final CacheFile cacheFile = definition.cacheFile();
      if (cacheFile != null) {
        final File file = cacheFile.getFile();
        if (file != null) {
          StudioApplication.getInstance().showFile(this, file);
        }
      }
    }
  }
}
