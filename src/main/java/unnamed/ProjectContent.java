package unnamed;

/**
 * The content of a project, browsed like any other content.
 */
public interface ProjectContent extends ContentRef {
}
