package unnamed;

public interface ReferenceModel {
}
