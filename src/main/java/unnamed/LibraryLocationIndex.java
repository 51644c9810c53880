/*
 * Search index for one library location, built on SearchIndexManager. The constructor opens an
 * existing index file and, if that fails, logs a warning and asks the location to reindex. A later
 * invalid index schedules one full reindex and after that is only reported. I/O errors are
 * reported too, emptiness changes are passed to the location, and both benchmark loggers come from
 * the owning library.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Encapsulates a search index for a library location.
 *
 */
public class LibraryLocationIndex extends SearchIndexManager {

	/**
	 * Our respective location and library instances.
	 */
	private final LibraryLocation location;
	private final Library owner;

	/**
	 * Whether a full re-index was already scheduled after an invalid index was detected.
	 */
	private boolean fullReindexScheduled;

	public LibraryLocationIndex(final LibraryLocation location, final File indexFile,
			final NativeSpecBase nativeSpec, final Library owner) {
		super(indexFile, nativeSpec);

		assert Invariants.holds(location != null);
		assert Invariants.holds(indexFile != null);
		assert Invariants.holds(nativeSpec != null);
		assert Invariants.holds(owner != null);

		this.location = location;
		this.owner = owner;

		// A missing file is left alone; only an existing one is opened. An IOException or an
		// invalid index leads to a reindex request rather than a thrown exception.
		if (indexFile.isFile()) {
			try {
				openIndex(getFile(), false);
			} catch (IOException | InvalidIndexException e) {
				AppRuntime.LOG.warn("Detected invalid " + getNativeSpec().getFormatName()
						+ " search index file for location " + location.getDirectory()
						+ ": This location will be reindexed on startup", e);
				location.scheduleReindex();
			}
		}
	}

	@Override
	public IndexAccessor createIndexReader() {
		return this::query;
	}

	@Override
	public IndexAccessor createIndexWriter() {
		return createWriter(false);
	}

	public NativeSpecBase getNativeSpec() {
		// Reads the index type back from the base class and casts it to the spec type.
		return (NativeSpecBase) super.getIndexType();
	}

	public LibraryLocation getLocation() {
		return location;
	}

	@Override
	protected void onEmptyChanged(final boolean empty) {
		super.onEmptyChanged(empty);
		location.onIndexEmptyChanged(this, empty);
	}

	@Override
	protected void onIOError(final IndexState state, final IOException e) {
		super.onIOError(state, e);
		new ErrorReportingTask(this, e).report();
	}

	@Override
	protected void onInvalidIndex(final InvalidIndexException e) {
		super.onInvalidIndex(e);
		// The flag is never cleared, so any later invalid index for this object is reported
		// instead of reindexed again.
		if (!fullReindexScheduled) {
			// try reindexing this location once:
			fullReindexScheduled = true;
			AppRuntime.LOG.warn("Detected invalid search index for index with format "
					+ getNativeSpec().getFormatName() + " for library location "
					+ location.getDirectory().getPath() + " scheduling a full re-index...", e);
			// The reindex is queued with AppRuntime.runLater instead of running inside this
			// callback.
			AppRuntime.runLater(() -> location.reindex(true));
		} else {
			new InvalidIndexReportTask(this, e).report();
		}
	}

	@Override
	public BenchmarkLogger getSearchBenchmark() {
		return owner.getBenchmarkLogger();
	}

	@Override
	public BenchmarkLogger getIndexingBenchmark() {
		return owner.getBenchmarkLogger();
	}

	@Override
	public String toString() {
		return location.getDirectory().getPath() + "-" + getNativeSpec().getFormatName();
	}

	@Override
	public IndexType getIndexType() {
		return getNativeSpec();
	}
}
