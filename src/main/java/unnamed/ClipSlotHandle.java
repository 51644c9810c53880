/*
 * Marker interface adding no members to StatefulControl.
 */
package unnamed;

public interface ClipSlotHandle extends StatefulControl
{
}
