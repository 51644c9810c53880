package unnamed;

/**
 * Something that files can be inserted into by name, such as a browser folder.
 */
public interface FileInsertionTarget {

  void insertFiles(String[] names, Completion completion);
}
