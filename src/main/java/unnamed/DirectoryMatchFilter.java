/*
 * Filter node of the directory match kind. It accepts when the source's current value matches a
 * matcher built once from the source's match mode and the given string. When refining, it always
 * narrows a parent match to "some files in directory".
 */
package unnamed;

class DirectoryMatchFilter extends FileFilterNode
{
	private final FilterSource source;
	private final ValueMatcher matcher;

	public DirectoryMatchFilter(final String string, final FilterSource source, final MatcherFactory matcherFactory) {
		super(MatchKinds.directory(), string, (FilterInput)source, matcherFactory);
		this.source = source;
		matcher = matcherFactory.createMatcher(source.getMatchMode(), string);
	}

	@Override public boolean accepts() {
		return matcher.matches(source.getValue());
	}

	@Override protected DirectoryMatch refine(final DirectoryMatch parent) {
		// The parent match must not already rule out every file in the directory.
		assert FilterAssertions.check(parent != DirectoryMatch.MATCHES_NO_FILES_IN_DIRECTORY);
		return DirectoryMatch.MATCHES_SOME_FILES_IN_DIRECTORY;
	}
}
