/*
 * Queries on an unfinished job's state: whether it is active, and its node list.
 */
package unnamed;

/**
 * The state of a job that has not finished: a node waiting for completion (JobNode), or a list of
 * them (getList; null for a single node).
 */
public interface Incomplete {
    boolean isActive();

    LinkedListNode getList();
}
