/*
 * Builds and drives the on-screen panel for a device in a track container. A static create picks
 * the plugin or native path, and build assembles the layout tree: root, padded boxes, side
 * layouts, stacks, border and outline. The device window chosen in build, a plugin or instrument
 * window depending on the container type, receives hit-testing and state calls. refreshState and
 * refreshTint repaint from focus, highlight and the container's color theme. On the native path,
 * follow keeps a DeviceModel in step with the device's name and modulator grid.
 */
package unnamed;

import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.Side;
import com.drarovan.flt.document.core.master.device.ChainDevice;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

public class DevicePanel extends PanelBase implements RemoteControlHost {
  private PanelRoot root;

  private PluginDeviceSlot slot;

  private DeviceBasePanel device;

  private MainPanel mainPanel;

  private EditorStyle background;

  private OutlinePanel outline;

  /**
   * Plugin path: build then finishCreation must both run before the panel is initialized; the
   * constructor alone leaves it unbuilt.
   */
  public static DevicePanel create(final TrackContainer source, final PluginDeviceBase device) {
    final DevicePanel result = new DevicePanel();
    result.build(source, device);
    result.finishCreation();
    assert Assertions3.check(result.isInitialized());
    return result;
  }

  protected DevicePanel() {}

  protected final void build(final TrackContainer source, final PluginDeviceBase device) {
    slot = device != null ? device.getSlot() : null;
    super.setTrackContainer(source);
    int bf = 3;
    this.initPanels();
    // The container type decides the window kind; any other container throws before any child is
    // attached.
    if (source instanceof PluginContainer) {
      this.device = PluginWindowNode.create(this);
    } else if (source instanceof InstrumentContainer) {
      this.device = InstrumentDeviceWindow.create(this);
    } else {
      throw new IllegalStateException("Unsupported device "
          + source.toDevice2().getName());
    }
    assert Assertions3.check(this.device != null);
    root = PanelRoot.create();
    root.setListener(new PanelRootListener(this));
    root.setPaint((Paintable) Palette.createPaint());
    this.attachChild(root.getView(), source.getEnclosing());
    final DeviceTheme theme = source.getTheme();
    setSpacing(Spacings.defaultSpacing());
    final PaddedBox paddedBox =
        PaddedBox
            .forNodeUniform(root, 0);
    paddedBox.setPadding(this
        .getLayoutRef()
        .getPaddingSpec()
        .create(
            EnumSet
                .of(Corner.BOTTOM_RIGHT,
                    Corner.TOP_RIGHT)));
    final PaddedBox paddedBox2 =
        PaddedBox.forNodeWithMargins(paddedBox, 0, 0, bf, bf);
    final DeviceBodyLayout bodyLayout =
        DeviceBodyLayout.create(source.getDevices());
    final SideLayout bodySide =
        SideLayout.create(bodyLayout,
            Side.LEFT);
    this.attachChild(bodySide.getComponent(), theme.getBackgroundColor());
    final SideLayout headerSide =
        SideLayout.create(HeaderFactory.create(source.getFirstDevice()), Side.LEFT);
    this.attachChild(headerSide.getComponent(), theme.getHeaderColor());
    final SideLayout paddedSide =
        SideLayout.create(paddedBox2, Side.LEFT);
    this.attachChild(paddedSide.getComponent(), new ColorPair(theme.getTintColor(),
        bodyLayout.getSize()));
    // mainPanel is assigned here and again after the stack is built; setActive and setSelected
    // reach the later value.
    mainPanel = MainPanel.build(paddedSide);
    background = PaddedBox.forNodeUniform(this.device, 3);
    background.setStyle(new LongValue(219L));
    background
        .setColor((Color2) this.getColors().getDeviceBackground());
    final Margin margin =
        Margin.create(4L, getColors()
            .getLayoutProvider().create(this));
    this
        .attachChild(margin.getComponent(), new ColorTriple(new ColorPair(theme.getTintColor(), theme.getHeaderColor()), theme
            .getBackgroundColor()));
    final ComponentStack stack =
        ComponentStack.create(3, new Component[] {
            bodySide, margin, PaddedBox.forNodeWithMargins(headerSide, 0, 0, 3, 3), mainPanel
        });
    stack.setGap(3L);
    mainPanel = MainPanel.build(stack);
    final ComponentStack outerStack =
        ComponentStack.create(3,
            new Component[] {
                background, mainPanel
            });
    final PaddedBox border =
        PaddedBox.forNodeUniform(outerStack, 0);
    border.setColor((Color2) getColors().getBorderColor());
    border.setPadding(this
        .getHostEnv()
        .getDeviceConfig()
        .getPaddingSource()
        .getPadding());
    outline = OutlinePanel.forNode(border);
    this.addPaintable((Paintable) outline);
    this.setColor((Color2) getHostEnv().getColorSet().getDefaultColor());
    // refreshTint and refreshState come last because they use outline, background and device,
    // which are only assigned earlier in build.
    this.setBusy(true);
    outerStack.setSpacing(Spacings.defaultSpacing());
    this.refreshTint();
    this.refreshState();
    this.setIndex(0);
    this.setMargins(Spacings.defaultSpacing());
  }

  protected Component toRenderable(final ParameterOwner node) {
    if (node instanceof SlotOwner) {
      // A SlotOwner is shown through its first node (index 0) and a ValueOwner through
      // SimpleRenderables; anything else trips the assertion, or returns null with assertions off.
      return Renderables.fromNode(((SlotOwner) node).getNode(0));
    } else if (node instanceof ValueOwner) {
      return SimpleRenderables
          .create((ValueOwner) node);
    }
    assert Assertions3.check(false);
    return null;
  }

  public static Color3 colorForSlot(final int slot) {
    float hue;
    // Slot 0 is mid grey with saturation 0. Each later slot moves the hue down 70 degrees from
    // 200, wrapped into 0–360: slot 1 gives 200, slot 3 gives 60, and slot 4 gives -10, which
    // wraps to 350.
    if (slot == 0) {
      return Color3.fromHsl(0.0f, 0.0f, .5f);
    }
    hue = 200.0f - (slot - 1) * 70.0f;
    while (hue > 360.0f) {
      hue -= 360.0f;
    }
    while (hue < 0.0f) {
      hue += 360.0f;
    }
    return Color3.fromHsl(hue, .5f, .5f);
  }

  @Override
  public boolean contains(final double x, final double y) {
    return device.getHitArea().contains(x, y);
  }

  @Override
  protected void refreshState() {
    // The header uses its selected color only when the panel is highlighted and focused together;
    // the device window gets both flags separately.
    final boolean active = this.isHighlighted() && this.isFocused();
    device.update(this.isHighlighted(), this.getDisplayMode(), this.isFocused());
    background.setColor((Color2) this
        .getColors()
        .findColor(
            active ? "Device Header (selected)" : "Device Header"));
  }

  @Override
  protected void refreshTint() {
    final Matrix matrixFor = tintFor(this.getTrackContainer());
    outline.setTint(matrixFor);
  }

  private Matrix tintFor(final TrackContainer container) {
    // Only a SlotOwner track kind can tint. FUTURE, RETRO and MILITARY each map to a named color;
    // any other theme, or a lookup that finds nothing, gives a null matrix and so no tint.
    if (container.getTrackKind() instanceof SlotOwner) {
      final ColorTheme colorTheme =
          ((SlotOwner)container.getTrackKind()).getColorTheme();
      ChangeEvent2 event = null;
      switch (colorTheme) {
        case FUTURE:
          event = this.getColors().findColor("Device Tint Future");
          break;
        case RETRO:
          event = this.getColors().findColor("Device Tint Retro");
          break;
        case MILITARY:
          event = this.getColors().findColor("Device Tint Military");
          break;
        default:
          break;
      }
      if (event != null) {
        return new TintMatrix(this, event);
      }
    }
    return null;
  }

  @Override
  protected boolean supportsTint() {
    return true;
  }

  @Override
  public void onDeselected() {
    device.onBind();
  }

  public boolean isActive() {
    return device.canCollapse();
  }

  public void reset() {
    device.clearState();
  }

  public void refresh() {
    device.onDeselected();
  }

  /** The model of the device the panel shows (see getDevice). */
  private DeviceModel model;

  /**
   * The panel of a device that needs no plug-in (a native device), showing the model its view keeps
   * for the device (DeviceView.getModel), named as the device is now and holding the modulators its
   * grid holds now.
   */
  public static DevicePanel create(final TrackContainer source, final DeviceModel model) {
    final DevicePanel result = new DevicePanel();
    // The model is set before build, so getDevice returns it instead of creating one; the cast
    // requires the container to be a ChainDevice.
    result.model = follow(model, (ChainDevice) source);
    result.build(source, null);
    result.finishCreation();
    assert Assertions3.check(result.isInitialized());
    return result;
  }

  /**
   * The model of the device the panel shows, which its window and remote control pages show: the
   * one it was made with, else one made for its container when first asked for.
   */
  @Override
  public DeviceModel getDevice() {
    if (model == null) {
      // Panels made through the plugin create start with no model, so their first call builds one
      // here; a container that is not a ChainDevice makes the cast throw.
      model = follow(createModel((ChainDevice) getTrackContainer()), (ChainDevice) getTrackContainer());
    }
    return model;
  }

  /**
   * A model of the device: made from the device's preset, its device page mapped to the device's
   * parameters and selected, its modulators those of the device's modulator grid.
   */
  public static DeviceModel createModel(final ChainDevice source) {
    // Each call makes a new model under a new random UUID string.
    final DeviceModel model = DeviceModel.create(UUID.randomUUID().toString(), source.toPreset(), null);
    final List parameters = new ArrayList();
    // Only attached items that are DecimalParameter go on the page, in the order getAllAttached
    // gives them.
    for (final com.drarovan.ramona.core.Group held : source.getAllAttached()) {
      if (held instanceof DecimalParameter) {
        parameters.add(held);
      }
    }
    model.getTrackContainer().getSettings().selectedPage().select(model.devicePages().addPage("Parameters", parameters));
    model.setModulatorSlot(source.getParamGrid());
    return model;
  }

  /** The model, named as the device is now and holding the modulators its grid holds now. */
  private static DeviceModel follow(final DeviceModel shown, final ChainDevice device) {
    shown.setName(device.getName());
    final List held = device.getParamGrid().getInputPorts();
    // Two passes: first drop shown modulators the grid no longer holds, then add grid ports not
    // yet shown. For example, shown {a, b} and grid {b, c} ends with b and c.
    for (final Object modulator : shown.getModulators().getAll()) {
      if (!held.contains(modulator)) {
        shown.getModulators().remove(modulator);
      }
    }
    for (final Object modulator : held) {
      if (!shown.getModulators().getAll().contains(modulator)) {
        shown.getModulators().add(modulator);
      }
    }
    return shown;
  }

  /**
   * Below a sampler's own controls, its zones (SamplerZonesView); below a drum machine's, its pads
   * (DrumPadsView); nothing for other devices.
   */
  @Override
  public Component getExtraContent() {
    final Component zones = SamplerZonesView.create(getTrackContainer());
    // The zones view is tried first; the pads view is used only when that returns null, and its
    // own result, possibly null, is returned.
    return zones != null ? zones : DrumPadsView.create(getTrackContainer());
  }

  @Override
  protected void setActive(final boolean active) {
    super.setActive(active);
    // Passes the field the superclass stored, not the argument, so mainPanel mirrors whatever
    // super.setActive kept.
    mainPanel.setActive(this.active);
  }

  @Override
  protected void setSelected(final boolean selected) {
    super.setSelected(selected);
    mainPanel.setSelected(this.selected);
  }
}
