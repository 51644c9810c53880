/*
 * A Task that accepts only when the entry's file is in the given set. It refines any incoming
 * state to MATCHES_SOME_FILES_IN_DIRECTORY, and reset and finish do nothing.
 */
package unnamed;

import java.util.Set;

public class DirectoryFilesMatcher extends Task {

	private final FileEntry entry;
	private final Set files;

	public DirectoryFilesMatcher(final FileEntry entry, final Set files) {
		// The entry and the set must be non-null, and the set must not be empty.
		assert AssertUtil.check(entry != null);
		assert AssertUtil.check(files != null);
		assert AssertUtil.check(!files.isEmpty());
		this.entry = entry;
		this.files = files;
	}

	@Override
	public void reset() {
	}

	@Override
	protected boolean accepts() {
		return files.contains(entry.getFile());
	}

	@Override
	protected DirectoryMatch refine(DirectoryMatch state) {
		return DirectoryMatch.MATCHES_SOME_FILES_IN_DIRECTORY;
	}

	@Override
	protected void finish() {
	}

}
