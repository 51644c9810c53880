package unnamed;

/**
 * The content of a multi-sample, browsed like any other content.
 */
public interface MultiSampleContent extends ContentRef {
}
