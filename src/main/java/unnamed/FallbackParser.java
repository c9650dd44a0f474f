/*
 * Recognises vehicle identification numbers by handing the scanned result to zxing's
 * VINResultParser.
 */
package unnamed;

import com.google.zxing.client.result.*;

/**
 * A ParserRegistry entry for vehicle identification numbers, the last one tried.
 */
public final class FallbackParser extends FormatParser {
    public FallbackParser() {
        super(new VINResultParser());
    }
}
