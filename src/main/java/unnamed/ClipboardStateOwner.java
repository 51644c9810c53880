package unnamed;

public interface ClipboardStateOwner {
}
