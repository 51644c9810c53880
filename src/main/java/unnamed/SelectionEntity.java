package unnamed;

public interface SelectionEntity {
}
