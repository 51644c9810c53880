/*
 * Matches a directory by comparing its entry count with a fixed expected count; for example, an
 * expected count of 3 matches only a listing with exactly 3 entries.
 */
package unnamed;

/**
 * Matches a directory whose listing has exactly 
 * the expected number of entries.
 */
public class DirectoryMatchChecker extends FileTreeMatcher {
  public DirectoryMatchChecker(int expectedCount, DirectoryListing fileToMatch, FileChecker checkerToWrap) {
    super(
        MatchOptions.defaults(),
        CountMatcher.EXACTLY.of(expectedCount),
        fileToMatch, checkerToWrap);
    this.listing = fileToMatch;
    this.expectedCount = expectedCount;
  }

  @Override
  public boolean matches() {
    return listing.getEntryCount() == expectedCount;
  }
  
  @Override
  protected DirectoryMatch adjustMatch(DirectoryMatch match) {
    // Any match passed in other than "no files" is reported as matching some files in the
    // directory.
    assert DebugAssert.check(match != DirectoryMatch.MATCHES_NO_FILES_IN_DIRECTORY);
    return DirectoryMatch.MATCHES_SOME_FILES_IN_DIRECTORY;
  }
  
  private final int expectedCount;
  private final DirectoryListing listing;
}
