package unnamed;

public interface HighlightFlag {
}
