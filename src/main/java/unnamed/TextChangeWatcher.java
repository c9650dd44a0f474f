package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.valteza.app.Aid_jsCode;

/**
 * TextWatcher that turns text events into script calls. callbackNames slot 0 handles
 * onTextChanged, 1 beforeTextChanged and 2 afterTextChanged, and a null slot is skipped. Each call
 * builds its arguments from the view id and "^view" through PredicateUtils and EventKeyUtils, adds
 * the escaped text as a single-quoted literal, then the numeric event values. It passes them to
 * app.TheCallbackString under the slot's name.
 */
public final class TextChangeWatcher implements TextWatcher
{
	public final String[] callbackNames;
	public final View view;
	public final Aid_jsCode app;
	public TextChangeWatcher(View view,Aid_jsCode app,String[] callbackNames){
		this.app = app;
		this.callbackNames = callbackNames;
		this.view = view;
	}
	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count)
	{
		String[]cbns=this.callbackNames;
		if (cbns[0]!=null){
			final int id = this.view.getId();
			String cb = cbns[0];
			final Aid_jsCode app = this.app;
			StringBuilder tsb = PredicateUtils.buildIntString(id,
				", '^view");
			EventKeyUtils.appendAll(tsb, app.TaskId, "st_vW", id, "', '");
			// The text is escaped so quotes or line breaks typed by the user cannot end the quoted
			// literal early; for example, it's becomes it\'s.
			tsb.append(escapeJsString(text.toString()));
			tsb.append("', "); tsb.append(start);
			tsb.append(", "); tsb.append(before);
			tsb.append(", "); tsb.append(count);
			app.TheCallbackString(cb,tsb.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after)
	{
		String[]cbns=this.callbackNames;
		if (cbns[1] != null){
			final int id = this.view.getId();
			String cb = cbns[1];
			final Aid_jsCode app = this.app;
			StringBuilder tsb = PredicateUtils.buildIntString(id,
				", '^view");
			EventKeyUtils.appendAll(tsb, app.TaskId, "st_vW", id, "', '");
			tsb.append(escapeJsString(text.toString()));
			tsb.append("', "); tsb.append(start);
			tsb.append(", "); tsb.append(count);
			tsb.append(", "); tsb.append(after);
			app.TheCallbackString(cb,tsb.toString());
		}
	}
	@Override
	public void afterTextChanged(Editable editable)
	{
		String[]cbns=this.callbackNames;
		if (cbns[2] != null){
			final int id = this.view.getId();
			String cb = cbns[2];
			final Aid_jsCode app = this.app;
			StringBuilder tsb = PredicateUtils.buildIntString(id,
				", '^view");
			EventKeyUtils.appendAll(tsb, app.TaskId, "st_vW", id, "', '");
			tsb.append(escapeJsString(editable.toString()));
			// This event passes only the text; the quote is closed with no numbers after it.
			tsb.append("'");
			app.TheCallbackString(cb,tsb.toString());
		}
	}

	/**
	 * Backslash gets its own case, so one input backslash becomes two and cannot escape the next
	 * quote. U+2028 and U+2029 are escaped because older JavaScript treats them as line breaks
	 * inside string literals. Example: a, quote, newline becomes a\'\n.
	 */
	private static String escapeJsString(String s) {
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case 0x2028: sb.append("\\u2028"); break;
				case 0x2029: sb.append("\\u2029"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
