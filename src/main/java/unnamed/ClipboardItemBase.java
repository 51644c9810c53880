package unnamed;

public abstract class ClipboardItemBase {
}
