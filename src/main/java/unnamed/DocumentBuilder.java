package unnamed;

/**
 * Thirteen strings joined by w(). Its order differs from the constructor's parameter order.
 */
public final class DocumentBuilder extends dg {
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
		   super(22);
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
   public final String w() {
      StringBuilder result = new StringBuilder(100);
      dg.R(result, this.prefixes);
      dg.R(result, this.suffixes);
      dg.Q(this.separator, result);
      dg.Q(this.name, result);
      dg.Q(this.caption, result);
      dg.R(result, this.headers);
      dg.R(result, this.tags);
      dg.R(result, this.values);
      dg.Q(this.title, result);
      dg.R(result, this.extras);
      dg.Q(this.summary, result);
      dg.R(result, this.notes);
      dg.Q(this.footer, result);
      return result.toString();
   }

}
