package unnamed;

public abstract class ClipboardActionBase {
}
