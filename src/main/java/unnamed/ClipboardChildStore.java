package unnamed;

public class ClipboardChildStore {
}
