package unnamed;

/**
 * A container of files that the file overview shows as a file filter.
 */
public interface FileTarget extends Container {
}
