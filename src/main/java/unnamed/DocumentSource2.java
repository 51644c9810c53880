/*
 * Interface adding no members to OutputNode.
 */
package unnamed;

public interface DocumentSource2 extends OutputNode
{
}
