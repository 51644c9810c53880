package unnamed;

public class DocFile {
}
