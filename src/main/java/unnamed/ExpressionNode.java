/*
 * Holds either one token's text or a singly linked queue of tokens that grows at the tail and is
 * consumed from the front.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * A token of BridgeUtils.evaluateExpression, or a list of tokens. A token keeps its text in
 * value. A list keeps its first token in value and its last in head; the tokens are linked
 * through next, so addChild and takeChild make it a queue.
 */
public final class ExpressionNode {
    /** 20 for a list, 15 for a token: the numbers evaluateExpression makes them with. */
    public final int kind;
    /** Kept as given; evaluateExpression always passes false. */
    public final boolean flag;
    public Object value;
    public Object head;
    public ExpressionNode next;

    public ExpressionNode(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** Appends the token at the end of this list. */
    public void addChild(ExpressionNode child) {
        // Clears any old link, so a reused token does not drag its former successors into this
        // list.
        child.next = null;
        if (value == null) {
            value = child;
        } else {
            ((ExpressionNode) head).next = child;
        }
        // head always names the last token, so each append takes constant time.
        head = child;
    }

    /** Removes and returns the first token; NoSuchElementException when the list is empty. */
    public ExpressionNode takeChild() {
        ExpressionNode first = (ExpressionNode) value;
        if (first == null) {
            throw new NoSuchElementException("No operand left in the expression");
        }
        value = first.next;
        // Taking the last token empties the list, and head is reset so the next addChild starts
        // over through value.
        if (value == null) {
            head = null;
        }
        // Detaches the returned token from the rest of the queue.
        first.next = null;
        return first;
    }
}
