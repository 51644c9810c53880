package unnamed;

public class UndoCallback {
}
