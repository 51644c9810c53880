package unnamed;

public interface ClipContents {
}
