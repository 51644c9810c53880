package unnamed;

public interface ParamFacet {
}
