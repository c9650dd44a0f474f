/*
 * Wraps a BeanShell Interpreter for one context. loadFile evaluates a script file into the global
 * namespace, and the call methods later look its methods up there by name. Arguments pass through
 * wrap so that boxed numbers and null reach BeanShell as Primitive values, and results pass
 * through unwrap back to plain Java objects. Every EvalError goes to report and never propagates.
 */
package unnamed;

import android.content.Context;

import com.valteza.app.AssetFiles;

import bsh.BshMethod;
import bsh.EvalError;
import bsh.Interpreter;
import bsh.Primitive;
import bsh.UtilEvalError;

/**
 * The Java runtime of a script: a BeanShell interpreter. Modules (".mjava") and interface code
 * are evaluated into it, and their methods are then called by name, event handlers among them.
 * Script errors are shown as "JavaErr" messages, not thrown.
 */
public class EventDispatcher extends Interpreter implements JavaCallback {
    public final Context context;

    public EventDispatcher(Context context) {
        super();
        this.context = context;
        // Using the context's class loader lets scripts load the app's own classes.
        setClassLoader(context.getClassLoader());
    }

    /** Evaluates a project script file (read through AssetFiles); false if it is missing or fails. */
    public boolean loadFile(String fileName) {
        String code;
        try {
            // The name is lower-cased, so "Main.mjava" reads "main.mjava". Any read failure
            // becomes null and gives false without a message, while evaluation errors below are
            // shown.
            code = AssetFiles.readText(context, fileName.toLowerCase());
        } catch (Exception e) {
            code = null;
        }
        if (code == null) {
            return false;
        }
        try {
            // Methods the script defines go into the global namespace, where the invoke and
            // callEvent lookups find them.
            eval(code);
            return true;
        } catch (EvalError e) {
            report(e);
            return false;
        }
    }

    /** Calls the script method name without arguments; gives its result, or null. */
    public Object invoke(String name) {
        return invokeWithArgs(name, new Object[0]);
    }

    /**
     * Calls the script method name with the arguments; gives its result (null for a void method,
     * a missing method or an error, which is shown).
     */
    public Object invokeWithArgs(String name, Object[] args) {
        try {
            // Wrapping lets BeanShell match primitive parameters, and unwrapping turns a void
            // result into null and primitives back into boxed values.
            return unwrap(getNameSpace().invokeMethod(name, wrap(args), this));
        } catch (EvalError e) {
            report(e);
            return null;
        }
    }

    /**
     * Calls the script method name, if the script has one for these arguments. Gives true when it
     * returns true, false otherwise (no method, another result, or an error, which is shown).
     */
    @Override
    public boolean callEvent(String name, Object... args) {
        Object[] wrapped = wrap(args);
        // The signature is checked first, so a script with no handler for this event returns false
        // quietly instead of showing an error.
        if (!hasMethod(name, wrapped)) {
            return false;
        }
        try {
            // Only Boolean.TRUE counts; a method that returns the string "true" or nothing gives
            // false.
            return Boolean.TRUE.equals(unwrap(getNameSpace().invokeMethod(name, wrapped, this)));
        } catch (EvalError e) {
            report(e);
            return false;
        }
    }

    /** Same as callEvent. */
    public boolean call(String name, Object... args) {
        return callEvent(name, args);
    }

    /** Same as callEvent; invoke with the name alone is the call that gives the method's result. */
    public boolean invoke(String name, Object... args) {
        return callEvent(name, args);
    }

    /** Same as callEvent, for callers that do not need the result. */
    public void callFunction(String name, Object... args) {
        callEvent(name, args);
    }

    private boolean hasMethod(String name, Object[] args) {
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // Wrapped numbers use their primitive type, so Integer 5 is looked up as int and
            // matches a script parameter declared int; other values use their runtime class.
            types[i] = arg instanceof Primitive ? ((Primitive) arg).getType() : arg.getClass();
        }
        try {
            BshMethod method = getNameSpace().getMethod(name, types);
            return method != null;
        } catch (UtilEvalError e) {
            return false;
        }
    }

    /** Java values as BeanShell passes them: null as Primitive.NULL, boxed numbers as primitives. */
    private static Object[] wrap(Object[] args) {
        // A null argument array is treated as empty.
        Object[] out = new Object[args == null ? 0 : args.length];
        for (int i = 0; i < out.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                out[i] = Primitive.NULL;
            } else if (arg instanceof Integer || arg instanceof Long || arg instanceof Short
                    || arg instanceof Byte || arg instanceof Float || arg instanceof Double
                    || arg instanceof Boolean || arg instanceof Character) {
                // For example Integer 3 becomes a Primitive holding int 3.
                out[i] = new Primitive(arg);
            } else {
                out[i] = arg;
            }
        }
        return out;
    }

    private static Object unwrap(Object value) {
        return value == Primitive.VOID ? null : Primitive.unwrap(value);
    }

    private void report(EvalError e) {
        e.printStackTrace();
        // The error is printed and also shown to the user with the "JavaErr：" prefix.
        AbstractFutureHelper.showMessage(context, "JavaErr：\n" + e);
    }
}
