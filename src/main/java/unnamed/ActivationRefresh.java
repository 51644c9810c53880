package unnamed;

public class ActivationRefresh {
}
