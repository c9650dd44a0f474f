/*
 * A ZXing text result whose display text depends on kind. Kind 0 holds one String and shows
 * prefix, suffix, then payload. Kind 1 holds a String array and shows the array entries, then
 * prefix, then suffix. ParsedResult.maybeAppend skips null or empty values and puts a newline
 * between appended values.
 */
package unnamed;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

import java.io.Serializable;

public final class TextPayload extends ParsedResult {
    public final Serializable payload;
    public final int kind;
    public final String prefix;
    public final String suffix;

    /**
     * Wraps the single payload in a one-element array, making this kind 1 with no prefix.
     */
    public TextPayload(String payload, String suffix) {
        super(ParsedResultType.TEXT);
        this.kind = 1;
        this.payload = new String[]{payload};
        this.prefix = null;
        this.suffix = suffix;
    }

    @Override
    public final String getDisplayResult() {
        String s;
        switch (kind) {
            case 0 -> {
                s = this.suffix;
                String s2 = this.prefix;
                // This cast is valid because only the kind-0 constructor stores a plain String
                // payload.
                String s3 = (String) this.payload;
                StringBuilder builder = new StringBuilder(30);
                maybeAppend(s2, builder);
                maybeAppend(s, builder);
                maybeAppend(s3, builder);
                return builder.toString();
            }
            default -> {
                s = this.suffix;
                String s2 = this.prefix;
                // Example: payload {"a","b"}, prefix null and suffix "z" display as a, b and z on
                // separate lines.
                var strBuff = new StringBuilder(100);
                maybeAppend((String[]) this.payload, strBuff);
                maybeAppend(s2, strBuff);
                maybeAppend(s, strBuff);
                return strBuff.toString();
            }
        }
    }

    /**
     * The parameter order differs from the array constructor: prefix and suffix come first, then
     * the value.
     */
    public TextPayload(String prefix, String suffix, String value) {
        super(ParsedResultType.TEXT);
        this.kind = 0;
        this.prefix = prefix;
        this.suffix = suffix;
        this.payload = value;
    }

    public TextPayload(String[] value, String prefix, String suffix) {
        super(ParsedResultType.TEXT);
        this.kind = 1;
        this.payload = value;
        this.prefix = prefix;
        this.suffix = suffix;
    }
}
