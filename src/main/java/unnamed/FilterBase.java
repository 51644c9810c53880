package unnamed;

public interface FilterBase {
}
