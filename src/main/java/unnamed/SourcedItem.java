package unnamed;

public class SourcedItem {
}
