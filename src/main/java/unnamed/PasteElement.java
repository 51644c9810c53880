package unnamed;

public interface PasteElement {
}
