/*
 * Turns the enabled state of a collection of items, each cast to Toggleable2, on, off or inverted,
 * as one transaction on the project the track returns for those items. The single-argument
 * overloads take the track from the first item and defer to the two-argument ones. The disable and
 * toggle paths run their transaction inside a callback passed to DeviceDispatch.runForAll. The
 * item states change and the transaction commits only when begin returns true.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public final class ItemActivation
{
    public static void enableAll(final Collection items)
    {
        // This check must come before next(), which throws NoSuchElementException on an empty
        // collection.
        if (items.isEmpty())
            return;
        enableAll(((Toggleable2) items.iterator().next()).getChannelTrack(), items);
    }
    
    public static void enableAll(final ChannelTrackBase track, final Collection items)
    {
        if (items.isEmpty())
            return;
        // When every item is already enabled there is nothing to change, so no transaction is
        // begun.
        if (items.stream().allMatch(c -> ((Toggleable2) c).isEnabled()))
            return;
            
        final Project project = track.getProject(items);
        final com.drarovan.ramona.core.ProductDefinition transaction = new EnableTransaction();
        // If begin returns false, no item is changed and commit is not called.
        if (transaction.begin(project, track.describeEnable(items)))
        {
            final Iterator i = items.iterator();
            while (i.hasNext())
                ((Toggleable2) i.next()).setEnabled(true);
            transaction.commit();
        }
    }
    
    public static void disableAll(final Collection items)
    {
        if (items.isEmpty())
            return;
        disableAll(((Toggleable2) items.iterator().next()).getChannelTrack(), items);
    }

    public static void disableAll(final ChannelTrackBase track, final Collection items)
    {
        if (items.isEmpty())
            return;
        if (items.stream().allMatch(c -> !((Toggleable2) c).isEnabled()))
            return;
            
        // The callback receives the full item list, even if some items are already disabled.
        DeviceDispatch.runForAll(items, () -> disableWithTransaction(track, items));
    }
    
    private static void disableWithTransaction(ChannelTrackBase track, Collection items)
    {
        final Project project = track.getProject(items);
        final com.drarovan.ramona.core.ProductDefinition transaction = new DisableTransaction();
        if (transaction.begin(project, track.describeDisable(items)))
        {
            final Iterator i = items.iterator();
            while (i.hasNext())
                ((Toggleable2) i.next()).setEnabled(false);
            transaction.commit();
        }
    }
    
    public static void toggleAll(ChannelTrackBase track, Collection items) 
    {
    	// Unlike enable and disable, there is no all-same early return, since inverting always
    	// changes every item.
    	if (items.isEmpty())
            return;

    	// only the items that are currently enabled are handed over before inverting
    	DeviceDispatch.runForAll((List) items.stream().filter(i -> ((Toggleable2) i).isEnabled()).collect(Collectors.toList()), 
    	    () -> invertWithTransaction(track, items));
    }
    
    private static void invertWithTransaction(ChannelTrackBase track, Collection items)
    {
        final Project project = track.getProject(items);
        final com.drarovan.ramona.core.ProductDefinition transaction = new InvertTransaction();
        if (transaction.begin(project, track.describeToggle(items)))
        {
            final Iterator i = items.iterator();
            while (i.hasNext())
            {
            	Toggleable2 t = (Toggleable2) i.next();
                // Each item flips on its own, so enabled and disabled items become disabled and
                // enabled.
                t.setEnabled(!t.isEnabled());
            }
            transaction.commit();
        }
    }

}
