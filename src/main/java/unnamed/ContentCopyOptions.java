package unnamed;

/**
 * How content is copied when clips or slices are pasted.
 */
public interface ContentCopyOptions
{
}
