package unnamed;

/**
 * This marker type lets audio file types be distinguished from other file types.
 */
public interface AudioFileType extends FileType {
}
