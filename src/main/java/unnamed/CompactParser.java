/*
 * Hands ZXing's GeoResultParser to FormatParser as the parser this entry uses.
 */
package unnamed;

import com.google.zxing.client.result.*;

/**
 * A ParserRegistry entry for geo: URIs.
 */
public final class CompactParser extends FormatParser {
    public CompactParser() {
        super(new GeoResultParser());
    }
}
