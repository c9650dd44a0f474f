/*
 * Click handler that sends a view click to an Aid_YuCodeX script runner, with the handling chosen
 * by the kind fixed at construction.
 */
package unnamed;

import android.view.View;

import com.valteza.app.Aid_YuCodeX;

public final class ClickListener implements View.OnClickListener {
   public final int kind;
   public final Aid_YuCodeX yuCode;
   public final String eventName;

   public ClickListener(Aid_YuCodeX yuCode, String eventName, int kind) {
      super();
      this.kind = kind;
      this.yuCode = yuCode;
      this.eventName = eventName;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      String eventName = this.eventName;
      Aid_YuCodeX yuCode = this.yuCode;
      // Kind 0 builds a fresh runner from the original's context and activity, sets st_vId and
      // st_vW on it, and runs the script held in the view tag; every other kind runs the stored
      // event name on the original runner.
      switch (kind) {
         case 0:
            Aid_YuCodeX code = new Aid_YuCodeX(yuCode.context, yuCode.activity);
            code.dim("st_vId", view.getId());
            code.dim("st_vW", view);
            if (eventName == null) {
               // The view tag must be an Object array of at least three items, and the third holds
               // the clicki eventItme markup; with no event name, the extracted text is run
               // directly.
               code.YuGoX(UrlUtils.substringBetween(((Object[])view.getTag())[2].toString(), "<eventItme type=\"clicki\">", "</eventItme>"));
            } else {
               // With an event name, the extracted text gets a clicki prefix and is passed to
               // goUIEventset together with the new runner.
               StringBuilder event = new StringBuilder("clicki");
               event.append(UrlUtils.substringBetween(((Object[])view.getTag())[2].toString(), "<eventItme type=\"clicki\">", "</eventItme>"));
               yuCode.goUIEventset(eventName, event.toString(), code);
            }
            break;
         case 1:
            yuCode.YuGo(eventName);
            break;
         default:
            yuCode.YuGo(eventName);
      }
   }
}
