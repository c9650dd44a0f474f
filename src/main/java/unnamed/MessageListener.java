/*
 * Forwards each message to a Lua callback, after wrapping the payload together with the stored
 * Aid_luaCode instance.
 */
package unnamed;

import com.valteza.app.Aid_luaCode;
import com.valteza.interfaces.OnMessagesListener;

import org.keplerproject.luajava.LuaObject;

public final class MessageListener implements OnMessagesListener
{
	public final int kind;
	public final Aid_luaCode code;
	public final LuaObject callback;
	
	public MessageListener(Aid_luaCode Code, LuaObject event, int kind)
	{
		this.kind = kind;
		code   = Code;
		callback = event;
	}
	
	@Override
	public void Message(Object data, CallResult back_sender)
	{
		// Every kind takes the same path: the wrapped data and back_sender go to
		// callback.callNoErr, so kind does not change the outcome.
		switch(kind) {
			case 0:
				callback.callNoErr(Aid_luaCode.wrap(code, data), back_sender);
				return;
			default:
				callback.callNoErr(Aid_luaCode.wrap(code, data), back_sender);
				return;
		}
	}
	
}
