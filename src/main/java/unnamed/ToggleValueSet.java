/*
 * Keeps an ordered list of named toggle values, matched by name ignoring case. It can mirror the
 * list to a string property as names sorted by name and separated by spaces. With a property, the
 * set reads the property's string at construction and whenever syncFromProperty runs, and each
 * change to the list writes toString back. Two flags stop changes from looping: updating is set
 * while the list is rebuilt from the property, so those changes are not written back. syncing is
 * set while writing, so a syncFromProperty call made during the write does nothing. Without a
 * property, all changes stay local.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ToggleValueSet
{

    public ToggleValueSet()
    {
        property = null;
        listener = null;
    }

    public ToggleValueSet(Collection labels)
    {
        property = null;
        listener = null;
        addAll(labels);
    }

    public ToggleValueSet(String labels)
    {
        // Splits the string into labels with TokenSplitter and adds them as the collection
        // constructor does.
        this(TokenSplitter.split(labels));
    }

    public ToggleValueSet(LabelValue property)
    {
        assert TagsAssertions.checkTags(property != null);
        // The property must be settable and observable, since the set both writes to it and
        // listens for its changes.
        assert TagsAssertions.checkTags(property.isSettable());
        assert TagsAssertions.checkTags(property.isObservable());
        this.property = property;
        listener = new ToggleValueSetListener(this);
        this.property.addListener(listener);
        // Loads the initial items from the property's current value after the listener is
        // registered.
        syncFromProperty();
    }

    public void detach()
    {
        // Only the property-bound constructor creates a listener, so for other sets detach does
        // nothing.
        if(listener != null)
            property.removeListener(listener);
    }

    public ControlBinding createTokenFor(String label)
    {
        return new ControlBinding(this, label);
    }

    public void setItems(Collection labels)
    {
        // Comparison is by position with exact, case-sensitive names. Labels a, b against items a,
        // b leave the list and property untouched; b, a or A, b rebuild it.
        boolean match = labels.size() == items.size();
        if(match)
        {
            int i = 0;
            String str;
            for(Iterator iterator = labels.iterator(); iterator.hasNext(); i++)
            {
                str = (String)iterator.next();
                if(!((ToggleValue)items.get(i)).getName().equals(str))
                {
                    match = false;
                    break;
                }
            }

        }
        if(!match)
        {
            items.clear();
            // Rebuilding goes through addIfMissing, so duplicates collapse when compared ignoring
            // case: labels a, A, b give two items. The push that follows writes the property even
            // when the labels are empty.
            for(Iterator iterator1 = labels.iterator(); iterator1.hasNext(); addIfMissing((String)iterator1.next()));
            pushToProperty();
        }
    }

    public void setFromString(String s)
    {
        setItems(TokenSplitter.split(s));
    }

    @Override
    public String toString()
    {
        List list = new ArrayList(items);
        // Sorts a copy, so the stored order is left as is. The string lists names in
        // ToggleValue.BY_NAME order and is empty for an empty set.
        Collections.sort(list, ToggleValue.BY_NAME);
        StringBuilder builder = new StringBuilder();
        ToggleValue item;
        // The update step appends the name after the body has added the separator, so no space
        // leads or trails.
        for(Iterator iterator = list.iterator(); iterator.hasNext(); builder.append(item.getName()))
        {
            item = (ToggleValue)iterator.next();
            if(builder.length() > 0)
                builder.append(' ');
        }

        return builder.toString();
    }

    public MessageList getItems()
    {
        return items;
    }

    public ToggleValue findItem(String name)
    {
        // The query is lowercased and compared to stored names ignoring case, so a name holding
        // uppercase letters is still found.
        name = name.toLowerCase();
        Iterator iterator = items.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            ToggleValue item = (ToggleValue)iterator.next();
            if(item.getName().equalsIgnoreCase(name))
                return item;
        } while(true);
        // Returns null when nothing matches; otherwise the first match in list order.
        return null;
    }

    public void addIfMissing(String name)
    {
        // Writes the property only when an item was actually added.
        if(findItem(name) == null)
        {
            addNamed(name);
            pushToProperty();
        }
    }

    private final void addNamed(String name)
    {
        insertItem(createItemFor(name));
    }

    public void addAll(Collection labels)
    {
        // Writes the property once after all the labels rather than once per label, and not at all
        // when every label was already present.
        boolean added = false;
        ToggleValue item;
        for(Iterator iterator = labels.iterator(); iterator.hasNext();)
        {
            String label = (String)iterator.next();
            item = findItem(label);
            if(item == null)
            {
                addNamed(label);
                added = true;
            }
        }

        if(added)
            pushToProperty();
    }

    public final void addFromString(String labelsStr)
    {
        addAll(TokenSplitter.split(labelsStr));
    }

    public void addItem(ToggleValue item)
    {
        // Unlike addIfMissing, this does not check the name first; a duplicate is caught only by
        // the assertions in insertItem.
        insertItem(item);
        pushToProperty();
    }

    private void insertItem(ToggleValue item)
    {
        assert TagsAssertions.checkTags(item != null);
        // Items must be unique both by equality and by name ignoring case.
        assert TagsAssertions.checkTags(!items.contains(item));
        assert TagsAssertions.checkTags(findItem(item.getName()) == null);
        items.add(item);
    }

    protected ToggleValue createItemFor(String label)
    {
        return new ToggleValue(label, this);
    }

    public void removeItem(ToggleValue item)
    {
        // Removing an item that is not in the list still writes the property.
        removeRaw(item);
        pushToProperty();
    }

    private void removeRaw(ToggleValue item)
    {
        items.remove(item);
    }

    public void removeByName(String name)
    {
        ToggleValue item = findItem(name);
        if(item != null)
        {
            removeRaw(item);
            pushToProperty();
        }
    }

    final void syncFromProperty()
    {
        assert TagsAssertions.checkTags(property != null);
        assert TagsAssertions.checkTags(!updating);
        // Skips the read while this set is writing the property, so the write's own notification
        // does not reload the list.
        if(!syncing)
        {
            // While updating is true, the rebuild's pushToProperty calls do nothing, so the value
            // just read is not written back. If setFromString throws, the flag stays set.
            updating = true;
            setFromString((String)property.getValue());
            updating = false;
        }
    }

    private void pushToProperty()
    {
        // Sets built without a property keep every change local.
        if(property != null && !updating)
            writeProperty();
    }

    private void writeProperty()
    {
        assert TagsAssertions.checkTags(!syncing);
        // If property.setValue throws, syncing stays true and every later syncFromProperty call is
        // skipped.
        syncing = true;
        String s = toString();
        property.setValue(s);
        syncing = false;
    }

    /**
     * Kept in insertion order; toString sorts its own copy.
     */
    private final ArrayMessageList items = new ArrayMessageList();
    private final LabelValue property;
    private final EventHandler listener;
    // Guard flags that stop changes from echoing between this set and the bound property.
    private boolean updating;
    private boolean syncing;





}
