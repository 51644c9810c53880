package unnamed;

public class ParameterLaneInfo {
}
