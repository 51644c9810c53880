package unnamed;

public interface ArrangerSourceFormat {
}
