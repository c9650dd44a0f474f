/*
 * Plugs the DoCoMo MATMSG e-mail parser into the registry through FormatParser.
 */
package unnamed;

import com.google.zxing.client.result.*;

/**
 * A ParserRegistry entry for DoCoMo e-mail messages (MATMSG).
 */
public final class StandaloneParser extends FormatParser {
    public StandaloneParser() {
        super(new EmailDoCoMoResultParser());
    }
}
