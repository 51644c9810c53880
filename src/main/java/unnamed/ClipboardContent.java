/*
 * Holds one clipboard payload in three forms: plain objects, mime-typed entries kept in both a map
 * and an ordered list, and lazy entries that produce an object of a known type on demand. When a
 * typed lookup finds nothing, the content starts background analysis. Each matching registered
 * analyzer that has not yet run is queued for a single per-content thread, which runs it and hands
 * its results to ContentChangedNotifier through display.runAndWait. Text stored under text/plain
 * is also kept as a String object, and dispose ends the analyzer thread's loop.
 */
package unnamed;

import com.drarovan.windowing_system.Display;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class ClipboardContent {
    /**
     * Objects in insertion order; addObject skips any object equal to one already present.
     */
    private final List objects = new ArrayList(5);
    /**
     * Maps each mime type to its entry; putEntry and removeEntry keep this map in step with
     * entries, one entry per mime type.
     */
    private final Map entriesByMime = new HashMap(5);
    private final List entries = new ArrayList(5);
    /**
     * Lazy entries not yet materialized; getObject and getObjects remove an entry once its value
     * has moved into objects.
     */
    private final List lazyEntries = new ArrayList(5);

    /**
     * Tasks for the analyzer thread, taken one at a time; dispose offers a NoopTask so a blocked
     * take returns.
     */
    private final LinkedBlockingQueue analysisQueue = new LinkedBlockingQueue();
    /**
     * Null until the first analyzer is queued; after that, the same thread is reused.
     */
    private Thread analyzerThread;
    /**
     * Analyzers already run on this content, guarded by its own monitor because startAnalysis and
     * runAnalyzer both read it; this set makes each analyzer run at most once per content.
     */
    private final Set analyzedAnalyzers = new HashSet();

    private Clipboard owner;

    final Display display;
    /**
     * ContentChangedNotifier reads this to decide whether to flush the display frame.
     */
    boolean changed;

    private boolean disposed;

    protected ClipboardContent(Display display) {
        assert Assertions.check(display != null);
        this.display = display;
    }

    /**
     * May be called only once (asserted). The NoopTask wakes a thread blocked in take so it can
     * see disposed and leave its loop; the interrupt also breaks a blocked take.
     */
    public void dispose() {
        assert Assertions.check(!disposed);
        disposed = true;

        analysisQueue.offer(new NoopTask(this));

        if (analyzerThread != null)
            analyzerThread.interrupt();
    }

    public boolean isDisposed() {
        return disposed;
    }

    public boolean isAnalyzable() {
        return true;
    }

    public Display getDisplay() {
        return display;
    }

    public void setChanged(boolean on) {

        this.changed = on;
    }

    public boolean isChanged() {
        return changed;
    }

    /**
     * The content is empty only when it has no objects, no entries and no lazy entries.
     */
    public boolean isEmpty() {
        return objects.isEmpty() && entries.isEmpty() && lazyEntries.isEmpty();
    }

    /**
     * Returns a new list, so changing the result does not affect this content.
     */
    public List getObjects() {
        return new ArrayList(objects);
    }

    /**
     * Checks objects by runtime class, then lazy entries by declared type, without materializing
     * any of them. When neither matches, analysis for the type starts before false is returned, so
     * a later call may succeed. For example, with only a text/uri-list entry,
     * hasObject(File.class) is false at first and can turn true once UriAnalyzer's results are
     * applied.
     */
    public boolean hasObject(Class type) {
        {
            Iterator iter = objects.iterator();
            while (iter.hasNext()) {
                Object object = iter.next();
                if (type.isAssignableFrom(object.getClass()))
                    return true;
            }
        }
        {
            Iterator iter = lazyEntries.iterator();
            while (iter.hasNext()) {
                LazyEntry entry = (LazyEntry) iter.next();
                assert Assertions.check(entry != null);
                if (type.isAssignableFrom(entry.getType()))
                    return true;
            }
        }

        startAnalysis(type);
        return false;
    }

    /**
     * Unlike the single-type form, this never starts analysis; runAnalyzer uses it to test
     * prerequisite types on the analyzer thread.
     */
    public boolean hasObject(Class[] types) {
        for (Class type : types) {
            Iterator iter = objects.iterator();
            while (iter.hasNext()) {
                Object object = iter.next();
                if (type.isAssignableFrom(object.getClass()))
                    return true;
            }
        }
        {
            Iterator iter = lazyEntries.iterator();
            while (iter.hasNext()) {
                LazyEntry entry = (LazyEntry) iter.next();
                assert Assertions.check(entry != null);
                Class objType = entry.getType();
                for (Class aType : types) {
                    if (aType.isAssignableFrom(objType))
                        return true;
                }
            }
        }

        return false;
    }

    /**
     * The first matching object wins. A matching lazy entry is materialized: its value moves into
     * objects and the entry is dropped, so the value is computed only once. With no match,
     * analysis starts and null is returned.
     */
    public Object getObject(Class type) {
        {
            Iterator iter = objects.iterator();
            while (iter.hasNext()) {
                Object object = iter.next();
                if (type.isAssignableFrom(object.getClass()))
                    return object;
            }
        }
        {
            Iterator iter = lazyEntries.iterator();
            while (iter.hasNext()) {
                LazyEntry entry = (LazyEntry) iter.next();
                assert Assertions.check(entry != null);
                if (type.isAssignableFrom(entry.getType())) {
                    Object value = entry.getValue();
                    addObject(value);
                    // Removing through the iterator keeps the ongoing iteration over lazyEntries
                    // valid.
                    iter.remove();
                    return value;
                }
            }
        }
        startAnalysis(type);
        return null;
    }

    public List getObjects(Class type) {
        return getObjects(new Class[]{type});
    }

    /**
     * Collects matching objects, then materializes matching lazy entries. Unlike getObject, it
     * never starts analysis.
     */
    public List getObjects(Class[] types) {
        List result = new ArrayList(objects.size());
        {
            Iterator iter = objects.iterator();
            while (iter.hasNext()) {
                Object object = iter.next();
                for (Class type : types) {
                    if (type.isAssignableFrom(object.getClass()))
                        result.add(object);
                }
            }
        }
        {
            Iterator iter2 = lazyEntries.iterator();
            while (iter2.hasNext()) {
                LazyEntry entry = (LazyEntry) iter2.next();
                assert Assertions.check(entry != null);
                Class objType = entry.getType();
                for (Class type : types) {

                    if (type.isAssignableFrom(objType)) {
                        Object value = entry.getValue();
                        addObject(value);
                        iter2.remove();
                        result.add(value);
                        // Each lazy entry stops at its first matching type, so its value is
                        // computed and added once.
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the <tt>text/plain</tt> data of this content.
     *
     * @return The text, or <code>null</code> if there is none.
     */
    public final String getText() {
        return getData("text/plain");
    }

    /**
     * Returns the data stored under the specified <code>mimeType</code>. For <tt>text/plain</tt> a
     * <tt>String</tt> object of this content is preferred.
     *
     * @param mimeType The mime-type of the data desired
     * @return String object containing the data in the desired format or <code>null</code>
     * @see #hasData(String)
     * @see #getText()
     */
    public String getData(String mimeType) {
        // getObject here may materialize a String lazy entry, or start analysis for String when
        // none is held.
        if (mimeType.equals("text/plain")) {
            String text = (String) getObject(String.class);
            if (text != null)
                return text;
        }

        ClipboardEntry entry = findEntry(mimeType);
        // Only text entries yield data; any other entry kind gives null. A non-null text is
        // written back through storeData, which turns any other TextEntry kind into a StringEntry.
        if (entry instanceof TextEntry) {
            String text = ((TextEntry) entry).getText();
            if (text != null)
                storeData(mimeType, text);
            return text;
        }

        return null;
    }

    /**
     * Puts the given data on the clipboard under the given mime type. The data must not contain a
     * <tt>NULL</tt> character.
     */
    public void putData(String mimeType, String data) {
        assert Assertions.check(data != null);
        // indexOf(0) searches for the NUL character; without this check, storeData would silently
        // cut the text there.
        assert Assertions.check(data.indexOf(0) < 0);

        storeData(mimeType, data);

        // For text/plain, this read-back goes through the String object that storeData just
        // stored.
        assert Assertions.check(getData(mimeType).equals(data));
    }

    private void storeData(String mimeType, String data) {
        assert Assertions.check(mimeType != null);
        assert Assertions.check(data != null);

        // Text is cut at the first NUL: a, b, NUL, c, d is stored as "ab".
        final int pos = data.indexOf(0);
        if (pos >= 0)
            data = data.substring(0, pos);

        ClipboardEntry entry = findEntry(mimeType);
        // An existing StringEntry is updated in place and keeps its position in entries. Any other
        // entry kind is removed and a new StringEntry appended, because putEntry requires the mime
        // type to be free.
        if (entry instanceof StringEntry)
            ((StringEntry) entry).setText(data);
        else {
            if (entry != null)
                removeEntry(entry);
            putEntry(new StringEntry(mimeType, data));
        }

        // Plain text is mirrored as a String object, replacing one that is already present.
        if (mimeType.equals("text/plain")) {
            // Drops the String found by getObject first, so the new text replaces the old String
            // rather than joining it.
            objects.remove(getObject(String.class));
            addObject(data);
        }
    }

    /**
     * Adds an object to this clipboard content. An object that is already present is not added
     * again.
     *
     * @param obj Object to be added
     * @see #getObjects
     */
    public void addObject(Object obj) {
        assert Assertions.check(obj != null);
        assert Assertions.check(!(obj instanceof LazyEntry));
        assert Assertions.check(!(obj instanceof ClipboardEntry));

        // Rejects null even when assertions are disabled.
        if (obj == null)
            throw new NullPointerException();

        if (!objects.contains(obj))
            objects.add(obj);
    }

    public void addObjects(Collection objs) {
        Iterator iter = objs.iterator();
        while (iter.hasNext()) {
            Object object = iter.next();
            addObject(object);
        }
    }

    /**
     * Each lazy entry may be added only once and must report a type; both rules are enforced only
     * by assertions.
     */
    public void addLazyEntry(LazyEntry entry) {
        assert Assertions.check(entry != null);
        assert Assertions.check(!lazyEntries.contains(entry));
        assert Assertions.check(entry.getType() != null);
        lazyEntries.add(entry);
    }

    /**
     * Returns true if an entry for the given mime type is present.
     *
     * @param mimeType Mime type of the request
     * @return True if this clipboard has an entry for <tt>mimeType</tt>.
     */
    public boolean hasData(String mimeType) {
        assert Assertions.check(mimeType != null);
        assert Assertions.check(!mimeType.isEmpty());
        return findEntry(mimeType) != null;
    }

    public ClipboardEntry findEntry(String mimeType) {
        return (ClipboardEntry) entriesByMime.get(mimeType);
    }

    /**
     * The caller must first remove any entry already stored under the same mime type.
     */
    protected void putEntry(ClipboardEntry entry) {
        assert Assertions.check(entry != null);

        String mimeType = entry.getMimeType();
        assert Assertions.check(mimeType != null && !mimeType.isEmpty());

        assert Assertions.check(findEntry(mimeType) == null);
        entriesByMime.put(mimeType, entry);
        entries.add(entry);
    }

    protected void removeEntry(ClipboardEntry entry) {
        assert Assertions.check(entry != null);

        String mimeType = entry.getMimeType();
        assert Assertions.check(mimeType != null && !mimeType.isEmpty());

        assert Assertions.check(findEntry(mimeType) != null);
        entriesByMime.remove(mimeType);
        entries.remove(entry);
    }

    /**
     * Returns at once when an object or lazy entry of the type exists, or when the content is
     * empty; otherwise it queues the matching analyzers.
     */
    public void requestType(Class type) {
        assert Assertions.check(type != null);

        if (hasObject(type))
            return;

        if (isEmpty())
            return;

        startAnalysis(type);
    }

    /**
     * Skips analyzers this content has already run. One that is queued but not yet run can be
     * queued again, and runAnalyzer ignores the repeat.
     */
    private void startAnalysis(Class type) {
        final List list = ClipboardAnalyzer.findAnalyzers(type);
        {
            Iterator iter = list.iterator();
            while (iter.hasNext()) {
                ClipboardAnalyzer analyzer = (ClipboardAnalyzer) iter.next();
                final boolean continue_;
                synchronized (analyzedAnalyzers) {
                    continue_ = analyzedAnalyzers.contains(analyzer);
                }
                if (continue_)
                    continue;
                queueAnalyzer(analyzer);
            }
        }
    }

    private void queueAnalyzer(ClipboardAnalyzer analyzer) {
        assert Assertions.check(analyzer != null);
        assert Assertions.check(display != null);

        // The thread starts on first use and is reused by later calls.
        if (analyzerThread == null) {
            analyzerThread = new AnalyzerThread(this, "Clipboard analyzer thread");
            analyzerThread.start();
        }

        try {
            // The queue is unbounded, so put does not wait for space; if put is interrupted, the
            // task is not queued.
            analysisQueue.put(new AnalyzeTask(this, analyzer));
        } catch (InterruptedException e) {
        }
    }

    private void processQueue() {
        assert Assertions.check(analysisQueue != null);

        // Loops until disposed. The flag is checked before each take, so a task taken just before
        // dispose still runs, and an interrupted take simply loops back to the check.
        for (; ; ) {
            if (disposed)
                break;

            try {
                Runnable runnable = (Runnable) analysisQueue.take();
                assert Assertions.check(runnable != null);
                runnable.run();
            } catch (InterruptedException e) {
            }
        }
    }

    private void runAnalyzer(ClipboardAnalyzer analyzer) {
        assert Assertions.check(analyzer != null);

        // The analyzer is marked before it runs, so recursion through prerequisites cannot run it
        // twice and cycles between analyzers end.
        synchronized (analyzedAnalyzers) {
            if (analyzedAnalyzers.contains(analyzer))
                return;
            analyzedAnalyzers.add(analyzer);
        }

        {
            // For each type this analyzer requires, every analyzer matching that type runs first,
            // synchronously on this thread. If no object or lazy entry of those types exists
            // afterwards, this analyzer is skipped; because it stays marked, it is not retried.
            final Class[] types = analyzer.getTypes();
            if (types != null) {
                final int length = types.length;
                for (int i = 0; i < length; i++) {
                    final Class type = types[i];
                    final List list = ClipboardAnalyzer.findAnalyzers(type);
                    Iterator iter = list.iterator();
                    while (iter.hasNext()) {
                        ClipboardAnalyzer prerequisite = (ClipboardAnalyzer) iter.next();
                        runAnalyzer(prerequisite);
                    }
                }

                if (!hasObject(types))
                    return;
            }
        }

        // The analyzer fills these lists instead of changing the content; ContentChangedNotifier
        // applies them through display.runAndWait, and nothing is posted when both lists are
        // empty.
        List addedObjects = new ArrayList();
        List lazyEntriesToAdd = new ArrayList();
        analyzer.analyze(this, addedObjects, lazyEntriesToAdd);

        if (!addedObjects.isEmpty() || !lazyEntriesToAdd.isEmpty())
            display.runAndWait(new ContentChangedNotifier(this, addedObjects, lazyEntriesToAdd));
    }

    /**
     * Writes one line per object with its index, a space and its class name, for example "0
     * java.lang.String"; an object that is an entry also gets a tab and its mime type. Entries
     * stored under mime types are not listed.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        int index = 0;
        Iterator iter = objects.iterator();
        while (iter.hasNext()) {
            Object object = iter.next();
            if (sb.length() > 0)
                sb.append('\n');
            sb.append(index);
            sb.append(' ');
            sb.append(object.getClass().getName());

            if (object instanceof ClipboardEntry) {
                String mimeType = ((ClipboardEntry) object).getMimeType();
                sb.append('\t');
                sb.append(mimeType);
            }

            index++;
        }

        return sb.toString();
    }

    protected void setOwner(Clipboard clip) {
        this.owner = clip;
    }

    // Entry points for the analyzer thread and its queued tasks
    static void processQueueOf(ClipboardContent content) {
        content.processQueue();
    }

    static void runAnalyzerOf(ClipboardContent content, ClipboardAnalyzer analyzer) {
        content.runAnalyzer(analyzer);
    }
}
