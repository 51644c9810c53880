/*
 * Ordered list of SearchIndexManager entries that writes itself to a ResultWriter. Entries are
 * appended in order, duplicates are rejected by an assertion, and readers get an unmodifiable
 * view. processWithLimit wraps the writer in a limiting decorator when a limit is given and in a
 * filtering decorator. It then calls begin, asks each entry in order to write, stops at the first
 * entry that returns false, and calls end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CallbackList
{
    public List getItems() {
        // A read-only view over the live list, so it reflects entries added later.
        return Collections.unmodifiableList(this.items);
    }

    public void add(SearchIndexManager callback)
    {
        assert SearchCoreAssertions.checkSearchCore(callback != null);
        // Duplicates are rejected only when assertions are enabled; without them the same callback
        // can be stored twice.
        assert SearchCoreAssertions.checkSearchCore(!this.items.contains(callback));
        this.items.add(callback);
    }

    public void addAll(CallbackList group)
    {
        addAllItems(group.getItems());
    }

    public void addAllItems(Collection callbacks)
    {
        for (SearchIndexManager callback : (Collection<SearchIndexManager>) callbacks) {
            add(callback);
        }
    }

    public boolean contains(SearchIndexManager callback) {
        return this.items.contains(callback);
    }

    public final void process(ResultWriter writer) {
        processWithLimit(TrueCondition.getInstance(), Integer.MAX_VALUE, writer);
    }

    public final void processWith(Condition condition, ResultWriter writer) {
        processWithLimit(condition, Integer.MAX_VALUE, writer);
    }

    public void processWithLimit(Condition condition, int limit, ResultWriter writer)
    {
        assert SearchCoreAssertions.checkSearchCore(writer != null);
        // Integer.MAX_VALUE means no limit, so process and processWith skip the limiting wrapper.
        if (limit != Integer.MAX_VALUE) {
            writer = LimitingResultWriter.wrap(limit, writer);
        }
        // The filter is applied outermost, around the limiter when there is one.
        writer = FilteringResultWriter.wrap(condition, writer);
        writer.begin(new ResultContext());
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            // An entry that returns false stops the loop, and the remaining entries are not
            // written.
            if (!((SearchIndexManager) this.items.get(i)).writeTo(writer)) {
                break;
            }
        }
        // Reached after a normal finish or after an early stop, but not if an entry throws.
        writer.end();
    }

    private final List items = new ArrayList();
}
