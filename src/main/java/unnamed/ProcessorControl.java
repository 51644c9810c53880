package unnamed;

/**
 * The control that drives a processor module.
 */
public interface ProcessorControl extends StatefulControl {
}
