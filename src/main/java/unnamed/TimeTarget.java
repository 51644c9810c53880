package unnamed;

/**
 * A span of time that hit tests start from.
 */
public interface TimeTarget extends com.drarovan.ramona.core.Context2 {

    double getDuration();
}
