/*
 * Adapts the app's Descriptor to zxing: an instance builds a zxing Result from the descriptor and
 * runs one fixed ResultParser over it. Subclasses pick the parser directly through the protected
 * constructor.
 */
package unnamed;

import com.google.zxing.Result;
import com.google.zxing.client.result.*;

/**
 * A ParserRegistry entry that hands the scanned result to one of zxing's result parsers. kind
 * picks it: 0 AU address book, 1 e-mail address, 2 expanded product, 3 ISBN, 4 product, 5 SMS/MMS,
 * 6 SMSTO/MMSTO, 7 SMTP, 8 telephone, 9 URLTO, 10 calendar event, 11 Wi-Fi.
 */
public class FormatParser extends ParserRegistry {
    /**
     * One shared parser instance per kind. The order of this array must match the kind numbers in
     * the class comment.
     */
    private static final ResultParser[] BY_KIND = {
        new AddressBookAUResultParser(), new EmailAddressResultParser(), new ExpandedProductResultParser(),
        new ISBNResultParser(), new ProductResultParser(), new SMSMMSResultParser(),
        new SMSTOMMSTOResultParser(), new SMTPResultParser(), new TelResultParser(),
        new URLTOResultParser(), new VEventResultParser(), new WifiResultParser()
    };

    private final ResultParser parser;

    public FormatParser(int kind) {
        // A kind outside 0 to 11 throws ArrayIndexOutOfBoundsException.
        this(BY_KIND[kind]);
    }

    protected FormatParser(ResultParser parser) {
        this.parser = parser;
    }

    /** The parsed result, or null when the text is not in this parser's format. */
    @Override
    public final ParsedResult parse(Descriptor descriptor) {
        // name, data, items and owner fill Result's text, raw bytes, result points and format, in
        // the order of that constructor.
        Result result = new Result(descriptor.name, descriptor.data, descriptor.items, descriptor.owner);
        if (descriptor.values != null) {
            // Metadata is copied only when the descriptor has some.
            result.putAllMetadata(descriptor.values);
        }
        return parser.parse(result);
    }
}
