package unnamed;

public class ValueAtomPasteResult {
}
