package unnamed;

public abstract class ToolSettingBase {
}
