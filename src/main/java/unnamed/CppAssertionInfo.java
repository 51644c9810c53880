package unnamed;

/**
 * An assertion of the audio engine as the test summary shows it, at a line of its source.
 */
public interface CppAssertionInfo extends AssertionInfo {

    String getFile();

    int getLine();
}
