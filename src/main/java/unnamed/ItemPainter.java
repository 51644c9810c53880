package unnamed;

public interface ItemPainter {
}
