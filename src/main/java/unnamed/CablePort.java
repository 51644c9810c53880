package unnamed;

/**
 * A port of a module that cables are connected to; dragging a cable onto a widget whose content
 * is one connects the cable to it.
 */
public interface CablePort {
}
