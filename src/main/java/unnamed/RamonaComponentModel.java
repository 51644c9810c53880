package unnamed;

public interface RamonaComponentModel {
}
