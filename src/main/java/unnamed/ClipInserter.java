package unnamed;

public interface ClipInserter {
}
