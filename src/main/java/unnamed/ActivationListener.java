package unnamed;

public interface ActivationListener {
}
