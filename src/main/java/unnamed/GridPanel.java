/*
 * Builds an editor panel that stacks a pad area, a splitter and a zoom pane, with a toolbar and
 * zoom controls. The splitter holds a card panel, showing a modulator view or a note view
 * depending on whether the name setting is empty, and the grid wrapper. The zoom pane holds the
 * grid surface. Lock state, scroll offsets, zoom and drum-pad visibility are bound to the
 * GridEditorModel taken from the context, so widgets and model stay in step. create runs
 * initialize and then finishInit, and release removes the name listener that initialize adds.
 * buildToolbar must run before onResetClicked, because it creates the name field that reset
 * activates.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.base.geom.Side;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.ramona.core.DoubleValue;
import java.util.List;
import java.util.function.Function;

public class GridPanel extends ContentPanel implements ToolbarContributor {

   public static final PanelType GRID_TYPE = new PanelType("the_grid"); //$NON-NLS-1$

   ZoomPane zoomController;

   private final CardPanel cardPanel = CardPanel.create();
   private DrumPadGrid drumPadGrid;
   private ConditionGroup drumPadCondition;
   private TextSetting nameSetting;
   private GridEditorModel host;
   private TextInput nameInput;

   /**
    * Kept in a field so release can remove this same listener instance; each name change picks the
    * visible card again.
    */
   private final EventHandler emptyNameListener = e -> {
      onNameChanged((ValuePair3) e);
   };

   @Override
   public void addGridTypes(final List list) {
      // Adds this panel's grid type ahead of the ones the superclass contributes.
      list.add(GRID_TYPE);
      super.addGridTypes(list);
   }

   /**
    * Factory used instead of the protected constructor; the layout check runs only when assertions
    * are enabled.
    */
   public static GridPanel create(final PanelContext context) {
      final GridPanel grid = new GridPanel();
      grid.initialize(context);
      grid.finishInit();
      assert LayoutAssertions.checkLayout(grid.getLayoutState());
      return grid;
   }

   protected GridPanel() {
   }

   protected final void initialize(final PanelContext context) {

      super.initialize();
      this.setContext(context);
      // host must be set before getHost is used below, because every binding in this method reads
      // the model through it.
      host = context.getGridEditor();
      nameSetting = GridSettings.NAME.get(StudioApplication.getInstance().getSettings());
      nameSetting.addListener(emptyNameListener);

      final ModulatorView modulatorView = ModulatorView.create(context);
      final NoteView noteView = NoteView.create(nameSetting);

      cardPanel.setAnimated(true);
      // Card order matters: index 0 is the modulator view and index 1 the note view, the indexes
      // that the selection code and onNameChanged use.
      cardPanel.add(modulatorView);
      cardPanel.add(noteView);
      cardPanel.setLayoutHint(LayoutHints.fill());

      // Starts on the card for the name the setting holds now (the modulator card while it is
      // empty); onNameChanged switches cards when the name changes.
      cardPanel.setSelectedIndex(nameSetting.getText().isEmpty() ? 0 : 1);

      drumPadGrid = DrumPadGrid.create(context);

      final GridController controller = GridController.create(drumPadGrid, context);

      final GridEditorModel gridEditor = getHost();

      // Grid Surface
      bind(controller.lockedProperty(), gridEditor.locked());
      final GridView gridSurface = GridView.create(controller);
      gridSurface.setFocusable(false);
      gridSurface.setClipContent(false);
      gridSurface.setBackground(getStyle().gridBackground());

      // Keeps the surface's horizontal and vertical scroll offsets in step with the model's scroll
      // values.
      bind(gridSurface.horizontalScroll().offsetProperty(), gridEditor.horizontalScroll());
      bind(gridSurface.verticalScroll().offsetProperty(), gridEditor.verticalScroll());

      // Zoom support
      zoomController = ZoomPane.create();
      // The zoom pane wraps the grid surface; its zoom property is bound to the model's zoom just
      // below.
      zoomController.setContent((Paintable) gridSurface);
      zoomController.setViewState(gridEditor.viewState());

      bind(zoomController.zoomProperty(), gridEditor.zoom());

      final PlainPanel padArea = PlainPanel.create();
      padArea.setBackground(getStyle().panelBackground());

      final PlainPanel gridWrapper = PlainPanel.create();
      gridWrapper.setBackground(getStyle().panelBackground());

      // The splitter stacks the card panel above the grid wrapper on its top side and starts at a
      // split ratio of 0.3.
      final SplitPanel horizontalSplitter = SplitPanel.create(FlexPanel.stack(0, cardPanel, gridWrapper), Side.TOP);
      horizontalSplitter.ratio().set(0.3);

      // Panel content stacks, in order, the pad area, the splitter and the zoom pane.
      setContent((Paintable) FlexPanel.stack(0, padArea, horizontalSplitter, zoomController));

      // Shown while drum pads are visible and the layer is not locked
      drumPadCondition = new AllTrueConditionGroup(gridEditor.drumPadsVisible(),
            new NotCondition(gridEditor.locked()));

      // The splitter is hidden while drum pads are hidden or the layer is locked; buildToolbar
      // binds the name field to the same condition.
      bind(horizontalSplitter.visibleProperty(), drumPadCondition);

      // The reset action calls onResetClicked, which needs the name field that buildToolbar
      // creates.
      bindAction(PanelAction.RESET, this::onResetClicked);

   }

   @Override
   public void release() {
      // Without this, the application-wide name setting would keep holding and calling this
      // released panel.
      nameSetting.removeListener(emptyNameListener);
      super.release();
   }

   final GridEditorModel getHost() {
      return host;
   }

   @Override
   public PanelTheme getTheme() {
      return getWindow().getThemeSet().getPanelTheme();
   }

   // Toolbar
   @Override
   public void buildToolbar(final FlexPanel panel) {
      final GridEditorModel gridEditor = getHost();

      panel.addGap(12L);

      // The toggle edits the model's locked value directly; locking disables the drum-pad button
      // and, through drumPadCondition, hides the splitter and name field.
      final ToggleButton lockButton = ToggleButton.create((BooleanValue) gridEditor.locked());
      lockButton.setStyleName("Borderless Hover"); //$NON-NLS-1$
      lockButton.setIconColor(getStyle().iconColor());
      lockButton.setText("");
      lockButton.setIcon("layer_locked.svg");
      lockButton.setLayoutHint(LayoutHints.fill());
      panel.add(lockButton);

      final ToggleButton drumPadButton = ToggleButton.create((BooleanValue) gridEditor.drumPadsVisible());
      drumPadButton.setStyleName("Borderless Hover"); //$NON-NLS-1$
      drumPadButton.setIconColor(getStyle().iconColor());
      drumPadButton.setIcon("drum_pads.svg");
      drumPadButton.setText("");
      drumPadButton.setLayoutHint(LayoutHints.fill());

      // The drum-pad toggle can only be used while the layer is unlocked.
      bind(drumPadButton.enabledProperty(), new NotCondition(gridEditor.locked()));

      panel.add(drumPadButton);

      panel.addGap(20L);

      // Assigns nameInput, which onResetClicked needs; reset only works after the toolbar has been
      // built.
      nameInput = TextInput.create(nameSetting);
      nameInput.setLayoutHint(new FixedWidth(128L));
      nameInput.setSizing(Sizing.COMPACT);
      nameInput.getInsets().setLeft(10);

      // drumPadCondition is only set in initialize, so initialize must have run before the toolbar
      // is built.
      bind(nameInput.visibleProperty(), drumPadCondition);

      panel.add(nameInput);

   }

   @Override
   public void buildControls(final FlexPanel panel) {
      buildZoomControls(panel);

   }

   private void buildZoomControls(final FlexPanel panel) {
      final DoubleValue zoomModel = getHost().zoom();

      final IconButton zoomOutButton = IconButton.create();
      zoomOutButton.setIcon("minus.svg"); //$NON-NLS-1$
      zoomOutButton.setStyleName("Hover Icon button");
      zoomOutButton.setIconColor(getStyle().iconColor());
      // Zoom out is enabled only above 0.5 and zoom in only below 2.0; at zoom 0.5, for example,
      // only zoom in and reset can be used.
      bind(zoomOutButton.enabledProperty(),
            new DoubleCondition(zoomModel, (Function<Double, Boolean>) value -> value > 0.5));
      zoomOutButton.setAction(() -> {
         zoomController.zoomOut();
         // The pane changes its zoom first, and the new value is then copied into the model so the
         // bound enable and selected states update.
         getHost().setZoom(zoomController.getZoom());
      });
      zoomOutButton.setLayoutHint(Sizing.COMPACT);

      final ToggleButton zoomLevelButton = ToggleButton.create();
      zoomLevelButton.setIcon("reset_zoom.svg");
      zoomLevelButton.setStyleName("Borderless Hover"); //$NON-NLS-1$
      zoomLevelButton.setIconColor(getStyle().iconColor());
      // The reset toggle shows as selected exactly when the model's zoom equals 1.
      bind(zoomLevelButton.selectedProperty(), new DoubleEquals(zoomModel, 1d));

      zoomLevelButton.setAction(() -> {
         zoomController.resetZoom();
         getHost().setZoom(zoomController.getZoom());
      });

      zoomLevelButton.setLayoutHint(Sizing.COMPACT);

      final IconButton zoomInButton = IconButton.create();
      zoomInButton.setIcon("plus.svg");
      zoomInButton.setStyleName("Hover Icon button");
      zoomInButton.setIconColor(getStyle().iconColor());
      bind(zoomInButton.enabledProperty(),
            new DoubleCondition(zoomModel, (Function<Double, Boolean>) value -> value < 2.0));
      zoomInButton.setAction(() -> {
         zoomController.zoomIn();
         getHost().setZoom(zoomController.getZoom());
      });
      zoomInButton.setLayoutHint(Sizing.COMPACT);

      panel.add(FlexPanel.group(0, zoomOutButton, zoomLevelButton, zoomInButton));

   }

   @Override
   public Interaction createPanel(final double width, final double height, final Orientation orientation,
         final HitContext hit) {
      // Secondary hits get a GridPanelInteraction with this panel passed for both arguments; all
      // other hits go to the superclass.
      if (hit.isSecondary()) {
         return new GridPanelInteraction(this, this);
      }
      return super.createPanel(width, height, orientation, hit);
   }

   public void onResetClicked() {

      // nameInput is null until buildToolbar runs; with assertions disabled, an earlier call
      // throws NullPointerException.
      assert StateAssertions.isTrue(nameInput != null);
      nameInput.activate();

   }

   private void onNameChanged(final ValuePair3 e) {
      // The event's first value is taken as the new name; an empty name selects card 0 (modulator)
      // and any other name selects card 1 (note view).
      final String name = (String) e.getFirst();
      cardPanel.setSelectedIndex(name.isEmpty() ? 0 : 1);
   }

}
