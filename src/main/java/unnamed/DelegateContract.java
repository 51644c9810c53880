package unnamed;

public interface DelegateContract {
}
