/*
 * Marker interface: a ModelObject with no further members.
 */
package unnamed;

public interface ModuleView2
    extends com.drarovan.ramona.core.ModelObject
{

}
