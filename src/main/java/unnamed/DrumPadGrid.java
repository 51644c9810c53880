/*
 * Shows module slots on a grid of cells, each slot placed at its column and row, and handles the
 * context menus, drop insertion, selection outline and scrolling around them. create() calls
 * initialize, which wires a DrumPadList model to the clip source's track source and adds two
 * listeners that dispose() removes again. onActivate takes the clip source's owner slot and
 * onDeactivate gives it back, so the two must pair. Layout, painting, hit tests and scrolling all
 * convert through gridToPosition and indexToPosition, which put cell n at 100000 plus a scaled
 * 72·n plus half a scaled 3.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.IntBounds;
import com.drarovan.base.geom.IntPoint;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.clipboard.module.InsertMode;
import com.drarovan.flt.document.core.iface.clipboard.module.ModifierVisitor;
import com.drarovan.flt.document.core.iface.clipboard.module.ModuleGridInsertionPoint;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

public class DrumPadGrid extends GridComponent implements DeviceWindowListener, DropTarget
{
    /**
     * Added to the pad model's item list in initialize and removed in dispose.
     */
    private final BooleanValue2 listener = new BooleanListener(this);
    /**
     * Added to the pad model's transport in initialize and removed in dispose.
     */
    private final EventHandler gridListener = new ReadyEventListener(this);
    /**
     * Replaced on each refreshOverlay; null until the first call.
     */
    GridOverlay overlay;
    DrumPadList pads;
    private final FactoryHolder itemFactory;
    private final FactoryHolder cursorFactory;
    /**
     * True while onInteractionChanged reports a target.
     */
    boolean active;
    /**
     * Cell of the last drop position computed by getInsertionPoint.
     */
    private int insertX;
    private int insertY;
    /**
     * Read from the application preferences in initialize; the lifecycle callbacks dereference it,
     * so they must not run before initialize.
     */
    private DrumPadState drumPads;
    private InsertMode insertMode;
    /**
     * Set to 0 when hidden and 1 otherwise in initialize; scales the alpha of grid lines and
     * selection, and at 0 paint skips both.
     */
    float opacity;
    private ClipSource clipSource;
    /**
     * GridChild objects registered through addChild and refreshed together by refreshChildren.
     */
    private final List children;
    /**
     * Integer.MIN_VALUE in either selectedRow or selectedColumn means no cell is selected;
     * paintSelection draws only when both hold real values.
     */
    private int selectedRow;
    private int selectedColumn;

    protected DrumPadGrid() {
        this.itemFactory=new FactoryHolder(this);
        this.cursorFactory=new FactoryHolder(this);
        this.children=new ArrayList(2);
        this.selectedRow=Integer.MIN_VALUE;
        this.selectedColumn=Integer.MIN_VALUE;
    }

    /**
     * initialize must run before finishBuild; the node check sits in an assert and runs only with
     * assertions enabled.
     */
    public static DrumPadGrid create(final BuildContext context) {
        final DrumPadGrid grid=new DrumPadGrid();
        grid.initialize(context);
        grid.finishBuild();
        assert Assertions3.verify(grid.getNode());
        return grid;
    }

    @Override
    public ActionBinding createBinding(final ToggleWindowAction action) {
        // A hidden grid offers no binding for the toggle action.
        if(this.isHidden()) {
            return null;
        }
        return super.createBinding(action);
    }

    protected final void initialize(final BuildContext context) {
        super.baseInitialize();
        this.applyBuildContext(context);
        // Kept for the owner handshake in onActivate and onDeactivate.
        this.clipSource=context.getClipSource();
        final TrackSource t=this.clipSource.getTrackSource();
        this.pads=new DrumPadList(t);
        this.pads.getItems().addListener(this.listener);
        this.pads.getTransport().addListener(this.gridListener);
        // The forwarder routes the model's makeItemVisible requests to revealItem.
        this.pads.bind(this,new ItemVisibilityForwarder(this));
        // An empty model is seeded with the module context's first context as its root and
        // committed; with no contexts it stays empty.
        if(this.pads.getItems().size()==0) {
            final List list=this.getModuleContext().getContexts();
            if(!list.isEmpty()) {
                this.pads.setRoot((Context2)list.get(0));
                this.pads.commit();
            }
        }
        this.drumPads=(DrumPadState)StateKeys.DRUM_PADS.get(StudioApplication.getInstance().getPreferences());
        // Ties this grid's linked property to the clip source's flag.
        this.bindProperty(this.getLinkedProperty(),context.getClipSource().getFlag());
        this.opacity=(this.isHidden() ? 0.0f : 1.0f);
        // itemFactory turns each ModuleItem into a slot via createItem with the layout config;
        // cursorFactory turns each PadItem into a slot via createPadItem with the context's cursor
        // factory.
        this.itemFactory.setItemFactory(item -> this.createItem((ModuleItem)item));
        this.itemFactory.setSource(new LayoutConfig(context.getCreateConfig(),context.getLayoutOptions(),true));
        this.cursorFactory.setItemFactory(item -> this.createPadItem((PadItem)item));
        this.cursorFactory.setSource(context.getCursorFactory());
    }

    void revealItem(final ModuleItem module) {
        final Component component=this.findItem(module);
        // Does nothing when no slot observes the module.
        if(component!=null) {
            component.scrollIntoView();
        }
    }

    @Override
    protected void onActivate() {
        super.onActivate();
        this.drumPads.getDefaults();
        this.drumPads.getStateOwner().reset();
        // The assertion expects no other owner on the clip source before this grid claims it;
        // onDeactivate checks the reverse and clears it.
        assert Assertions3.check(this.clipSource.getOwner()==null);
        this.clipSource.setOwner(this);
    }

    @Override
    protected void onDeactivate() {
        assert Assertions3.check(this.clipSource.getOwner()==this);
        // The owner is cleared before the superclass deactivates, and the state owner is released
        // afterwards.
        this.clipSource.setOwner(null);
        super.onDeactivate();
        this.drumPads.getStateOwner().release();
        this.drumPads.onDeactivated();
    }

    @Override
    protected void onDisplayAttached(final DisplayHost host) {
        super.onDisplayAttached(host);
        this.drumPads.onAttached();
        this.drumPads.getStateOwner().attach();
    }

    @Override
    protected void onDetached() {
        super.onDetached();
        this.drumPads.getSession();
        this.drumPads.getStateOwner().detach();
    }

    @Override
    public void dispose() {
        // Listeners come off before the superclass disposes.
        this.pads.getTransport().removeListener(this.gridListener);
        this.pads.getItems().removeListener(this.listener);
        super.dispose();
    }

    @Override
    protected Widget createWidget(final double d,final double d1,final InputModifiers modifiers) {
        return super.createWidget(d,d1,modifiers);
    }

    public DrumPadList getPads() {
        return this.pads;
    }

    protected ModuleGridSlot createPadItem(final PadItem padItem) {
        // Passes true where createItem passes false; the pad index and label are copied once from
        // the PadItem rather than bound.
        final ModuleGridSlot slot=ModuleGridSlot.create((ModuleItem)padItem.getModule(),true);
        this.bindProperty(slot.getLinkedProperty(),this.getLinkSource());
        slot.setPadIndex(padItem.getIndex());
        slot.setLabel(padItem.getLabel());
        return slot;
    }

    protected ModuleGridSlot createItem(final ModuleItem module) {
        final ModuleGridSlot slot=ModuleGridSlot.create(module,false);
        this.bindProperty(slot.getLinkedProperty(),this.getLinkSource());
        // Column, row and style are bound, so the slot follows later changes to the module; item
        // state is set once from whether the model contained the module at creation.
        this.bindProperty(slot.getColumnProperty(),module.getColumn());
        this.bindProperty(slot.getRowProperty(),module.getRow());
        this.bindProperty(slot.getStyleProperty(),module.getStyle());
        slot.setItemState(this.getPads().contains(module));
        return slot;
    }

    @Override
    protected boolean isInteractive() {
        return !this.isHidden();
    }

    private ObjectBase buildMenu(final ModuleItem module) {
        final ObjectBase menu=ObjectBase.create();
        // The filter casts each entry to ModulatorDef and keeps it when FilterUtil.matches accepts
        // its name, with a supplier that calls createModule for this module and the entry's id.
        menu.setFilter(o -> {
            final ModulatorDef def=(ModulatorDef)o;
            return FilterUtil.matches(def.getName(),() -> this.getModuleContext().createModule(module,def.getId().toString(),null));
        });
        // Entries come from the drum pads' note list, sorted by compareModulators and decorated
        // for this module by ItemDecorator.
        final SortedList sorted=new SortedList(this.drumPads.getNoteList());
        sorted.setAdapter(new ItemDecorator(this,module));
        sorted.setComparator((Comparator<ModulatorEntry>)ModulatorView::compareModulators);
        menu.setSource(sorted);
        return menu;
    }

    private void addInsertMenu(final ContentBuilder builder,final int i,final int i1) {
        builder.addSection("Insert");
        final List value=(List)this.drumPads.getNoteList().getValue();
        // One group per name in ModulatorView.modulatorNames, each collecting the note-list
        // entries whose group equals that name.
        for(final String s : ModulatorView.modulatorNames) {
            final ContentBuilder group=ContentBuilder.create(this);
            builder.addGroup(s,group).setIcon("drum_pads.svg");
            final List list=new ArrayList(20);
            for(final ModulatorEntry entry : (List<ModulatorEntry>)value) {
                final ModulatorDef def=(ModulatorDef)entry;
                if(def.getGroup().equals(s)) {
                    list.add(def);
                }
            }
            list.sort((Comparator<ModulatorDef>)ModulatorView::compareModulators);
            // The MIN_VALUE start suppresses a separator before the first item; after that one
            // goes in wherever getOrder changes, e.g. orders 1, 1, 2 give one separator before the
            // third item.
            int lastOrder=Integer.MIN_VALUE;
            for(final ModulatorDef def : (List<ModulatorDef>)list) {
                if(lastOrder!=Integer.MIN_VALUE&&def.getOrder()!=lastOrder) {
                    group.addSeparator();
                }
                // Each item creates a module from the definition's file path at cell (i, i1) and
                // carries the definition id as its clipboard value.
                final Runnable runnable=()->this.getModuleContext().createFromPath(def.getFile().getAbsolutePath(),i,i1,null);
                group.addItem(def.getName(),runnable).configure((Consumer<ClipboardBuilder>)item->item.addValue(def.getId()));
                lastOrder=def.getOrder();
            }
        }
    }

    @Override
    protected void populateMenu(ContentBuilder builder,final double d,final double d1,final InputModifiers modifiers) {
        // A menu opened over a slot whose module is not yet in the pad model makes that module the
        // committed selection; a menu opened over empty space resets the model.
        final ModuleGridSlot slot=(ModuleGridSlot)this.getChildAt((long)d,(long)d1,ModuleGridSlot.class);
        final DrumPadList wrapper=this.getPads();
        if(slot!=null) {
            final ModuleItem module=slot.getObservedElement();
            if(module!=null&&!wrapper.contains(module)) {
                wrapper.getSelectionProperty().setValue(module);
                wrapper.commit();
            }
        }
        else {
            wrapper.reset();
        }
        // Read after the selection step, so the Insert menu appears only when the model then holds
        // no items.
        final boolean empty=wrapper.getItems().isEmpty();
        final ModuleItem value=(ModuleItem)this.getPads().getSelectionProperty().getValue();
        if(value!=null) {
            builder.addSection(value.getDisplayName());
        }
        super.populateMenu(builder,d,d1,modifiers);
        if(empty) {
            // Floor keeps negative fractions in the lower cell: -0.3 becomes -1, where an int cast
            // alone would give 0.
            this.addInsertMenu(builder,(int)Math.floor(this.indexToPosition((long)d,Orientation.HORIZONTAL)),(int)Math.floor(this.indexToPosition((long)d1,Orientation.VERTICAL)));
        }
    }

    @Override
    protected void populateSelectionMenu(final ContentBuilder builder,final InputModifiers modifiers) {
        final ModuleItem value=(ModuleItem)this.getPads().getSelectionProperty().getValue();
        final boolean empty=this.getPads().getItems().isEmpty();
        // Info and the Active toggle need a selection with detail and a non-empty model; Replace
        // With needs a selection with detail.
        if(value!=null&&value.getDetail()!=null&&!empty) {
            final ModuleInfo m=value.getDetail().getInfo();
            if(m!=null) {
                InfoWriter.writeInfo(builder,m);
            }
            builder.addProperty("Active",value.getSelectionProperty());
            builder.addSeparator();
        }
        if(!empty) {
            // Calls the superclass's extras directly, because this class overrides addExtras to
            // add nothing.
            super.addExtras(builder);
            if(value!=null&&value.getDetail()!=null) {
                builder.addSeparator();
                builder.addSection("Replace With");
                builder.addEntry(this.buildMenu(value));
            }
        }
    }

    /**
     * Empty, so extras reach the menu only through populateSelectionMenu's direct call to the
     * superclass.
     */
    @Override
    public void addExtras(final ContentBuilder builder) {
    }

    @Override
    protected void onActiveChanged(final boolean z) {
        super.onActiveChanged(z);
        // The model is reset only on activation; the overlay is rebuilt on every change.
        if(this.activated) {
            this.getPads().reset();
        }
        this.refreshOverlay();
    }

    public void refreshOverlay() {
        if(this.overlay!=null) {
            this.overlay.dispose();
        }
        // The assertion expects disposing the old overlay to have set this field back to null; the
        // new overlay receives the inverse of activated.
        assert Assertions3.verify(this.overlay==null);
        (this.overlay=new GridOverlay(this,!this.activated)).init();
    }

    @Override
    protected PointerInteraction startDrag(final MouseButton button,final double d,final double d1,final InputModifiers modifiers,final int i) {
        // Shift with the selection button over empty space hands the drag to the GridNavigator, if
        // there is one; otherwise the selection button starts a SelectionDrag unless the grid is
        // hidden, and other buttons go to the superclass.
        if(modifiers.isShift()&&button.equals(MouseButton.SELECTION)) {
            final GridNavigator navigator=(GridNavigator)this.findChild(GridNavigator.class);
            if(navigator!=null&&this.itemAt(d,d1)==null) {
                return navigator.startDrag(button,d,d1,modifiers);
            }
        }
        if(button.equals(MouseButton.SELECTION)&&!this.isHidden()) {
            return new SelectionDrag(this,modifiers.getModifiers());
        }
        return super.startDrag(button,d,d1,modifiers,i);
    }

    @Override
    public Interaction startHover(final double d,final double d1,final InputModifiers modifiers,final DoubleRectangle rectangle,final int i) {
        return new HoverInteraction(this);
    }

    public ModuleGridSlot itemAt(final double d,final double d1) {
        // Hit test restricted by HitFilter; null when no slot matches.
        return (ModuleGridSlot)HitTester.find(this,d,d1,new HitFilter(this));
    }

    ModuleGridSlot findItem(final ModuleItem module) {
        // Linear scan comparing modules by identity; returns the first matching slot or null.
        return (ModuleGridSlot)this.getChildren(ModuleGridSlot.class).filter(slot -> slot.getObservedElement()==module).findFirst().orElse(null);
    }

    @Override
    public boolean acceptsDataSource(final DataSource source) {
        return source instanceof ModifierVisitor;
    }

    @Override
    public Element2 getInsertionPoint(final DataSource source,final DragEventBase position) {
        // The drop point becomes cell indexes, remembered in insertX and insertY; the mode is
        // always INSERT.
        this.insertY=this.positionToIndex((long)position.getY(),Orientation.VERTICAL);
        this.insertX=this.positionToIndex((long)position.getX(),Orientation.HORIZONTAL);
        this.insertMode=InsertMode.INSERT;
        return new ModuleGridInsertionPoint(this.getModuleContext(),null,null,this.insertX,this.insertY,this.getPads().getTransport(),this.insertMode);
    }

    @Override
    public void onInteractionChanged(final Target3 target) {
        this.setActive(target!=null);
    }

    private void setActive(final boolean active) {
        if(active!=this.active) {
            this.active=active;
            this.repaint();
        }
    }

    @Override
    public void finishDrop(final Target3 target,final DropEvent event) {
        this.refreshView();
    }

    @Override
    protected void layoutChildren() {
        final List<Component> childList = getChildList();
        for (final Component child : childList) {
            // Every child is cast to ModuleGridSlot, so any other child type throws
            // ClassCastException here.
            final ModuleGridSlot slot=(ModuleGridSlot)child;
            child.setBounds(this.gridToPosition(slot.getColumn(),Orientation.HORIZONTAL),this.gridToPosition(slot.getRow(),Orientation.VERTICAL));
            child.setPreferredLength(child.getPreferredLength(LengthLimit.PREFERRED_LENGTH));
        }
    }

    void updateSelection(final GridEvent event) {
        // A SelectionChange to a different cell refreshes before and after the move; any other
        // event clears the selection without refreshing.
        if(event instanceof SelectionChange) {
            final SelectionChange change=(SelectionChange)event;
            if(this.selectedRow!=change.getRow()||this.selectedColumn!=change.getColumn()) {
                this.refreshSelectionView(this.selectedRow,this.selectedColumn);
                this.selectedRow=change.getRow();
                this.selectedColumn=change.getColumn();
                this.refreshSelectionView(this.selectedRow,this.selectedColumn);
            }
        }
        else {
            this.selectedRow=Integer.MIN_VALUE;
            this.selectedColumn=Integer.MIN_VALUE;
        }
    }

    private void refreshSelectionView(final int i,final int i1) {
        // Ignores the cell and refreshes every item, so each of updateSelection's two calls
        // redraws all items.
        this.refreshAllItems();
    }

    private void paintSelection(final GraphicsContext gc) {
        if(this.selectedRow!=Integer.MIN_VALUE&&this.selectedColumn!=Integer.MIN_VALUE) {
            final long l=this.gridToPosition(this.selectedColumn,Orientation.HORIZONTAL);
            final long l2=this.gridToPosition(this.selectedColumn+1,Orientation.HORIZONTAL);
            final long l3=this.gridToPosition(this.selectedRow,Orientation.VERTICAL);
            final long l4=this.gridToPosition(this.selectedRow+1,Orientation.VERTICAL);
            // At a scale where scaled(n) equals n, d is -1.5 and d2 is 2.5, so a 72-wide cell gets
            // an outline starting 1.0 in and 67 wide.
            final double d=-0.5*this.scaled(3L);
            final double d2=this.scaled(4L)/2L+0.5;
            gc.drawRect(l+d+d2,l3+d+d2,l2-l-2.0*d2,l4-l3-2.0*d2);
            gc.setStrokeWidth(1.0*this.getStrokeWidth());
            // The alpha is the opacity when focused and half of it when not.
            gc.setColor(this.getThemeColors().getSelectionColor().resolve(this).getAlpha(this.opacity*(this.isFocused()?1:0.5f)));
            gc.restoreClip();
        }
    }

    @Override
    protected void paint(final GraphicsContext gc) {
        super.paint(gc);
        // At zero opacity only the superclass paints; grid lines and selection are skipped.
        if(this.opacity>0.0f) {
            this.paintGrid(gc);
            this.paintSelection(gc);
        }
    }

    protected void paintGrid(final GraphicsContext gc) {
        gc.setColor(this.getThemeColors().getFadeColor().resolve(this).getAlpha(this.opacity));
        gc.setStrokeWidth(gc.getScale()*1.25);
        final com.drarovan.base.geom.LongRectangle rectangle=gc.getClipBounds();
        // gridOffset ignores orientation, so the row range computed with HORIZONTAL matches a
        // VERTICAL conversion; both loops include their end index.
        final int i=this.positionToIndex((long)rectangle.getMinX(),Orientation.HORIZONTAL);
        final int i2=this.positionToIndex((long)rectangle.getMaxX(),Orientation.HORIZONTAL);
        final int i3=this.positionToIndex((long)rectangle.getMinY(),Orientation.HORIZONTAL);
        final int i4=this.positionToIndex((long)rectangle.getMaxY(),Orientation.HORIZONTAL);
        // d moves each line back by half a scaled 3, roughly cancelling the offset gridToPosition
        // adds.
        final double d=-0.5*this.scaled(3L);
        for(int i5=i;i5<=i2;++i5) {
            final long l=this.gridToPosition(i5,Orientation.HORIZONTAL);
            gc.moveTo(l+d,rectangle.getMinY());
            gc.lineTo(l+d,rectangle.getMaxY());
        }
        for(int i5=i3;i5<=i4;++i5) {
            final long l=this.gridToPosition(i5,Orientation.VERTICAL);
            gc.moveTo(rectangle.getMinX(),l+d);
            gc.lineTo(rectangle.getMaxX(),l+d);
        }
        gc.restoreClip();
    }

    private long gridOffset(final Orientation orientation) {
        // Half of scaled 3 by long division, the same for both orientations; at scaled(n) equals n
        // it is 1.
        return this.scaled(3L)/2L;
    }

    // Cells are 72 units apart, counted from the origin at 100000.
    public long gridToPosition(final long l,final Orientation orientation) {
        // At scaled(n) equals n, cell 2 sits at 100000 + 144 + 1 = 100145.
        return 100000L+this.scaled(72L*l)+this.gridOffset(orientation);
    }

    public long positionToGrid(final double d,final Orientation orientation) {
        // Takes a fractional cell; 72·d is truncated toward zero before scaling, so 1.5 gives 108
        // and -0.5 gives -36.
        return 100000L+this.scaled((long)(72.0*d))+this.gridOffset(orientation);
    }

    public int positionToIndex(final long l,final Orientation orientation) {
        // Floor inverts gridToPosition: at unit scale 100145 gives (100145 - 1 - 100000)/72 = 2,
        // while 100144 gives 1.986, so cell 1.
        return (int)Math.floor(this.indexToPosition(l,orientation));
    }

    public double indexToPosition(final long l,final Orientation orientation) {
        return this.toUnits(l-this.gridOffset(orientation)-100000L)/72.0;
    }

    public double indexToScaledPosition(final long l,final Orientation orientation,final int i) {
        // Unscales at the given zoom level i through HitTester instead of toUnits; the raw
        // difference is cast to int first.
        return HitTester.unscale((int)(l-this.gridOffset(orientation)-100000L),i,HitTester.zoomStep(i))/72.0;
    }

    public IntPoint toPoint(final IntBounds bounds) {
        return new IntPoint(this.positionToIndex((long)bounds.getX(),Orientation.HORIZONTAL),this.positionToIndex((long)bounds.getY(),Orientation.VERTICAL));
    }

    @Override
    protected LongSize getMinimumSize() {
        // Minimum equals maximum, fixing the extent at 200000 on each axis, twice the 100000
        // origin, so cell 0 starts near the centre.
        return this.getMaximumSize();
    }

    @Override
    protected LongSize getMaximumSize() {
        return new LongSize(200000L,200000L);
    }

    final void refreshChildren() {
        for(final GridChild child : (List<GridChild>)this.children) {
            child.refresh();
        }
    }

    @Override
    public Controllable getHorizontalControl() {
        return new GridAxisControl(this,Orientation.HORIZONTAL);
    }

    @Override
    public Controllable getVerticalControl() {
        return new GridAxisControl(this,Orientation.VERTICAL);
    }

    @Override
    protected LongSize getPreferredSize() {
        return LongSize.zero();
    }

    private int getZoomLevel() {
        final ZoomSource zoomSource=(ZoomSource)this.findChild(ZoomSource.class);
        // Falls back to the default zoom when no ZoomSource child exists.
        return (zoomSource!=null)?zoomSource.getZoom():this.getDefaultZoom();
    }

    public double getStartX() {
        final int zoom=this.getZoomLevel();
        final GridNavigator navigator=(GridNavigator)this.findChild(GridNavigator.class);
        // The navigator's horizontal scroll value in cells at the current zoom; 0 without a
        // navigator.
        return (navigator!=null)?this.indexToScaledPosition(navigator.getHorizontalScroll().getValue(),Orientation.HORIZONTAL,zoom):0.0;
    }

    public double getStartY() {
        final int zoom=this.getZoomLevel();
        final GridNavigator navigator=(GridNavigator)this.findChild(GridNavigator.class);
        return (navigator!=null)?this.indexToScaledPosition(navigator.getVerticalScroll().getValue(),Orientation.VERTICAL,zoom):0.0;
    }

    public double getVisibleWidth() {
        final GridNavigator navigator=(GridNavigator)this.findChild(GridNavigator.class);
        final int zoom=this.getZoomLevel();
        // Subtracting the converted 0 removes the origin and offset, leaving the width in cells;
        // 1.0 without a navigator.
        return (navigator!=null)?(this.indexToScaledPosition(navigator.getVisibleWidth(),Orientation.HORIZONTAL,zoom)-this.indexToScaledPosition(0L,Orientation.HORIZONTAL,zoom)):1.0;
    }

    public double getVisibleHeight() {
        final GridNavigator navigator=(GridNavigator)this.findChild(GridNavigator.class);
        final int zoom=this.getZoomLevel();
        return (navigator!=null)?(this.indexToScaledPosition(navigator.getVisibleHeight(),Orientation.VERTICAL,zoom)-this.indexToScaledPosition(0L,Orientation.VERTICAL,zoom)):1.0;
    }

    public void setCenter(final double d,final double d1) {
        final GridNavigator navigator=(GridNavigator)this.findChild(GridNavigator.class);
        if(navigator!=null) {
            // (long)d truncates before half the width is subtracted: d 3.7 with a visible width of
            // 4 scrolls to 3 - 2 = 1.0.
            navigator.getHorizontalScroll().setValue(this.positionToGrid((long)d-this.getVisibleWidth()*0.5,Orientation.HORIZONTAL));
            navigator.getVerticalScroll().setValue(this.positionToGrid((long)d1-this.getVisibleHeight()*0.5,Orientation.VERTICAL));
        }
    }

    public void setPosition(final double d,final double d1) {
        final GridNavigator navigator=(GridNavigator)this.findChild(GridNavigator.class);
        if(navigator!=null) {
            navigator.getHorizontalScroll().setValue(this.positionToGrid(d,Orientation.HORIZONTAL));
            navigator.getVerticalScroll().setValue(this.positionToGrid(d1,Orientation.VERTICAL));
        }
    }

    void addChild(final GridChild child) {
        // Preconditions, checked only with assertions enabled: non-null, enabled, not yet added
        // and owned by this grid's host.
        assert Assertions3.check(child!=null);
        assert Assertions3.check(child.isEnabled());
        assert Assertions3.check(!this.children.contains(child));
        assert Assertions3.check(child.getOwner()==this.host);
        this.children.add(child);
    }

    void removeChild(final GridChild child) {
        // The same checks minus ownership, and the child must already be present.
        assert Assertions3.check(child!=null);
        assert Assertions3.check(child.isEnabled());
        assert Assertions3.check(this.children.contains(child));
        this.children.remove(child);
    }

    @Override
    public Object getModel() {
        return this.getPads();
    }

    /** The cells the grid's module slots take, with the modules' node providers. */
    public PadLayout getPadLayout() {
        final List<PadCell> cells=new ArrayList<>();
        // Spans below 1 count as one cell; devices are null when the slot has no slot object.
        this.getChildren(ModuleGridSlot.class).forEach(slot -> cells.add(new PadCell(slot.getColumn(),slot.getRow(),
            Math.max(1,slot.getColumnSpan()),Math.max(1,slot.getRowSpan()),slot.getSlot()!=null?slot.getSlot().getDevices():null)));
        return new PadLayout(cells);
    }

    /** The area the module slots cover, or null when the grid is empty. */
    public GridBounds getRange() {
        final PadLayout layout=this.getPadLayout();
        if(layout.isEmpty()) {
            return null;
        }
        return new GridBounds(layout.getMinX(),layout.getMinY(),layout.getMaxX()-1,layout.getMaxY()-1);
    }

    /** The navigator that scrolls the grid. */
    public GridNavigator getGridModel() {
        return (GridNavigator)this.findChild(GridNavigator.class);
    }

    /** The tween fading the grid's opacity while it runs; it clears this when it finishes. */
    ValueTween fadeTween;

    /**
     * The point, given in the grid's view, in the grid's own space: moved by the scroll origin
     * (getStartX, getStartY).
     */
    public com.drarovan.base.geom.Point toLocal(final com.drarovan.base.geom.Point point) {
        // Math.round rounds halves up: a start of 2.5 adds 3 and -2.5 adds -2.
        return new com.drarovan.base.geom.Point(point.getX() + (int)Math.round(this.getStartX()),
                point.getY() + (int)Math.round(this.getStartY()));
    }
}
