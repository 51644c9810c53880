package unnamed;

public class LocationField {
}
