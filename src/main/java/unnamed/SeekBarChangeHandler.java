/*
 * Turns seek bar callbacks into script events for one of four runtimes chosen by kind, each with
 * its own owner type: EventArgs for 0, a LuaObject array for 1, main2 for 2 and mian otherwise.
 * The three callbacks share this dispatch and differ in event name and in whether progress and
 * fromUser are passed. A kind that does not match the owner's type fails with ClassCastException
 * at the cast. Kinds 0 and default need the seek bar's tag to be an Object array with at least
 * three elements.
 */
package unnamed;

import android.widget.SeekBar;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.main2;
import com.valteza.app.run.mian;

import org.keplerproject.luajava.LuaObject;

public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener
{
	/**
	 * Selects the dispatch branch in every callback and fixes how owner is cast.
	 */
	public final int kind;
	public final Object owner;
	
	public SeekBarChangeHandler(Object obj, int kind) {
		this.kind = kind;
		owner = obj;
	}
	
	final public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		int id;
		
		switch(kind) {
			case 0:
				EventArgs e = (EventArgs)owner;
				// The handler text comes from the tag's third element. A null result from
				// extractBetween means no handler is declared, so nothing runs.
				String eventStr = UrlUtils.extractBetween(((Object [])seekBar.getTag())[2].toString(), "<eventItme type=\"onprogresschanged2\">", "</eventItme>");
				if(eventStr != null) {
					// Variables go on a new EventArgs built from the owner's host and environment,
					// not on the owner itself.
					e = new EventArgs(e.host, e.environment);
					e.setVariable("st_vId", seekBar.getId());
					e.setVariable("st_vW", seekBar);
					// Besides the id and view that all three callbacks set, st_nS carries the
					// progress and st_fR the fromUser flag.
					e.setVariable("st_nS", progress);
					e.setVariable("st_fR", fromUser);
					e.execute(eventStr);
				}
				return;
			case 1:
				// The array slots are 0 for stop, 1 for start and 2 for progress change. A null
				// slot means no Lua handler is called.
				LuaObject[] luaObjects = (LuaObject[])owner;
				if (luaObjects[2] != null) {
					int sbId = seekBar.getId();
					luaObjects[2].callNoErr(sbId, seekBar, progress, fromUser);
				}
				return;
			case 2:
				main2 mg = (main2)owner;
				// The hasProgressChanged flag gates the call, so when it is false no script method
				// is called.
				if(mg.hasProgressChanged)
				{
					id = seekBar.getId();				
					String structEventName = EventKeyUtils.eventKey(id, "onprogresschanged2");
					// The argument text starts from the id and ", '^view". EventKeyUtils.append
					// then adds TaskId, "st_vW" and the id, and finally progress and fromUser
					// follow, separated by a comma.
					StringBuilder args = PredicateUtils.buildIntString(id, ", '^view");
					EventKeyUtils.append(args, mg.TaskId, "st_vW", id, "', ");
					args.append(progress).append(", ").append(fromUser);
					mg.callMethod(structEventName, args.toString());
				}
				return;
			default:
				final mian mg1 = (mian)owner;
				String eventStr_def = UrlUtils.extractBetween(((Object [])seekBar.getTag())[2].toString(), "<eventItme type=\"onprogresschanged2\">", "</eventItme>");
				if(eventStr_def != null)
				{
					// The static mian.sh flag picks the path: either the handler text is run
					// through EventArgs, or goUIEventset is called with an Aid_YuCodeX that holds
					// the same variables.
					if(mian.sh)
					{
						EventArgs eventArgs = new EventArgs(mg1);
						eventArgs.setVariable("st_vId", seekBar.getId());
						eventArgs.setVariable("st_vW", seekBar);
						eventArgs.setVariable("st_nS", progress);
						eventArgs.setVariable("st_fR", fromUser);
						eventArgs.execute(eventStr_def);
					}
					else
					{
						Aid_YuCodeX d = new Aid_YuCodeX(mg1);
						d.dim("st_vId", seekBar.getId());
						d.dim("st_vW",seekBar);
						d.dim("st_nS",progress);
						d.dim("st_fR",fromUser);
						// The event name joins the event type with the extracted text, so text "X"
						// gives "onprogresschanged2X".
						String event_name = "onprogresschanged2".concat(eventStr_def);
						mg1.goUIEventset(event_name, d);
					}
				}
				return;
		}
	}
	
	final public void onStartTrackingTouch(SeekBar seekBar)
	{
		switch(kind) {
			case 0:
				EventArgs e = (EventArgs)owner;
				String eventStr = UrlUtils.extractBetween(((Object [])seekBar.getTag())[2].toString(), "<eventItme type=\"onstarttrackingtouch\">", "</eventItme>");
				if(eventStr != null) {
					e = new EventArgs(e.host, e.environment);
					e.setVariable("st_vId", seekBar.getId());
					e.setVariable("st_vW", seekBar);
					e.execute(eventStr);
				}
				return;
			case 1:
				LuaObject[] luaObjects = (LuaObject[])owner;
				if (luaObjects[1] != null) {
					int sbId = seekBar.getId();
					luaObjects[1].callNoErr(sbId, seekBar);
				}
				return;
			case 2:
				main2 mg = (main2)owner;
				if(mg.hasStartTrackingTouch)
				{
					int id = seekBar.getId();
					String structEventName = EventKeyUtils.eventKey(id, "onstarttrackingtouch");
					StringBuilder args = PredicateUtils.buildIntString(id, ", '^view");
					// Unlike onProgressChanged, the view reference is appended inline here, and no
					// progress or fromUser follows.
					args.append(mg.TaskId).append("st_vW").append(id).append("'");
					mg.callMethod(structEventName, args.toString());
				}
				return;
			default:
				final mian mg1 = (mian)owner;
				String eventStr_def = UrlUtils.extractBetween(((Object [])seekBar.getTag())[2].toString(), "<eventItme type=\"onstarttrackingtouch\">", "</eventItme>");
				if(eventStr_def != null)
				{
					if(mian.sh)
					{
						EventArgs eventArgs = new EventArgs(mg1);
						eventArgs.setVariable("st_vId", seekBar.getId());
						eventArgs.setVariable("st_vW", seekBar);
						eventArgs.execute(eventStr_def);
					}
					else
					{
						Aid_YuCodeX d = new Aid_YuCodeX(mg1);
						d.dim("st_vId", seekBar.getId());
						d.dim("st_vW",seekBar);
						String event_name = "onstarttrackingtouch".concat(eventStr_def);
						mg1.goUIEventset(event_name, d);
					}
				}
				return;
		}
	}
	
	final public void onStopTrackingTouch(SeekBar seekBar)
	{
		switch(kind) {
			case 0:
				EventArgs e = (EventArgs)owner;
				String eventStr = UrlUtils.extractBetween(((Object [])seekBar.getTag())[2].toString(), "<eventItme type=\"onstoptrackingtouch\">", "</eventItme>");
				if(eventStr != null) {
					e = new EventArgs(e.host, e.environment);
					e.setVariable("st_vId", seekBar.getId());
					e.setVariable("st_vW", seekBar);
					e.execute(eventStr);
				}
				return;
			case 1:
				LuaObject[] luaObjects = (LuaObject[])owner;
				// Slot 0 holds the stop-tracking handler.
				if (luaObjects[0] != null) {
					int sbId = seekBar.getId();
					luaObjects[0].callNoErr(sbId, seekBar);
				}
				return;
			case 2:
				main2 mg = (main2)owner;
				if(mg.hasStopTrackingTouch)
				{
					int id = seekBar.getId();
					String lntf = EventKeyUtils.eventKey(id, "onstoptrackingtouch");
					StringBuilder args = PredicateUtils.buildIntString(id, ", '^view");
					args.append(mg.TaskId).append("st_vW").append(id).append("'");
					mg.callMethod(lntf, args.toString());
				}
				return;
			default:
				final mian mg1 = (mian)owner;
				String eventStr_def = UrlUtils.extractBetween(((Object [])seekBar.getTag())[2].toString(), "<eventItme type=\"onstoptrackingtouch\">", "</eventItme>");
				if(eventStr_def != null)
				{
					if(mian.sh)
					{
						EventArgs eventArgs = new EventArgs(mg1);
						eventArgs.setVariable("st_vId", seekBar.getId());
						eventArgs.setVariable("st_vW", seekBar);
						eventArgs.execute(eventStr_def);
					}
					else
					{
						Aid_YuCodeX d = new Aid_YuCodeX(mg1);
						d.dim("st_vId", seekBar.getId());
						d.dim("st_vW",seekBar);
						String event_name = "onstoptrackingtouch".concat(eventStr_def);
						mg1.goUIEventset(event_name, d);
					}
				}
				return;
		}
	}
	
	
}
