/*
 * Carries a failed parse's message together with the full list of errors it found, as an unchecked
 * exception that callers need not declare.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Thrown by ExpressionParser.parse2 when an expression has errors; errors holds every
 * ErrorMessage found, the message is the first one (or their count).
 */
public class ParseException extends RuntimeException {
    /** The error code of a failed parse. */
    public static final int code = 1;

    /**
     * The list passed in is stored as is, not copied, so callers read every error from this same
     * object.
     */
    public final ArrayList errors;

    public ParseException(String message, ArrayList errors) {
        super(message);
        this.errors = errors;
    }
}
