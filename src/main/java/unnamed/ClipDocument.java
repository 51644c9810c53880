package unnamed;

public interface ClipDocument {
}
