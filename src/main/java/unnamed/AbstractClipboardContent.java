package unnamed;

public interface AbstractClipboardContent {
}
