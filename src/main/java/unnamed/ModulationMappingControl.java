/*
 * UI control for one modulation mapping. It colors its icon, border and label by polyphony,
 * modulation amount, selection and hover, shows value and mapping text, builds a context menu of
 * routing actions, accepts dropped modulation sources and can start a drag of its own source.
 * create runs initWith and then finishCreation. initWith adds listeners to the mapping and its
 * arranger, and onDetach removes them. onAttach syncs with the controller's source mapping and
 * attaches a route. onHide gives up the link and the route. eventOccurred treats each event as an
 * amount pair and retints mono mappings.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;
import com.drarovan.graphics.GraphicsContext;

public class ModulationMappingControl extends MappingControlBase implements
    EventListener,
    DropTarget,
    MappingValueSource,
    ModulationTrackable
{
  /**
   * Set to -1 when there is no highlight; paintOverlay draws the highlight outline only for other
   * values.
   */
  private int highlightIndex = -1;
  /**
   * Arranger of the mapping, taken in initWith; parameterListener is added to it there and removed
   * in onDetach.
   */
  private ArrangerListener modulationSource;
  private EventListener parameterListener = new ParameterChangeListener(this);
  /**
   * Non-null while a route is attached; attachRoute does nothing until detachRoute clears it.
   */
  private ModulationRoute activeRoute;
  /**
   * Last amount received for a mono mapping. Zero means no tint.
   */
  private double amount;
  /**
   * True only while this control has put its mapping into the linker, so onHide clears only a link
   * it made itself.
   */
  private boolean isLinked;
  private final EventListener mappingListener = new MappingChangeListener(this);

  /**
   * initWith must run before finishCreation. The validity assertion only runs when assertions are
   * enabled.
   */
  public static ModulationMappingControl create(ModulationMapping mapping) {
    ModulationMappingControl control = new ModulationMappingControl();
    control.initWith(mapping);
    control.finishCreation();
    assert Assertions3.check(control.isValid());
    return control;
  }

  protected ModulationMappingControl() {
  }

  protected final void initWith(ModulationMapping mapping) {
    super.initialize();
    setMapping(mapping);
    // Without a mapping, no linker, arranger or mapping listener is set. modulationSource then
    // stays null, so the arranger listener is skipped as well.
    if (getMapping() != null) {
      ProjectDocument document = (ProjectDocument) getMapping().getAdapter(ProjectDocument.class);
      if (document != null) {
        // If the mapping has no document, the inherited linker keeps whatever value it already
        // had.
        linker = document.getLinker();
      }
      modulationSource = mapping.getArranger();
      mapping.addListener(mappingListener);
    }
    if (modulationSource != null) {
      modulationSource.addListener(parameterListener);
    }
    icon.setPath("map_modulation.svg");
    refreshColors();
    // Binds the four menu actions to the private handlers at the end of the class.
    bindAction(ModulationMenuActions.PRIMARY, this::onPrimaryAction);
    bindAction(ModulationMenuActions.SECONDARY, this::onSecondaryAction);
    bindAction(ModulationMenuActions.TERTIARY, this::onTertiaryAction);
    bindAction(ModulationMenuActions.QUATERNARY, this::onQuaternaryAction);
  }

  @Override
  public void onDetach() {
    // Listeners are removed only while the inherited source is set. The closing assertion requires
    // super.onDetach to leave source null.
    assert Assertions3.checkState(this.source != null);
    if (source != null) {
      source.removeListener(this.mappingListener);
      if (modulationSource != null) {
        modulationSource.removeListener(this.parameterListener);
      }
    }
    super.onDetach();
    assert Assertions3.checkState(this.source == null);
  }

  @Override
  protected void onAttach() {
    super.onAttach();
    // With no controller among the ancestors, neither the active state nor the route is set up.
    DocumentViewController controller =
        (DocumentViewController) getAncestor(DocumentViewController.class);
    if (controller != null) {
      ModulationMapping sourceMapping = controller.getSourceMapping();
      ModulationMapping targetMapping = controller.getTargetMapping();
      // Syncs the active state with the controller's current source before a route is attached.
      this.onSourceChanged(sourceMapping);
      this.onTargetChanged(targetMapping);
      attachRoute(controller.getDocument());
    }
  }

  @Override
  protected void onHide() {
    // Clears the linker only if it still points at this mapping and this control set it, so a link
    // made elsewhere survives hiding.
    if (linker != null && linker.getLinkedMapping() == getMapping() && isLinked) {
      linker.setLinkedMapping(null);
      isLinked = false;
    }
    detachRoute();
    super.onHide();
  }

  final void clearRoute() {
    this.detachRoute();
  }

  private void attachRoute(ProjectDocument document) {
    if (activeRoute != null) {
      return;
    }
    ModulationMapping mapping = getMapping();
    ArrangerListener arranger = mapping != null ? mapping.getArranger() : null;
    // Only the first arranger entry is used. With entries e0 and e1, the route is built from e0's
    // owner and e0.getIndex(), and e1 is ignored. The size check guards get(0).
    if (arranger != null && arranger.size() >= 1) {
      final RoutingEntry routing = arranger.get(0);
      int index = routing.getIndex();
      ParameterOwner owner = routing.getOwner();
      if (owner != null && owner.acceptsDocument(document)) {
        activeRoute = (ModulationRoute) document.createRoute(owner, index);
        if (activeRoute != null) {
          activeRoute.attach(this);
        }
      }
    }
  }

  private void detachRoute() {
    if (activeRoute != null) {
      activeRoute.detach(this);
      // The route is released to the document it adapts to, then nulled so that a later
      // attachRoute can create a new one.
      ProjectDocument document = (ProjectDocument) activeRoute.getAdapter(ProjectDocument.class);
      if (document != null) {
        document.releaseRoute(activeRoute);
      }
      activeRoute = null;
    }
  }

  @Override
  public String valueText(double x, double y) {
    ModulationMapping mapping = getMapping();
    if (mapping != null) {
      ValueProviderBase provider = mapping.getValueHolder();
      // The holder's value must be a String or this cast throws. Without a mapping the result is
      // null.
      return (String) provider.getValue();
    }
    return null;
  }

  @Override
  public String mappingText(double x, double y) {
    ModulationMapping mapping = getMapping();
    if (mapping != null) {
      // Count 3 gives "Mapped to 3 parameters", 1 gives "Mapped to 1 parameter", and 0 or less
      // gives "Not mapped".
      int count = mapping.getBindingCount();
      if (count > 1) {
        return "Mapped to " + count + " parameters";
      } else if (count == 1) {
        return "Mapped to " + count + " parameter";
      } else {
        return "Not mapped";
      }
    }
    return null;
  }

  @Override
  public void onSourceChanged(ModulationMapping item) {
    // Active only when the controller's source is the very same mapping object as this control's.
    setActive(item == getMapping());
  }

  @Override
  public void onTargetChanged(ModulationMapping mapping) {
  }

  @Override
  protected boolean isInteractive() {
    return true;
  }

  @Override
  protected void paintOverlay(GraphicsContext gc) {
    super.paintOverlay(gc);
    if (highlightIndex != -1) {
      gc.setColor(Color3.HIGHLIGHT);
      // The 0.5 offset and the size minus 1 keep the outline inside the control's bounds.
      gc.drawRect(0.5D, 0.5D, this.getWidth() - 1L, this.getHeight() - 1L);
      gc.setLineWidth(1.0D);
      gc.restoreClip();
    }
  }

  @Override
  protected void toggleLink() {
    if (!isLinkEnabled()) {
      return;
    }
    ModulationMapping mapping = getMapping();
    // If the linker already points at this mapping, the link is cleared. Otherwise this mapping
    // replaces whatever mapping was linked before.
    if (linker != null) {
      if (linker.getLinkedMapping() == mapping) {
        linker.setLinkedMapping(null);
        isLinked = false;
      } else {
        linker.setLinkedMapping(mapping);
        isLinked = true;
      }
    }
  }

  @Override
  protected AbstractDragInteraction createDragHandle(MouseButton button, double x, double y,
      InputModifiers modifiers, int count)
  {
    // A selection-button press with modifiers held starts a source drag only when the mapping has
    // bindings, and otherwise yields no gesture. Other presses go to the parent.
    if (button == MouseButton.SELECTION && modifiers.hasModifiers()) {
      ModulationMapping mapping = getMapping();
      if (mapping != null && mapping.getBindingCount() != 0) {
        return new ModulationDragSource(this, mapping);
      } else {
        return null;
      }
    }
    return super.createDragHandle(button, x, y, modifiers, count);
  }

  @Override
  protected void linkOn() {
    // Unlike toggleLink, this does not check linker for null, so it must be set before linkOn or
    // linkOff is called.
    linker.setLinkedMapping(getMapping());
    isLinked = true;
  }

  @Override
  protected void linkOff() {
    linker.setLinkedMapping(null);
    isLinked = false;
  }

  @Override
  protected boolean isLinkedToTarget() {
    if (linker != null) {
      return linker.getLinkedMapping() == getMapping();
    } else {
      return false;
    }
  }

  @Override
  protected void link() {
    if (linker != null) {
      // link uses the linker's connect, not setLinkedMapping, so it does not change isLinked.
      linker.connect(this.getMapping());
    }
  }

  @Override
  protected void unlink() {
    if (linker != null) {
      linker.connect(null);
    }
  }

  @Override
  protected void onEnabledChanged(boolean enabled) {
    super.onEnabledChanged(enabled);
    // When a change of enabled state makes linking unavailable while this mapping is linked, the
    // link is dropped.
    if (!this.isLinkEnabled() && this.isLinkedToTarget()) {
      this.linkOff();
    }
  }

  @Override
  protected void refreshColors() {
    if (getMapping() == null) {
      return;
    }
    // Polyphonic mappings ignore the amount. For mono with amount -0.4, strength is 0.4 and the
    // base color is mixed 0.4 toward a negative color that is itself half base color. An amount of
    // 1.7 is clamped to a strength of 1.0, which gives the full positive color.
    final boolean poly = getMapping().isPolyphonic();
    ColorProvider provider = poly
        ? getTheme().getPolyColors() : getTheme().getMonoColors();
    Color3 color = provider.colorFor(this);
    // Mono sources are tinted toward the positive or negative color by the modulation amount
    if (!poly && amount != 0.0) {
      float strength = MathUtils.clamp(Math.abs((float) amount), 0.0f, 1.0f);
      Color3 positive = Color3.POSITIVE;
      Color3 negative = Color3.NEGATIVE.mix(color, 0.5f);
      final Color3 targetColor = this.amount > 0.0 ? positive : negative;
      color = color.mix(targetColor, strength);
    }

    // The selected color replaces any tint, but only when the control is both active and selected.
    if (this.isActive() && this.selected) {
      color = getTheme().getSelectedColors().colorFor(this);
    }
    icon.setColor(color);
    border.setColor(color);
    // An active control shows active text when selected; an inactive one shows it when hovered.
    boolean activeText = this.isActive() ? this.selected : this.hovered;
    label.setTextColor(activeText ? getTheme().getActiveTextColor() : getTheme().getInactiveTextColor());
  }

  void refresh() {
    this.refreshColors();
  }

  @Override
  protected void onSelectedChanged(boolean selected) {
    super.onSelectedChanged(selected);
    this.refresh();
  }

  @Override
  protected void buildMenu(ContentBuilder builder, double x, double y,
      InputModifiers modifiers) {
    final ModulationMapping mapping = getMapping();
    // Assumes a mapping is present: a null mapping throws here. The title ends in " (POLY)" or "
    // (MONO)" according to isPolyphonic.
    builder.addTitle("Modulation Routings - " + getMapping().describe()
        + (getMapping().isPolyphonic() ? " (POLY)" : " (MONO)"));
    builder.beginSection();
    final boolean removable = mapping.isUnlinkable();
    // The first, second and fourth items need at least one binding; the third depends on
    // isUnlinkable.
    boolean active = mapping.getBindingCount() > 0;
    MenuItem item = createMenuItem(
        ModulationMenuActions.PRIMARY, () -> {
          mapping.clearRoutes();
          mapping.removeMapping();
        }, active);
    MenuItem item1 = createMenuItem(ModulationMenuActions.SECONDARY, () -> {
      mapping.clearRoutes();
    }, active);
    MenuItem item2 = createMenuItem(ModulationMenuActions.TERTIARY, () -> {
      mapping.disconnectAll();
    }, removable);
    MenuItem item3 = createMenuItem(ModulationMenuActions.QUATERNARY, () -> {
      mapping.removeMapping();
    }, active);
    builder.addComponents(item, item1, item2, item3);
    // The routing list is read from the inherited source. Each listed value becomes a
    // ModulationItemView inside a padded box.
    if (source.getBindingCount() > 0) {
      builder.beginSection();
      ObjectBase object = ObjectBase.create();
      object.setFactory(
          value -> wrapRoutingEntry((ModulationClipboardSource) value));
      object.setValue(source.getDisplayValue());
      builder.addComponent(object);
    }
  }

  private MenuItem createMenuItem(ToggleWindowAction action,
      Runnable callback, boolean enabled)
  {
    MenuItem item = MenuItem.of(ItemBinding.forAction(action));
    item.setAction(callback);
    item.setEnabled(enabled);
    return item;
  }

  private Component wrapRoutingEntry(ModulationClipboardSource entry) {
    Component component = ModulationItemView.create(entry, true);
    return PaddedBox.forNodeWithMargins(component, 5, 5, 0, 0);
  }

  @Override
  protected boolean acceptsDrop() {
    return true;
  }

  @Override
  public boolean acceptsDataSource(Session item) {
    // Only ModulationSourceVisitor data is accepted, the same kind that ModulationDragSource puts
    // on the clipboard.
    return item instanceof ModulationSourceVisitor;
  }

  @Override
  public Element2 getInsertionPoint(Session item, InputContext context) {
    return new ModulationSourceInsertionPoint(source);
  }

  public void onAmountEvent(ValuePair3 pair) {
    // Polyphonic mappings keep their amount unchanged. The pair's first element must be a Double.
    if (!getMapping().isPolyphonic()) {
      amount = (Double) pair.getFirst();
      refreshColors();
    }
  }

  private void onPrimaryAction() {
    source.clearRoutes();
  }

  private void onSecondaryAction() {
    source.clearRoutes();
  }

  private void onTertiaryAction() {
    source.disconnectAll();
  }

  private void onQuaternaryAction() {
  }

  @Override
  public void eventOccurred(Object event) {
    // Any event that is not a ValuePair3 throws ClassCastException.
    this.onAmountEvent((ValuePair3) event);
  }
}
