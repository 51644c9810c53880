package unnamed;

public interface StringArrayView {
}
