package unnamed;

public interface LabelValue {
}
