/*
 * Holds a parsed barcode result made of single strings and string arrays, and renders them into
 * one display text. The constructor only stores references; getDisplayResult walks the fields in a
 * fixed order through ParsedResult.maybeAppend, which skips null or empty values and separates the
 * rest with newlines.
 */
package unnamed;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

public final class DocumentBuilder extends ParsedResult {
   public final String caption;
   public final String footer;
   public final String[] headers;
   public final String name;
   public final String[] notes;
   public final String separator;
   public final String summary;
   public final String[] tags;
   public final String title;
   public final String[] values;

   public final String[] prefixes;
   public final String[] suffixes;
   public final String[] extras;


   public DocumentBuilder(String[] prefixes,
           String[] suffixes,
           String separator,
           String[] tags,
           String[] values,
           String title,
           String footer,
           String[] headers,
           String caption,
           String summary,
           String name,
           String[] extras,
           String[] notes) {
		   // The result type is always ADDRESSBOOK, whatever the fields contain.
		   super(ParsedResultType.ADDRESSBOOK);
	  // Arrays are kept by reference, not copied, so a caller changing them later changes the
	  // display text.
	  this.prefixes = prefixes;
	  this.suffixes = suffixes;
	  this.separator = separator;
	  this.tags = tags;
	  this.values = values;
	  this.title = title;
	  this.footer = footer;
	  this.headers = headers;
	  this.caption = caption;
	  this.summary = summary;
	  this.name = name;
	  this.extras = extras;
	  this.notes = notes;
   }

   @Override
   public final String getDisplayResult() {
      StringBuilder result = new StringBuilder(100);
      // The display order here differs from the constructor's parameter order; reordering these
      // calls changes the rendered text.
      maybeAppend(this.prefixes, result);
      maybeAppend(this.suffixes, result);
      maybeAppend(this.separator, result);
      maybeAppend(this.name, result);
      maybeAppend(this.caption, result);
      maybeAppend(this.headers, result);
      maybeAppend(this.tags, result);
      maybeAppend(this.values, result);
      maybeAppend(this.title, result);
      maybeAppend(this.extras, result);
      maybeAppend(this.summary, result);
      maybeAppend(this.notes, result);
      maybeAppend(this.footer, result);
      return result.toString();
   }

}
