/*
 * Registers zxing's vCard parser with the registry through FormatParser.
 */
package unnamed;

import com.google.zxing.client.result.*;

/**
 * A ParserRegistry entry for vCards.
 */
public final class StructuredParser extends FormatParser {
    public StructuredParser() {
        super(new VCardResultParser());
    }
}
