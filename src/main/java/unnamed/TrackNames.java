package unnamed;

/**
 * The prefixes that name kinds of tracks in paths and test names.
 */
public final class TrackNames {

  private TrackNames() {
  }

  /** The prefix of kind, such as "track" or "group", in plural form when plural is set. */
  public static String getPrefix(Object kind, boolean plural) {
    final String name = String.valueOf(kind).toLowerCase();
    return plural && !name.endsWith("s") ? name + "s" : name;
  }
}
