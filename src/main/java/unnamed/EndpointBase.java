package unnamed;

public interface EndpointBase {
}
