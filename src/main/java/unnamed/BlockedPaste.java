package unnamed;

public class BlockedPaste {
}
