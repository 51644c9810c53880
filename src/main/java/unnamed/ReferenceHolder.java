package unnamed;

public interface ReferenceHolder {
}
