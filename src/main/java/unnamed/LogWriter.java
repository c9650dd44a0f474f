/*
 * A Writer that collects characters into lines and sends each completed line to the debug log
 * under the tag "FragmentManager".
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer
{
	public final StringBuilder Context;
	public final String Str;
    
    public LogWriter()
    {
		Context = new StringBuilder(128);
		Str = "FragmentManager";
	}
	
	/**
	 * An empty buffer logs nothing, so consecutive newlines produce no blank entries. After
	 * logging, the buffer is cleared for the next line.
	 */
	public void flushLine()
    {
		StringBuilder buffer = Context;
		
        if (buffer.length() > 0)
        {
            Log.d(Str, buffer.toString());
            buffer.delete(0,buffer.length());
        }
    }
    
    @Override
    public void close()
    {
        flushLine();
    }
    
    @Override
    public void flush()
    {
        flushLine();
    }
    
    @Override
    public void write(char[] buffer, int offset, int count)
    {
        // Newlines are not stored. Writing "ab\ncd" logs "ab" and keeps "cd" until the next
        // newline, flush or close.
        for (int i = 0; i < count; i++)
        {
            char c = buffer[offset + i];

            if (c == '\n')
                flushLine();
            else
                Context.append(c);
        }
    }
}
