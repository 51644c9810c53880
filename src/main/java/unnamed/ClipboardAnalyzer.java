/*
 * Global registry of analyzers that derive typed objects from clipboard content, plus the static
 * lookup that contents use to choose them. The registry starts with a UriAnalyzer. findAnalyzers
 * copies the list under its lock and then filters the copy without holding the lock, keeping
 * analyzers whose supported types are related to the requested one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ClipboardAnalyzer {
	/**
	 * This is a global registry shared by all contents. Adds are synchronized, and findAnalyzers
	 * copies the list under the lock.
	 */
	private final static List analyzers = new ArrayList();

	private static CrashHandler crashHandler;

	static {
		register(new UriAnalyzer());
	}

	public static void register(ClipboardAnalyzer a) {
		assert Assertions.check(a != null);
		assert Assertions.check(!analyzers.contains(a));

		synchronized (analyzers) {
			analyzers.add(a);
		}
	}

	public static void setCrashHandler(CrashHandler handler) {
		crashHandler = handler;
	}

	/**
	 * Does nothing when no crash handler has been set.
	 */
	static void reportCrash(Throwable t) {
		if (crashHandler != null)
			crashHandler.handleCrash(t);
	}

	public static List findAnalyzers(Class type) {
		final List analyzers;
		synchronized (ClipboardAnalyzer.analyzers) {
			analyzers = new ArrayList(ClipboardAnalyzer.analyzers);
		}
		final List result = new ArrayList(analyzers.size());
		Iterator iter = analyzers.iterator();
		while (iter.hasNext()) {
			ClipboardAnalyzer a = (ClipboardAnalyzer) iter.next();
			assert Assertions.check(a != null);

			Class[] supportedTypes = a.getSupportedTypes();
			for (int i = 0; i < supportedTypes.length; i++) {
				Class t = supportedTypes[i];
				// The test works in either direction: asking for File matches an analyzer that
				// supports Object, and asking for Object matches one that supports File.
				if (type.isAssignableFrom(t) || t.isAssignableFrom(type))
					result.add(a);
			}
		}
		return result;
	}

	/**
	 * Null by default, meaning no prerequisite types; for any types returned here,
	 * ClipboardContent.runAnalyzer first runs the analyzers for those types.
	 */
	public Class[] getTypes() {
		return null;
	}

	public abstract Class[] getSupportedTypes();

	protected abstract void analyze(ClipboardContent content, List addedObjects, List lazyEntriesToAdd);
}
