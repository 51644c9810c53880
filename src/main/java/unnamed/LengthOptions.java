package unnamed;

public interface LengthOptions {
}
