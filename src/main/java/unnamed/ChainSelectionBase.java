/*
 * Keeps a chain-selection view's offered items, selected items and focused item in step with a
 * ChainState. Lifecycle hooks and group changes call refreshSelection. That method runs
 * updateSelection at once or, when a ProcessorLookup exists, hands the work to a ChainRefresher,
 * with refreshAllowed blocking overlapping refreshes. updateSelection filters the state's groups,
 * picks a focus, feeds both lists to the chain and selection containers through updaters, and
 * commits the state.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ProcessorLookup;

import java.util.ArrayList;
import java.util.List;

public abstract class ChainSelectionBase extends SelectionBase
{
    protected ChainSelectionBase()
    {
    }

    protected final void setChainState( final ChainState state )
    {
        super.invalidateSelection();

        updateState( state );
    }

    @Override
    public Descriptor[] createDescriptors()
    {
        // A fresh array of three descriptors is built on every call, and getDescriptors returns it
        // as is.
        return new Descriptor[] { Descriptors.createDefault(), Tracker.create(), Markers.createDefault() };
    }

    @Override
    protected void clearChains()
    {
        final ChainState state = getChainState();

        for( final Context2 context : (List<Context2>) state.getItems( (LaneFilter) null ) )
        {
            state.setItemSelected( context, false );
        }
    }

    @Override
    protected void toggleSelection()
    {
        final ChainState state = getChainState();

        // Each selected group's state property is flipped; groups with no property, or with a
        // property that is not settable, are skipped.
        for( final Group group : (List<Group>) getSelectedItems() )
        {
            final Listenable property = state.getProperty( (Context2) group );

            if( property != null && property.isSettable() )
            {
                property.setBoolValue( !property.getBoolValue() );
            }
        }
    }

    @Override
    protected void toggleSelectionAll()
    {
        final ChainState state = getChainState();

        // Unlike toggleSelection, this does nothing unless the state is locked, and it then reads
        // properties through ExtendedChainState, so a locked state must be one or the cast fails.
        if( state.isLocked() )
        {
            for( final Group group : (List<Group>) getSelectedItems() )
            {
                final Listenable property = ( (ExtendedChainState) state ).getPropertyFor( (Context2) group );

                if( property != null && property.isSettable() )
                {
                    property.setBoolValue( !property.getBoolValue() );
                }
            }
        }
    }

    @Override
    protected void onDeactivate()
    {
        super.onDeactivate();

        refreshSelection();
    }

    public boolean isActiveContainer()
    {
        // Compares by identity: true only when the registry's validateNoteLanes returns this very
        // instance.
        return registry.validateNoteLanes() == this;
    }

    @Override
    protected void onActivate()
    {
        super.onActivate();

        // Registration comes first; the active group is then taken into focus only if it passes
        // isSelectableGroup and the registry reports ready, otherwise the focus is left as it was.
        registry.register( this );

        final Group group = getActiveGroup();

        if( isSelectableGroup( group ) )
        {
            if( registry.isReady() )
            {
                setActiveItem( (Context2) group );

                if( group != null )
                {
                    refreshSelection();
                }
            }
        }
    }

    @Override
    public void onUpdate()
    {
        super.onUpdate();

        refreshSelection();
    }

    /**
     * Are filtering conditions fulfilled?
     */
    protected boolean isSelectableGroup( final Group group )
    {
        // A null group is never selectable; with a non-exclusive state every group is, and with an
        // exclusive state only those the state reports visible.
        if( group != null )
        {
            return !getChainState().isExclusive() || getChainState().isVisible( (Context2) group );
        }

        return false;
    }

    void updateSelection()
    {
        final ChainState state = getChainState();

        final boolean exclusive = state.isExclusive();

        final List<Group> items = new ArrayList<Group>( 20 );
        final List<Group> selected = new ArrayList<Group>( 20 );

        final LaneFilter filter = getFilter();

        final List<Group> groups = state.getGroups();

        for( final Group group : groups )
        {

            // Every group is collected unless the state is exclusive; then only the groups it
            // shows.
            if( !exclusive || state.isVisible( (Context2) group ) )
            {
                collectGroup( items, selected, group, state );
            }
        }

        // Focus falls back in order: the active item if the filter accepts it, else a distinct
        // accepted fallbackItem, else, with nothing selected, the first accepted group of the
        // state's full list, else the first selected group. Example: active and fallback both null
        // and selected [B, C] give focus B.
        Group focus = null;

        // determine the focused item
        if( activeItem != null && filter.accepts( activeItem ) )
        {
            focus = activeItem;
        }
        else if( fallbackItem != null && fallbackItem != activeItem && filter.accepts( fallbackItem ) )
        {
            focus = fallbackItem;
        }
        else if( selected.isEmpty() )
        {
            for( final Group group : groups )
            {
                if( filter.accepts( group ) )
                {
                    focus = group;
                    break;
                }
            }
        }
        else
        {
            focus = selected.get( 0 );
        }

        if( focus != activeItem )
        {
            // The active item is cleared before the containers are updated and set to the new
            // focus only afterwards, so the updaters never run while the old focus is still
            // active.
            setActiveItem( (Context2) null );
        }

        // Focus is forced into both lists at its state position, so it is offered and shown
        // selected even if collectGroup left it out; a subclass overriding isSelectionEnabled to
        // return false skips this.
        if( focus != null && isSelectionEnabled() )
        {
            if( !items.contains( focus ) )
            {
                items.add( indexOf( items, focus, state ), focus );
            }

            if( !selected.contains( focus ) )
            {
                selected.add( indexOf( selected, focus, state ), focus );
            }
        }

        // update contents of containers
        final List<Group> matchItems = getChainItems();
        final List<Group> matchSelection = getSelectionItems();

        new ChainUpdater( this ).update( matchItems, items );
        new SelectionUpdater( this ).update( matchSelection, selected );

        if( focus != activeItem )
        {
            setActiveItem( (Context2) focus );
        }

        // hasChildren is set from countChildren only after both updaters have run, and the state
        // is committed as the last step.
        setHasChildren( countChildren() > 0 );

        state.commit();
    }

    protected boolean isSelectionEnabled()
    {
        return true;
    }

    protected void collectGroup( final List<Group> items, final List<Group> selected, final Group group,
            final ChainState state )
    {
        // A group qualifies when the state has it available or it is currently active, and the
        // filter accepts it; it enters items before selected, so selected stays a subset of items.
        if( state.isAvailable( group ) || isGroupActive( group ) )
        {
            if( getFilter().accepts( group ) )
            {
                items.add( indexOf( items, group, state ), group );

                // Groups the state reports as selected go into selected.
                if( state.isSelected( (Context2) group ) )
                {
                    selected.add( indexOf( selected, group, state ), group );
                }
            }
        }
    }

    protected int indexOf( final List<Group> items, final Group group, final ChainState state )
    {
        return state.indexOf( group, items, getFilter() );
    }

    public void refreshSelection()
    {
        // Allows at most one refresh at a time: the flag is cleared first, so a call made while
        // updateSelection runs returns at once.
        if( refreshAllowed )
        {
            refreshAllowed = false;

            final ProcessorLookup lookup = getLookup();

            if( lookup != null )
            {
                // On this path the flag stays cleared, and later refreshes are ignored until
                // something sets refreshAllowed back to true; this class resets it only on the
                // synchronous path.
                lookup.load( new ChainRefresher( this ) );
            }
            else
            {
                updateSelection();

                refreshAllowed = true;
            }
        }
    }

    protected LaneFilter getFilter()
    {
        final ChainState state = getChainState();

        // A new filter on every call, built from the current state and the active-container flag,
        // so a change to either shows in the next filter.
        return new ChainFilter( this, state, isActiveContainer() );
    }

    @Override
    protected void onGroupChanged( final Group group, final int updateType )
    {
        super.onGroupChanged( group, updateType );

        final ChainState state = getChainState();

        if( state != null )
        {
            state.getCache().invalidate();
        }
    }

    @Override
    protected void onReset()
    {
        super.onReset();

        final ChainState state = getChainState();

        if( state != null )
        {
            state.getCache().invalidate();
        }

    }

    @Override
    protected void onGroupRemoved( final Group group )
    {
        final ChainState state = getChainState();

        if( group != null )
        {
            // The group leaves the state before the superclass handles the removal; then the cache
            // is cleared and a refresh rebuilds the lists without it.
            state.removeGroup( group );
        }

        super.onGroupRemoved( group );

        state.clearCache();

        refreshSelection();
    }

    @Override
    public void validate() throws InvariantFailedException
    {
        super.validate();

        if( getParent() != null )
        {
            // validate selection
            final boolean active = isActiveContainer();
            final ChainState state = getChainState();

            if( activeItem != null )
            {
                // This select call sits outside any assert, so validate changes the state even
                // when assertions are off; only the checks below depend on them.
                state.select( activeItem );

                // The active container checks entries through getStateFor, any other container
                // through getItemState; the loop below applies the same split to every chain item.
                if( active )
                {
                    assert Asserts.check( state.getStateFor( (Context2) activeItem ) );
                }
                else
                {
                    assert Asserts.check( state.getItemState( (Context2) activeItem ) );
                }
            }

            for( final Context2 context : (List<Context2>) getChainItems() )
            {
                if( active )
                {
                    assert Asserts.check( state.getStateFor( context ) );
                }
                else
                {
                    assert Asserts.check( state.getItemState( context ) );
                }
            }
        }
    }

    /**
     * Cleared while a refresh is pending.
     */
    boolean refreshAllowed = true;

    @Override
    public Describable[] getDescriptors()
    {
        return createDescriptors();
    }

    /** The item in focus, or null. */
    public Group getSelected()
    {
        return activeItem;
    }

    /** Puts the item (or none) in focus; commit brings the selection in line. */
    public void setCurrent( final Context2 item )
    {
        setActiveItem( item );
    }

    public void commit()
    {
        refreshSelection();
    }

    /** The items offered. */
    public List getItems()
    {
        return getChainItems();
    }

    public int count()
    {
        return getChainItems().size();
    }
}
