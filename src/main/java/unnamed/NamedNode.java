/*
 * A core context that also answers its device and clip.
 */
package unnamed;

public interface NamedNode extends com.drarovan.ramona.core.Context2 {

    Device2 getDevice();

    Clip2 getClip();
}
