package unnamed;

public interface PresetItem extends com.drarovan.ramona.core.ModelObject
{
}
