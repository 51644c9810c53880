/*
 * Declares one accessor through which an implementer hands out its Clip2.
 */
package unnamed;

public interface ItemsProvider {

    Clip2 getClip2();
}
