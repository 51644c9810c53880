/*
 * A horizontal strip showing a multisample's zone groups. It holds an "all zones" item, an
 * "unselected" item, one item per group kept by zoneList, and an add-group button. It mirrors a
 * SelectionModel: the selection listener and refreshSelection set which items are highlighted, and
 * scheduleRefresh folds repeated requests into one deferred task. As a drop target for zone-group
 * clipboard content, getInsertionPoint turns a drop x into the group to insert before (null means
 * the end). onInteractionChanged records that group and paintContent draws a marker there. close
 * detaches the listener.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneGroupInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.ZoneGroupClipboardContent;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

public class MultisampleZoneGroupsWidget extends ZoneStripPanel implements DeviceWindowListener, DropTarget {

    /**
     * The same instance is added in initialize and removed in close; removal depends on it being
     * this exact object.
     */
    private SelectionChangeListener listener = new ZoneGroupsSelectionHandler( this );

    /**
     * Null after close, which is why refreshSelection checks isClosed first.
     */
    SelectionModel selection;
    /**
     * scheduleRefresh posts a task only while this is false, so calls made before it is cleared
     * post a single task.
     */
    boolean refreshScheduled;
    private ObjectBase zoneList;
    private ZoneGroupItem allZonesGroup;
    private ZoneGroupItem unselectedGroup;
    /**
     * The group the drop marker is drawn in front of; null while insertionActive means after the
     * last group.
     */
    private ZoneHolder insertionZone;
    private boolean insertionActive;


    public static MultisampleZoneGroupsWidget create(MultisampleZoneGroup zoneGroup) {
        MultisampleZoneGroupsWidget widget = new MultisampleZoneGroupsWidget();
        widget.initialize( zoneGroup );
        widget.buildContent();
        assert Assertions2.check(widget.getNode());
        return widget;
    }

    protected MultisampleZoneGroupsWidget() {
    }

    protected final void initialize(MultisampleZoneGroup zoneGroup) {
        super.setupBase();
        setGroup( zoneGroup );
        zoneList = ObjectBase.create();
        zoneList.setLength( 3 );
        // Each zone group from the multisample's list is wrapped in its own ZoneGroupItem, so zoneList
        // items map one-to-one onto groups; the list tells it of each group added or taken out.
        zoneList.setFactory( zone -> createZoneGroup( ( ZoneHolder ) zone ));
        zoneList.setItems( zoneGroup.getGroups() );

        final ActionButtonBuilder addButton = ActionButtonBuilder.create();
        addButton.setStyle(getContext().getIcons().lookup("Strokeless"));
        addButton.setIconPath( "add.svg" );
        addButton.setHoverState(Decorations.standard());
        addButton.setPressState(PressEffects.standard());
        // Names the new group from the current count: with two groups it creates "Group 3".
        addButton.setLabelSupplier(() -> zoneGroup.createGroup("Group " + (zoneGroup.getGroupCount() + 1)));
        addButton.setLabel(AppContext.getString("multisample_editor.add_group"));


        // Has a null zone, which createSelectionHit treats like empty space.
        allZonesGroup = ZoneGroupItem.create(this, null );
        allZonesGroup.setTitle(AppContext.getString("multisample_editor.all_zones_group"));
        unselectedGroup = ZoneGroupItem.create(this, zoneGroup.getUnselectedZone() );
        unselectedGroup.setTitle(AppContext.getString("multisample_editor.unselected_group"));

        LinearLayout layout = LinearLayout.create( ComponentList
                .create( 3, new Component[]{ allZonesGroup, unselectedGroup, zoneList, addButton, Spacers.spacer()} ));
        layout.setFillWidth( false );
        layout.setVisible( true );
        layout.setPadding(getTheme().getColor());
        layout.setSpacing( 2 );
        layout.setAlignment(Alignments.defaults());
        PaddedBox box = PaddedBox.forNodeUniform( layout, 3 );
        box.setFill( true );
        setContent( box );
        setAlignment(Alignments.defaults());
        setBorder(Decorations.standard());
        setBackground(getTheme().getColor());
        // The listener is added and the model attached before refreshSelection sets the first
        // highlight state.
        selection = new SelectionModel( zoneGroup.getOwner().getSelectionSource() );
        selection.getList().addListener( listener );
        selection.attach( this, ( MenuContext ) null );
        refreshSelection();
    }

    @Override
    public void close() {
        // The assertion flags a second close; the null check makes that second call skip the
        // listener removal.
        assert Assertions3.verify(selection != null );
        if (selection != null) {
            selection.getList().removeListener( listener );
            selection = null;
        }
        super.close();
    }

    private Component createZoneGroup(ZoneHolder zone) {
        return ZoneGroupItem.create( this, zone );
    }


    @Override
    protected HitTest createSelectionHit(MouseButton button, double x, double y, InputModifiers modifiers, int i) {
        // A selection click on an item that has a zone, including the unselected item, gives a
        // ZoneSelectionHit. The all-zones item or empty space gives an EmptySelectionHit.
        if (button == MouseButton.SELECTION) {
            ZoneGroupItem item = (ZoneGroupItem) findAt(x, y, ZoneGroupItem.class);
            if (item != null && item.getZone() != null) {
                return new ZoneSelectionHit( this, selection );
            }
            return new EmptySelectionHit( this );
        }
        return super.createSelectionHit(button, x, y, modifiers, i);
    }

    final void scheduleRefresh() {
        if (!refreshScheduled) {
            refreshScheduled = true;
            AppContext.getScheduler().invokeLater(new ZoneGroupsRefreshTask(this));
        }
    }

    final void refreshSelection() {
        // After close, selection is null, so continuing would fail on selection.getList().
        if (isClosed()) return;

        final MessageList selectedZones = selection.getList();
        for (ZoneHolder zone : ( List<ZoneHolder> ) group.getGroups()) {
            ZoneGroupItem item = ( ZoneGroupItem ) zoneList.getItem( zone );
            item.setSelected( selectedZones.indexOf( zone ) != -1 );
        }

        // "All zones" shows as selected exactly when nothing is selected.
        allZonesGroup.setSelected( selectedZones.isEmpty() );
        unselectedGroup.setSelected( selectedZones.indexOf( group.getUnselectedZone() ) != -1 );
    }

    @Override
    protected boolean hasInsertion() {
        return insertionActive;
    }

    @Override
    protected void paintContent(GraphicsContext graphics) {
        super.paintContent(graphics);
        if (insertionActive) {
            toScaled(zoneList.getSize());
            double gap = toScaled(2L);
            double x;
            if (insertionZone != null) {
                // The marker sits one scaled gap left of the target item's left edge, or one gap
                // right of the list's right edge when appending.
                x = HitTester.distance(zoneList.getItem(insertionZone), 0L, this) - gap;
            } else {
                x = HitTester.distance(zoneList, zoneList.getWidth(), this) + gap;
            }
            graphics.setThickness(getInsertionWidth());
            graphics.setColor(Color3.DEFAULT);
            graphics.moveTo(x, toScaled(3L));
            graphics.lineTo(x, getHeight() - toScaled(3L));
            graphics.restoreClip();
        }
    }

    @Override
    public boolean acceptsDataSource(Session session) {
        if (group == null) {
            return false;
        }
        return session instanceof ZoneGroupClipboardContent;
    }

    @Override
    public Element2 getInsertionPoint(Session session, DropLocation location) {
        final MultisampleZoneGroup zoneGroup = getGroup();

        final SelectionModel selectionModel = getSelection();

        final double dropX = location.getX();
        // Converts the drop x into zoneList coordinates.
        double offset = HitTester.distance(this, dropX, zoneList);
        final int index;
        // Left of the list gives -1, which maps below to group 0; right of the list targets the
        // last item.
        if (offset < 0.0D) {
            index = -1;
        } else if (offset > zoneList.getWidth()) {
            index = zoneList.getCount() - 1;
        } else {
            index = zoneList.indexAt(offset);
        }
        final ZoneHolder zone;
        if (index >= 0) {
            final ZoneGroupItem item = ( ZoneGroupItem ) zoneList.getItemAt( index );
            final ZoneHolder itemZone = item.getZone();
            if (!itemZone.isAllZones()) {
                // Past the item's midpoint the drop goes in front of the next group, or at the end
                // when there is no next group.
                if (HitTester.distance( this, dropX, item ) > item.getWidth() / 2L) {
                    int nextIndex = zoneGroup.indexOfGroup( itemZone ) + 1;
                    if (nextIndex >= 0 && nextIndex < zoneGroup.getGroupCount()) {
                        zone = zoneGroup.getGroupAt( nextIndex );
                    } else {
                        zone = null;
                    }
                } else {
                    zone = itemZone;
                }
            } else {
                // Dropping on the all-zones item inserts before the first group, or at the end
                // when there are none.
                zone = zoneGroup.getGroupCount() > 0 ? zoneGroup.getGroupAt( 0 ) : null;
            }
        } else {
            // Maps a negative index n to group -n-1, so -1 gives group 0 and -3 gives group 2; a
            // result past the last group means the end.
            int insertIndex = ( -index ) - 1;
            if (insertIndex < zoneGroup.getGroupCount()) {
                zone = zoneGroup.getGroupAt( insertIndex );
            } else {
                zone = null;
            }
        }
        return new MultisampleZoneGroupInsertionPoint(zoneGroup, zone, (ClipItem) selectionModel.getTarget());
    }

    @Override
    public void onInteractionChanged(Target3 target) {
        // A null target, or any other kind of insertion point, clears the marker.
        Element2 insertionPoint = target != null ? target.getInsertionPoint() : null;
        if (insertionPoint instanceof MultisampleZoneGroupInsertionPoint) {
            ZoneHolder zone = ( ( MultisampleZoneGroupInsertionPoint ) insertionPoint ).getZone();
            // Repaints only when the marker turns on or moves to another group.
            if (!insertionActive || zone != insertionZone) {
                insertionActive = true;
                insertionZone = zone;
                updateInsertion();
            }
        } else if (insertionActive) {
            insertionZone = null;
            insertionActive = false;
            updateInsertion();
        }
    }

    public SelectionModel getSelection() {
        return selection;
    }


    @Override
    public Object getSelectionTarget() {
        return getSelection();
    }
}
