/*
 * Keeps two on/off states for a cell, selected and expanded, and tells listeners when either one
 * changes. Each public setter hands off to an internal setter. That setter does nothing if the
 * value is the same; otherwise it stores the new value, runs an overridable hook, then fires
 * through the ChangeSupport that belongs to this cell. Each state has its own static map from a
 * cell to its ChangeSupport, shared by every cell. An entry is made on the first add, and dropped
 * when its last listener is removed or when the cell is disposed. The type-view and copy overrides
 * all resolve to the shared ToggleCellType instance or to a copy made by getToggleOwner.
 */
package unnamed;

import com.drarovan.ramona.core.AttributeReference;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

public abstract class AbstractToggleCell extends EditorStyle implements ToggleCellInterface {

    protected AbstractToggleCell() {
        super();
    }

    /**
     * Does nothing here. ToggleCellWidget.initialize calls it after super.initialize, and being
     * final it cannot be replaced by a subclass.
     */
    protected final void initializeToggle() {
    }

    @Override
    public void dispose() {
        // The assertion expects dispose to be called only once per cell.
        assert DebugChecks.check(!isDisposed());
        // The maps are static and hold their keys strongly, so without these removals this cell
        // and its listeners would stay reachable after disposal.
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if (expandListeners != null) {
            expandListeners.remove(this);
        }
        super.dispose();
    }

    /** The component the cell shows and sizes itself by: the content it holds, or null. */
    protected Component getAssociatedComponent() {
        return getContentComponent();
    }

    /** Whether the component is shown, so that its size counts. */
    protected boolean isDisplayed(final Component component) {
        return component.isVisible();
    }

    /**
     * Casts this to ToggleCellWidget and asks the shared type to copy it, so the receiver must be
     * a ToggleCellWidget or a ClassCastException is thrown.
     */
    public ToggleCellWidget getToggleOwner() {
        return (ToggleCellWidget) ToggleCellType.INSTANCE.copy( (Context2) (ToggleCellWidget) this );
    }

    public ToggleCellType getToggleType() {
        return ToggleCellType.INSTANCE;
    }

    /**
     * The event names this cell and the type's selected option; it is passed to fireValueChanged
     * along with the new and old values.
     */
    public AttributeReference createValueEvent() {
        assert DebugChecks.check( canAccess() );
        return new AttributeReference(this, getToggleType().getSelectedOption() );
    }

    public boolean isSelected() {
        assert DebugChecks.check( canAccess() );
        return this.selected;
    }

    /**
     * Goes through setSelectedInternal, which holds the change check, the hook and the
     * notification.
     */
    public void setSelected(boolean newSelected) {
        assert canAccess();
        setSelectedInternal( newSelected );
    }

    protected void setSelectedInternal(final boolean newSelected) {
        assert canAccess();
        // Setting the current value again does nothing: no hook and no event. For example, when
        // selected is false, setSelected(true) stores true, calls selectedChanged(false), then
        // fires with new=true and old=false.
        if ( newSelected != selected ) {
            boolean oldSelected = selected;
            // The field is assigned before the hook runs, so the hook and the listeners read the
            // new state while the old one comes in as an argument.
            selected = newSelected;
            selectedChanged( oldSelected );

            // The map stays null until the first addValueListener on any cell; a cell with no
            // entry fires nothing.
            if (valueListeners != null) {
                ChangeSupport valueChangeSupport = ( (ChangeSupport) valueListeners.get( this ) );
                if ( valueChangeSupport != null ) {
                    valueChangeSupport.fireValueChanged( createValueEvent() , newSelected, oldSelected);
                }
            }
        }
    }

    /**
     * A no-op hook that runs after each real change; ToggleCellWidget overrides it to invalidate
     * layout.
     */
    protected void selectedChanged(boolean oldSelected) {
        assert DebugChecks.check( canAccess() );
    }

    public void addValueListener(EventListener el) {
        assert(DebugChecks.check(el != null));

        assert DebugChecks.check( canAccess() );

        assert DebugChecks.check(!isDisposed());
        // The map is created lazily and shared by all cells, with one ChangeSupport per cell keyed
        // by the cell itself.
        if ( valueListeners == null ) {
            valueListeners = new HashMap();
        }
        ChangeSupport valueChangeSupport = ((ChangeSupport) valueListeners.get( this ));
        if (valueChangeSupport == null) {
            valueChangeSupport = new ChangeSupport();
            valueListeners.put( this, valueChangeSupport );
        }
        valueChangeSupport.addListener(el);
    }

    public void removeValueListener(EventListener el) {
        assert DebugChecks.check( canAccess() );

        // The assertion expects an earlier add; when assertions are off, a remove before any add
        // is just ignored.
        assert DebugChecks.check( valueListeners != null );

        if ( valueListeners != null ) {
            ChangeSupport valueChangeSupport = (ChangeSupport) valueListeners.get( this);
            if ( valueChangeSupport != null ) {
                valueChangeSupport.removeListener( el );
                // Removing the entry once no listeners are left keeps empty entries out of the
                // map; the next add makes a fresh one.
                if ( valueChangeSupport.getListenerCount() == 0 ) {
                    valueListeners.remove( this );
                }
            }
        }
    }

    public AttributeReference createExpandEvent() {
        assert DebugChecks.check( canAccess() );
        return new AttributeReference(this, getToggleType().getExpandedOption() );

    }

    public boolean isExpanded() {
        assert DebugChecks.check( canAccess() );
        return expanded;
    }

    public void setExpanded(boolean newExpandedState) {
        assert canAccess();
        setExpandedInternal( newExpandedState );
    }

    /**
     * Same sequence as setSelectedInternal: the change check, then the field, then the hook, then
     * the event built from the type's expanded option.
     */
    protected void setExpandedInternal(boolean ensureExpanded) {
        assert canAccess();
            if ( ensureExpanded != expanded ) {
                boolean oldExpanded = expanded;
                expanded = ensureExpanded;
                expandedChanged( oldExpanded );
                if (expandListeners != null) {
                    ChangeSupport expandChangeSupport = ((ChangeSupport) expandListeners.get( this ));
                    if ( expandChangeSupport != null ) {
                        expandChangeSupport.fireValueChanged( createExpandEvent() , ensureExpanded, oldExpanded);
                    }
                }
            }
    }

    /**
     * oldEnabled holds the previous expanded value.
     */
    protected void expandedChanged(boolean oldEnabled) {
        assert DebugChecks.check( canAccess() );
    }

    /**
     * Works like addValueListener, but on the separate expand map.
     */
    public void addExpandListener(EventListener el) {
        assert DebugChecks.check( el != null );
        assert DebugChecks.check( canAccess() );

        assert DebugChecks.check( !isDisposed() );

        if ( expandListeners == null ) {
            expandListeners = new HashMap();
        }
        ChangeSupport expandChangeSupport = ((ChangeSupport) expandListeners.get( this));
        if (expandChangeSupport == null) {
            expandChangeSupport = new ChangeSupport();
            expandListeners.put( this, expandChangeSupport );
        }
        expandChangeSupport.addListener(el);
    }

    public void removeExpandListener(EventListener el) {
        assert DebugChecks.check( canAccess() );

        assert DebugChecks.check( expandListeners != null );

        if ( expandListeners != null ) {
            ChangeSupport expandChangeSupport = (ChangeSupport) expandListeners.get( this);
            if ( expandChangeSupport != null ) {
                expandChangeSupport.removeListener( el );
                if ( expandChangeSupport.getListenerCount() == 0 ) {
                    expandListeners.remove( this );
                }
            }
        }
    }

    /**
     * Both states start false; ToggleCellWidget.computePreferredSize reads these fields directly.
     */
    protected boolean selected = false;
    protected boolean expanded = false;


    private static HashMap valueListeners;
    private static HashMap expandListeners;

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    /**
     * Each getTypeAs override below returns getToggleType, and each copyAs override returns
     * getToggleOwner's copy.
     */
    @Override
    public PeerStyle getTypeAsPeerStyle() {
        return getToggleType();
    }

    @Override
    public EditorStyle copyAsEditorStyle() {
        return getToggleOwner();
    }

    @Override
    public Device2 getTypeAsDevice2() {
        return getToggleType();
    }

    @Override
    public Context2 copyAsContext2() {
        return getToggleOwner();
    }

    @Override
    public PeerBounds getTypeAsPeerBounds() {
        return getToggleType();
    }

    @Override
    public EditorBounds copyAsEditorBounds() {
        return getToggleOwner();
    }

    @Override
    public PeerInput getTypeAsPeerInput() {
        return getToggleType();
    }

    @Override
    public Component copyAsComponent() {
        return getToggleOwner();
    }

    @Override
    public PeerTiming getTypeAsPeerTiming() {
        return getToggleType();
    }

    @Override
    public EditorDelegate copyAsEditorDelegate() {
        return getToggleOwner();
    }

    @Override
    public Group copyAsGroup() {
        return getToggleOwner();
    }

    @Override
    public Clip2 getTypeAsClip2() {
        return getToggleType();
    }

    /**
     * Returns a copy from getToggleOwner rather than calling Object.clone, so no
     * CloneNotSupportedException can come from here.
     */
    @Override
    public Object clone()  {
            return getToggleOwner();
          }

}
