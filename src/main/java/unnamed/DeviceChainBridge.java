/*
 * Adapts a session model, the bridge's document cast to MenuModel, to a set of selection actions.
 * Queries such as cursor, selection and loop ranges, and can-paste or can-delete checks are passed
 * straight to that session. Commands come in three families that fetch a target item from the
 * session the same way and then differ in how they use it. The select commands go through
 * applyItem, the extend commands through appendItem, and the move commands through
 * insertItemAfter. addActionBindings wires command objects to these methods, adding a second set
 * bound to the session's selection model only when a device chain is present.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Context2;

import java.util.Collection;

public abstract class DeviceChainBridge extends BridgeBase implements SelectionActions
{

    protected DeviceChainBridge(final MenuModel model)
    {
        super(model);
    }


    /**
     * Reads the document from the superclass and casts it; the getDocument override below goes
     * through this method, and the super call keeps that from recursing.
     */
    public MenuModel getSession()
    {
        return (MenuModel) super.getDocument();
    }


    public Context2 getCurrentTrack()
    {
        return this.getSession().getCurrentTrackContext();
    }


    public Context2 getSelectedTrack()
    {
        return this.getSession().getSelectedTrackContext();
    }


    @Override
    public boolean hasPendingEdits()
    {
        return this.getSession().hasPendingEdits();
    }


    @Override
    public Listenable getCursorPosition()
    {
        return this.getSession().getCursorPosition();
    }


    @Override
    protected void clearSelection()
    {
        this.getSession().clearSelection();
    }


    @Override
    public boolean canPaste()
    {
        return this.getSession().canPasteItems();
    }


    @Override
    public Listenable getSelectionRange()
    {
        return this.getSession().getSelectionRangeView();
    }


    @Override
    protected void deleteSelection()
    {
        this.getSession().deleteSelectedItems();
    }


    @Override
    public boolean canDelete()
    {
        return this.getSession().canDeleteItems();
    }


    @Override
    public Listenable getLoopRange()
    {
        return this.getSession().getLoopRangeView();
    }


    @Override
    protected void duplicateSelection()
    {
        this.getSession().duplicateSelectedItems();
    }


    @Override
    public boolean canMove()
    {
        return this.getSession().canMoveItems();
    }


    /**
     * Builds a new view on each call from the project's root track and the controller's current
     * track, so callers get no shared instance.
     */
    @Override
    public Listenable getDocumentView()
    {
        final ProjectDocument document = this.getProjectDocument();
        return new DocumentView(document.getRootTrack(), document.getController().getCurrentTrack());
    }


    @Override
    protected void renameSelection()
    {
        this.getSession().renameSelected();
    }


    public boolean hasDeviceChain()
    {
        return this.getSession().hasDeviceChain();
    }


    public Session getFilter(final Context2 track)
    {
        return this.getSession().findFilter(track);
    }


    public String describeTrack(final Context2 track, final boolean flag)
    {
        return this.getSession().describeTrack(track, flag);
    }


    /**
     * The flag is not used. Nothing happens unless both a first and a last selected item exist;
     * otherwise the first is replaced by the last in the session.
     */
    @Override
    public void swapEndpoints(final boolean flag)
    {
        final MenuModel session = this.getSession();
        final ValueResolver item1 = session.getFirstSelectedItem();
        final ValueResolver item2 = session.getLastSelectedItem();
        if (item1 == null)
        {
            return;
        }
        if (item2 == null)
        {
            return;
        }
        session.replaceItem(item1, item2);
    }


    @Override
    public String describe(final Object track, final boolean flag)
    {
        return this.describeTrack((Context2) track, flag);
    }


    /**
     * Always adds thirteen SelectionAction bindings. The twelve ItemActionKind bindings, each tied
     * to the session's selection model, are added only when hasDeviceChain is true at the time of
     * this call; a device chain that appears later doesn't add them.
     */
    @Override
    protected void addActionBindings(final Component component,
            final MenuContext menuContext, final Collection bindings)
    {
        bindings.add(ItemBinding.create(SelectionAction.EXTEND_FIRST, new ExtendFirstCommand(
                this, menuContext)));
        bindings.add(ItemBinding.create(SelectionAction.EXTEND_LAST, new ExtendLastCommand(
                this, menuContext)));
        bindings.add(ItemBinding.create(SelectionAction.EXTEND_CURRENT,
                new ExtendCurrentCommand(this, menuContext)));
        bindings.add(ItemBinding.create(SelectionAction.SELECT_END, new SelectEndCommand(
                this, menuContext)));
        bindings.add(ItemBinding.create(SelectionAction.EXTEND_ALL, new ExtendAllCommand(
                this, menuContext)));
        bindings.add(ItemBinding.create(SelectionAction.SELECT_LOOP, new SelectLoopCommand(
                this, menuContext)));
        bindings.add(ItemBinding.create(SelectionAction.SELECT_RANGE,
                new SelectRangeCommand(this, menuContext)));
        bindings
                .add(ItemBinding.create(SelectionAction.SELECT_CURRENT, new SelectCurrentCommand(
                        this, menuContext)));
        bindings.add(ItemBinding.create(SelectionAction.SELECT_PREVIOUS,
                new SelectPreviousCommand(this, menuContext)));
        bindings.add(ItemBinding.create(SelectionAction.EXTEND_RANGE,
                new ExtendRangeCommand(this, menuContext)));
        bindings.add(ItemBinding.create(SelectionAction.EXTEND_END, new ExtendEndCommand(
                this, menuContext)));
        bindings.add(ItemBinding.create(SelectionAction.EXTEND_PREVIOUS,
                new ExtendPreviousCommand(this, menuContext)));
        bindings.add(ItemBinding.create(SelectionAction.EXTEND_LOOP, new ExtendLoopCommand(
                this, menuContext)));
        if (this.hasDeviceChain())
        {
            final MenuModel session = this.getSession();
            bindings.add(ItemBinding.create(ItemActionKind.EXTEND_ALL, new ItemExtendAllCommand(
                    this, menuContext), session.getSelectionModel()));
            bindings.add(ItemBinding.create(ItemActionKind.EXTEND_FIRST,
                    new ItemExtendFirstCommand(this, menuContext), session.getSelectionModel()));
            bindings.add(ItemBinding.create(ItemActionKind.SELECT_RANGE,
                    new ItemSelectRangeCommand(this, menuContext), session.getSelectionModel()));
            bindings.add(ItemBinding.create(ItemActionKind.SELECT_END, new ItemSelectEndCommand(
                    this, menuContext), session.getSelectionModel()));
            bindings.add(ItemBinding.create(ItemActionKind.SELECT_PREVIOUS,
                    new ItemSelectPreviousCommand(this, menuContext), session.getSelectionModel()));
            bindings.add(ItemBinding.create(ItemActionKind.SELECT_LOOP, new ItemSelectLoopCommand(
                    this, menuContext), session.getSelectionModel()));
            bindings.add(ItemBinding.create(ItemActionKind.SELECT_NEXT, new ItemSelectNextCommand(
                    this, menuContext), session.getSelectionModel()));
            bindings.add(ItemBinding.create(ItemActionKind.SELECT_CURRENT,
                    new ItemSelectCurrentCommand(this, menuContext), session.getSelectionModel()));
            bindings.add(ItemBinding.create(ItemActionKind.EXTEND_PREVIOUS,
                    new ItemExtendPreviousCommand(this, menuContext), session.getSelectionModel()));
            bindings.add(ItemBinding.create(ItemActionKind.EXTEND_LOOP, new ItemExtendLoopCommand(
                    this, menuContext), session.getSelectionModel()));
            bindings.add(ItemBinding.create(ItemActionKind.EXTEND_LAST, new ItemExtendLastCommand(
                    this, menuContext), session.getSelectionModel()));
            bindings.add(ItemBinding.create(ItemActionKind.EXTEND_CURRENT,
                    new ItemExtendCurrentCommand(this, menuContext), session.getSelectionModel()));
        }
    }


    /**
     * Each select method fetches one target from the session and hands it to applyItem, which
     * returns at once if the target is null. Here the target is the session's first item.
     */
    public void selectAll(final MenuContext menuContext)
    {
        this.applyItem(this.getFirstItem(), menuContext);
    }


    public void selectFirst(final MenuContext menuContext)
    {
        this.applyItem(this.getLastItem(), menuContext);
    }


    /**
     * Passes true to getCurrentItem, the same as the extend family, while moveCurrent passes
     * false.
     */
    public void selectLast(final MenuContext menuContext)
    {
        this.applyItem(this.getCurrentItem(true), menuContext);
    }


    public void selectNext(final MenuContext menuContext)
    {
        this.applyItem(this.getNextItem(true), menuContext);
    }


    public void selectCurrent(final MenuContext menuContext)
    {
        this.applyItem(this.getSession().getLastSelectedItem(), menuContext);
    }


    public void selectPrevious(final MenuContext menuContext)
    {
        this.applyItem(this.getPreviousItem(), menuContext);
    }


    public void selectLoop(final MenuContext menuContext)
    {
        this.applyItem(this.getLoopItem(), menuContext);
    }


    public void selectRange(final MenuContext menuContext)
    {
        this.applyItem(this.getRangeStart(), menuContext);
    }


    public void selectEnd(final MenuContext menuContext)
    {
        this.applyItem(this.getRangeEnd(), menuContext);
    }


    /**
     * Extend methods add the target to the session through appendItem instead of replacing the
     * selection; this one uses the session's first item.
     */
    public void extendAll(final MenuContext menuContext)
    {
        this.appendItem(this.getFirstItem(), menuContext);
    }


    public void extendFirst(final MenuContext menuContext)
    {
        this.appendItem(this.getLastItem(), menuContext);
    }


    public void extendLast(final MenuContext menuContext)
    {
        this.appendItem(this.getNextItem(true), menuContext);
    }


    public void extendCurrent(final MenuContext menuContext)
    {
        this.appendItem(this.getCurrentItem(true), menuContext);
    }


    public void extendPrevious(final MenuContext menuContext)
    {
        this.appendItem(this.getPreviousItem(), menuContext);
    }


    public void extendLoop(final MenuContext menuContext)
    {
        this.appendItem(this.getLoopItem(), menuContext);
    }


    public void extendRange(final MenuContext menuContext)
    {
        this.appendItem(this.getRangeStart(), menuContext);
    }


    public void extendEnd(final MenuContext menuContext)
    {
        this.appendItem(this.getRangeEnd(), menuContext);
    }


    /**
     * Move methods go through insertItemAfter, which does nothing unless something is already
     * selected; getNextItem and getCurrentItem are called with false here.
     */
    public void moveAll(final MenuContext menuContext)
    {
        this.insertItemAfter(this.getFirstItem(), menuContext);
    }


    public void moveFirst(final MenuContext menuContext)
    {
        this.insertItemAfter(this.getLastItem(), menuContext);
    }


    public void moveNext(final MenuContext menuContext)
    {
        this.insertItemAfter(this.getNextItem(false), menuContext);
    }


    public void moveCurrent(final MenuContext menuContext)
    {
        this.insertItemAfter(this.getCurrentItem(false), menuContext);
    }


    public void movePrevious(final MenuContext menuContext)
    {
        this.insertItemAfter(this.getPreviousItem(), menuContext);
    }


    public void moveLoop(final MenuContext menuContext)
    {
        this.insertItemAfter(this.getLoopItem(), menuContext);
    }


    public void moveRange(final MenuContext menuContext)
    {
        this.insertItemAfter(this.getRangeStart(), menuContext);
    }


    public void moveEnd(final MenuContext menuContext)
    {
        this.insertItemAfter(this.getRangeEnd(), menuContext);
    }


    /**
     * For a ContextResolver with a non-null context, this selects that context and asks the menu
     * context, if any, to reveal it; a null context does nothing. Any other item is added, the
     * edit is finished, and the item is then prepared, in that order.
     */
    public void applyItem(final ValueResolver item,
            final MenuContext menuContext)
    {
        if (item != null)
        {
            final MenuModel session = this.getSession();
            if (item instanceof ContextResolver)
            {
                final Context2 context = ((ContextResolver) item).getContext();
                if (context != null)
                {
                    session.selectContext(context);
                    if (menuContext != null)
                    {
                        menuContext.makeItemVisible(context);
                    }
                }
            }
            else
            {
                session.addItem(item);
                session.finishEdit();
                session.prepareItem(item);
            }
        }
    }


    /**
     * Unlike applyItem, this adds and prepares every item, context resolvers too, and never calls
     * finishEdit. The menu context only scrolls when both it and the item's context are non-null.
     */
    public void appendItem(final ValueResolver item,
            final MenuContext menuContext)
    {
        if (item != null)
        {
            final MenuModel session = this.getSession();
            session.addItem(item);
            session.prepareItem(item);
            if (item instanceof ContextResolver)
            {
                final Context2 context = ((ContextResolver) item).getContext();
                if (context != null && menuContext != null)
                {
                    menuContext.makeItemVisible(context);
                }
            }
        }
    }


    /**
     * Needs an existing first selected item. The target is added first and then takes that item's
     * place through replaceItem; with an empty selection the call does nothing.
     */
    public void insertItemAfter(final ValueResolver item,
            final MenuContext menuContext)
    {
        if (item != null)
        {
            final MenuModel session = this.getSession();
            final ValueResolver firstSelectedItem = session.getFirstSelectedItem();
            if (firstSelectedItem != null)
            {
                session.addItem(item);
                session.replaceItem(firstSelectedItem, item);
                if (item instanceof ContextResolver)
                {
                    final Context2 context = ((ContextResolver) item).getContext();
                    if (context != null && menuContext != null)
                    {
                        menuContext.makeItemVisible(context);
                    }
                }
            }
        }
    }


    public ValueResolver getFirstItem()
    {
        return this.getSession().getFirstItem();
    }


    public ValueResolver getLastItem()
    {
        return this.getSession().getLastItem();
    }


    public ValueResolver getNextItem(final boolean flag)
    {
        return this.getSession().getNextItem(flag);
    }


    public ValueResolver getCurrentItem(final boolean flag)
    {
        return this.getSession().getCurrentItem(flag);
    }


    public ValueResolver getRangeStart()
    {
        return this.getSession().getRangeStart();
    }


    public ValueResolver getRangeEnd()
    {
        return this.getSession().getRangeEnd();
    }


    public ValueResolver getPreviousItem()
    {
        return this.getSession().getPreviousItem();
    }


    public ValueResolver getLoopItem()
    {
        return this.getSession().getLoopItem();
    }


    @Override
    public ClipItem getDocument()
    {
        return this.getSession();
    }


    /**
     * The owner key is the selected track and the track key is the current track, both read from
     * the session on each call.
     */
    @Override
    public Object getOwnerKey()
    {
        return this.getSelectedTrack();
    }


    @Override
    public Object getTrackKey()
    {
        return this.getCurrentTrack();
    }

}
