/*
 * Pastes a held list of items into a target tree group and then shows their names on the
 * clipboard, with a callback bound to this action and target. markDone runs the base completion
 * first and then records completion in the done flag.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.clip.ClipBase;

import java.util.List;

class ClipboardPasteAction extends ClipboardActionBase
{

    private final List items;
    boolean done;


    public ClipboardPasteAction(final TypedTreeGroup target, final List items)
    {
        super(target);
        this.items = items;
    }


    public List getItems()
    {
        return this.items;
    }


    @Override
    public void applyPaste()
    {
        // Pastes a copy of the items made for this target, not the held list, so the stored items
        // are left as they were.
        final List list = ItemLists.copy(this.items, this.getTarget());
        this.getTarget().paste(list, this.getTarget().getOptions(), true, null, null, this);
        final String[] names = ClipBase.toNames(this.items);
        this.getClipboard().show(names,
                new PasteCallback(this, this.getTarget(), false, true, true));
    }


    @Override
    public void markDone()
    {
        super.markDone();
        // Set only after the base markDone returns, so the flag can't read true while base
        // completion is still running.
        this.done = true;
    }

}
