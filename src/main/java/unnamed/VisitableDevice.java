package unnamed;

public interface VisitableDevice {
}
