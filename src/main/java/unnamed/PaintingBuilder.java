package unnamed;

public class PaintingBuilder {
}
