package unnamed;

/**
 * Gives the file type that serves a name.
 */
public interface FormatProvider {

    FileType2 resolve(String name);
}
