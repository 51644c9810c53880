package unnamed;

public class KeyboardSourcePreset
{
}
