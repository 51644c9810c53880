package unnamed;

public interface NamedModelItem {
}
