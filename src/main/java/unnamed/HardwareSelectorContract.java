package unnamed;

public interface HardwareSelectorContract {
}
