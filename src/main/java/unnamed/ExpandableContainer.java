package unnamed;

/**
 * Adds no members; only names BaseCallback under this type.
 */
public interface ExpandableContainer extends BaseCallback {}
