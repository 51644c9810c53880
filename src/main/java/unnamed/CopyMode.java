package unnamed;

/**
 * How content is copied: a plain copy, or a deep copy that also copies what it refers to.
 */
public enum CopyMode {
  DEFAULT, DEEP
}
