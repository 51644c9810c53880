package unnamed;

public interface TooltipProvider {
}
