package unnamed;

/**
 * A container device: the object whose type is ContainerDevice2Type. Each kind supplies the members of the
 * roles it plays.
 */
public abstract class ContainerDevice2 extends AbstractContainerDevice2 {

    protected ContainerDevice2() {
    }
}
