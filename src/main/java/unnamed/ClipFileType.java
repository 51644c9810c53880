package unnamed;

public class ClipFileType {
}
