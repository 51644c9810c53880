package unnamed;

/**
 * A property of a node as change hooks are told of it; track filters accept or reject it like
 * any other target.
 */
public interface PropertyTarget extends TargetRequest
{
}
