/*
 * Lets the parser chain recognise URI results through zxing's URIResultParser.
 */
package unnamed;

import com.google.zxing.client.result.*;

/**
 * A ParserRegistry entry for URIs (web addresses).
 */
public final class ExtendedParser extends FormatParser {
    public ExtendedParser() {
        super(new URIResultParser());
    }
}
