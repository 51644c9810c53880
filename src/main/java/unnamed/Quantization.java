package unnamed;

public interface Quantization {
}
