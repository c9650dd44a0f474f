/*
 * Lets BeanShell scripts build interfaces whose event markup runs as script code.
 * openRestoreinterface makes a fresh EventDispatcher holding "activity" and "i", hands a
 * JavaViewBuilder to YuUtils.restoreInterface, and gathers every eventItme body and the loading
 * code into one StringBuffer of method definitions. That buffer is evaluated once, after all views
 * are built. The listeners installed while building only refer to method names, which exist once
 * that eval has run. Id bases come from the static counter and map shared with Aid_YuCodeX.
 */
package com.valteza.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import bsh.EvalError;
import unnamed.EventDispatcher;
import unnamed.EventKeyUtils;
import unnamed.EventTracker;
import unnamed.UrlUtils;
import unnamed.ViewCreator;
import unnamed.YuUtils;

/**
 * The object a Java (BeanShell) script reaches as "i". It builds interfaces for the script: the
 * views come from the interface file as for .iyu, and each eventItme body becomes a script
 * method named event + view id (for example "clicki12") that the view's listener calls.
 */
public class Aid_javaCode {
    /** The ss scope, shared with the other script engines. */
    @SuppressWarnings("unchecked")
    public static final HashMap<String, Object> ss_dim = EventTracker.ssValues;

    public final Context context;
    public final Activity activity;
    public final EventDispatcher interpreter;

    public Aid_javaCode(Context context, Activity activity, EventDispatcher interpreter) {
        this.context = context;
        this.activity = activity;
        this.interpreter = interpreter;
    }

    /**
     * The view id base of an interface, by its name: the same name always gets the same base, a
     * new one the next multiple of 10000. The ids are shared with the interpreter's nextId.
     */
    public int getIdOffset(String name) {
        // The lock on the shared map keeps two threads asking for new names from bumping counter
        // together and getting the same base.
        synchronized (Aid_YuCodeX.globalMap) {
            Object known = Aid_YuCodeX.globalMap.get(name);
            if (known != null) {
                // A stored value is read back through its text, so any value whose text is a whole
                // number works here.
                return Integer.parseInt(known.toString());
            }
            // Example: with counter at 20000, a new name gets 30000, and its views' ids are
            // shifted by 30000, leaving 10000 ids between interfaces.
            int id = Aid_YuCodeX.counter += 10000;
            Aid_YuCodeX.globalMap.put(name, id);
            return id;
        }
    }

    /**
     * Builds the interface name into group (view ids shifted by idOffset, tag as each view's
     * caller tag) with its events bound to a new interpreter, where "i" is this object. The
     * interface's "loading" code becomes the method loading(). Gives that interpreter, or null
     * when the interface has no loading code.
     */
    public EventDispatcher openRestoreinterface(String name, ViewGroup group, int idOffset, Object tag) {
        // A new interpreter for each build, so each build's event methods are evaluated into their
        // own interpreter.
        EventDispatcher row = new EventDispatcher(context);
        try {
            // The script sees the Context under the name activity; a failed set is only printed
            // and building goes on.
            row.set("activity", context);
            row.set("i", this);
        } catch (EvalError e) {
            e.printStackTrace();
        }
        // Collects the event methods of every view, then the loading method, for the single eval
        // below.
        StringBuffer methods = new StringBuffer();
        ViewCreator creator = new ViewCreator(context);
        creator.mode = 0;
        // The builder passed here appends to methods and binds listeners as each view is made.
        YuUtils.restoreInterface(new JavaViewBuilder(row, methods), context, name, group, idOffset, tag, creator);
        // The lookup gets the lower-cased name, so "Main.iyu" is looked up as "main.iyu", while
        // the views above were built from the name as given.
        String loading = InterfaceLookup.find(context, name.toLowerCase());
        if (loading != null) {
            // The loading body is markup text, so &lt; and &gt; are turned back into < and >
            // before it becomes a method body.
            methods.append("loading(){\n").append(loading.replace("&lt;", "<").replace("&gt;", ">")).append("\n}\n");
        }
        try {
            // An eval error is only printed; the caller still gets the interpreter whenever
            // loading code exists.
            row.eval(methods.toString());
        } catch (EvalError e) {
            e.printStackTrace();
        }
        // Null only says there was no loading code; the views' listeners keep using row either
        // way.
        return loading == null ? null : row;
    }

    /**
     * Adds to ids the id of every clickable or long-clickable view in view (itself included),
     * except the ids listed in shown as ",id,".
     */
    public void setClickable(ArrayList ids, StringBuffer shown, View view) {
        EventTracker.collectTaggedViews(ids, shown, view);
    }

    /**
     * Builds each view of an interface as the interpreter does, but keeps its eventItme bodies
     * from the interpreter: they become methods of the script and the view's listeners call them.
     */
    private final class JavaViewBuilder extends Aid_YuCodeX {
        /**
         * The interpreter that event methods are evaluated into and that every bound listener
         * calls.
         */
        private final EventDispatcher row;
        /**
         * Owned by openRestoreinterface, which evaluates it once building is done.
         */
        private final StringBuffer methods;

        JavaViewBuilder(EventDispatcher row, StringBuffer methods) {
            super(Aid_javaCode.this.context, Aid_javaCode.this.activity);
            this.row = row;
            this.methods = methods;
        }

        @Override
        public void openRestoreinterfaceX(String layout, ViewGroup group, int idOffset, Object tag, ViewCreator creator, String xmlName) {
            // Cuts the event block out of the markup before the parent builds the view, so the
            // parent gets no event bodies: "<v><event>X</event></v>" becomes
            // "<v><event></event></v>" with events "X" (start + 7 is just past "<event>").
            String events = "";
            int start = layout.indexOf("<event>");
            // The closing tag is searched only after the opening one; without an opening tag
            // nothing is cut.
            int end = start == -1 ? -1 : layout.indexOf("</event>", start);
            if (end != -1) {
                events = layout.substring(start + 7, end);
                layout = layout.substring(0, start + 7) + layout.substring(end);
            }
            super.openRestoreinterfaceX(layout, group, idOffset, tag, creator, xmlName);
            // The first id="..." value in the markup, shifted by idOffset, gives the id to find
            // the built view by.
            String idText = UrlUtils.between(layout, "id=\"", "\"");
            // Views without an id or without events get no script methods.
            if (idText == null || events.isEmpty()) {
                return;
            }
            View view;
            try {
                // A non-numeric id is skipped rather than bound.
                view = group.findViewById(Integer.parseInt(idText) + idOffset);
            } catch (NumberFormatException e) {
                return;
            }
            if (view == null) {
                return;
            }
            // The cast and index need the view's tag to be an Object[] of at least three slots, or
            // this throws; slot 2 gets back the events cut from the markup.
            Object[] viewTag = (Object[]) view.getTag();
            viewTag[2] = events;
            bind(view, events);
        }

        /** Adds the method for one event type when the markup has it; gives whether it did. */
        private boolean method(String events, String type, int id, String params) {
            // Only the first eventItme of a given type is used; a missing type adds nothing and
            // binds no listener.
            String body = UrlUtils.between(events, "<eventItme type=\"" + type + "\">", "</eventItme>");
            if (body == null) {
                return false;
            }
            // The body is unescaped like loading code; params name the listener's arguments in the
            // order the listener passes them.
            methods.append(EventKeyUtils.eventName(id, type)).append('(').append(params).append("){\n")
                    .append(body.replace("&lt;", "<").replace("&gt;", ">")).append("\n}\n");
            return true;
        }

        private void bind(View view, String events) {
            // The id read here is already shifted, so method names differ between interfaces built
            // with different offsets.
            int id = view.getId();
            if (method(events, "clicki", id, "st_vId, st_vW")) {
                String name = EventKeyUtils.eventName(id, "clicki");
                // Every listener passes the id and the view first, matching st_vId and st_vW.
                view.setOnClickListener(v -> row.callEvent(name, id, v));
            }
            if (method(events, "press", id, "st_vId, st_vW")) {
                String name = EventKeyUtils.eventName(id, "press");
                // callEvent's result is what Android gets back, telling it whether the long press
                // was handled; the same holds for touch, key and editor events.
                view.setOnLongClickListener(v -> row.callEvent(name, id, v));
            }
            if (method(events, "touchmonitor", id, "st_vId, st_vW, st_eA, st_eX, st_eY, st_rX, st_rY")) {
                String name = EventKeyUtils.eventName(id, "touchmonitor");
                // Passes action, local x and y, then raw screen x and y, in the order of st_eA,
                // st_eX, st_eY, st_rX, st_rY.
                view.setOnTouchListener((v, e) -> row.callEvent(name, id, v, e.getAction(), e.getX(), e.getY(), e.getRawX(), e.getRawY()));
            }
            if (method(events, "keyboard", id, "st_vId, st_vW, st_kC, st_eA, st_eR")) {
                String name = EventKeyUtils.eventName(id, "keyboard");
                view.setOnKeyListener((v, keyCode, e) -> row.callEvent(name, id, v, keyCode, e.getAction(), e.getRepeatCount()));
            }
            if (method(events, "focuschange", id, "st_vId, st_vW, st_hF")) {
                String name = EventKeyUtils.eventName(id, "focuschange");
                view.setOnFocusChangeListener((v, hasFocus) -> row.callEvent(name, id, v, hasFocus));
            }
            // The type test comes first, so for views of other kinds method is never called and no
            // method is added.
            if (view instanceof TextView && method(events, "editormonitor", id, "st_vId, st_vW, st_aI, st_eA, st_eR, st_eK")) {
                // The key event is null for soft-keyboard actions, so its three values are then
                // passed as null.
                String name = EventKeyUtils.eventName(id, "editormonitor");
                ((TextView) view).setOnEditorActionListener((v, action, e) -> e == null
                        ? row.callEvent(name, id, v, action, null, null, null)
                        : row.callEvent(name, id, v, action, e.getAction(), e.getRepeatCount(), e.getKeyCode()));
            }
            if (view instanceof CompoundButton && method(events, "oncheckedchanged", id, "st_vId, st_vW, st_iC")) {
                String name = EventKeyUtils.eventName(id, "oncheckedchanged");
                ((CompoundButton) view).setOnCheckedChangeListener((v, checked) -> row.callEvent(name, id, v, checked));
            }
            // Item clicks pass the AdapterView as st_vW, then position, row id and the clicked row
            // view as st_pN, st_iD, st_vW2.
            if (view instanceof AdapterView && method(events, "clickitem", id, "st_vId, st_vW, st_pN, st_iD, st_vW2")) {
                String name = EventKeyUtils.eventName(id, "clickitem");
                ((AdapterView<?>) view).setOnItemClickListener((parent, item, position, rowId) -> row.callEvent(name, id, parent, position, rowId, item));
            }
        }
    }
}
