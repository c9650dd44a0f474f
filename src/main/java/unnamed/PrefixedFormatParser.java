/*
 * Picks one of three ZXing DoCoMo-style result parsers by number and hands it to the FormatParser
 * base.
 */
package unnamed;

import com.google.zxing.client.result.*;

/**
 * A ParserRegistry entry for the DoCoMo-style formats: kind 0 address book (MECARD), 1 business card
 * (BIZCARD), 2 bookmark (MEBKM).
 */
public final class PrefixedFormatParser extends FormatParser {
    public PrefixedFormatParser(int kind) {
        // Any kind other than 0 or 1, such as 5 or -1, gives the bookmark parser.
        super(kind == 0 ? new AddressBookDoCoMoResultParser() : kind == 1 ? new BizcardResultParser() : new BookmarkDoCoMoResultParser());
    }
}
