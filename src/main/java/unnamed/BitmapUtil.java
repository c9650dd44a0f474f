/*
 * Serves script commands in three independent groups: reflection, SQLite helpers and bitmap
 * transforms. A reflective call resolves a class through classForName, gathers candidate methods
 * or constructors, ranks them with score and match, and converts each argument with convert. For a
 * command with a block, callbackProxy builds the trailing interface argument. Exceptions thrown
 * inside the called code are unwrapped, so the script sees the original one. The SQL helpers build
 * statements from the caller's text, print any failure and report it as false or null.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.valteza.app.Aid_YuCodeX;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Reflection for the java commands, SQLite table helpers for sql, and bitmap transforms.
 *
 * <p>Script values are matched to Java parameters loosely: numbers convert between the numeric
 * types, numeric and "true"/"false" text convert to numbers and booleans, a one-letter text to a
 * char, and anything to a String parameter. Among several methods of the same name and
 * parameter count the closest match wins.
 *
 * <p>A command with a code block passes a callback: the method (or constructor) takes one more
 * parameter, an interface, and gets a proxy for it. Each call of the proxy runs the block in a
 * new interpreter on the same screen, with st_mN holding the method name and st_aS the argument
 * array; a non-void method returns false, 0 or null.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    // ---- classes ----

    /**
     * The class with this name (also "int", "boolean" ... for primitive types), from the app,
     * an installed jar or the thread's class loader; TypeNotPresentException when there is none.
     */
    public static Class<?> classForName(String name) {
        // With no context, the search starts at this class's own loader.
        return classForName(null, name);
    }

    /**
     * As classForName, but null when the class does not exist.
     */
    public static Class<?> findClass(String name) {
        try {
            // Only TypeNotPresentException turns into null; other failures pass through.
            return classForName(null, name);
        } catch (TypeNotPresentException e) {
            return null;
        }
    }

    static Class<?> classForName(Context context, String name) {
        // Surrounding spaces are ignored, so " int " gives the primitive int.
        String n = name.trim();
        switch (n) {
            case "int": return int.class;
            case "long": return long.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            case "boolean": return boolean.class;
            case "float": return float.class;
            case "double": return double.class;
            case "void": return void.class;
            default: break;
        }
        // Search order: the context's loader, this class's loader, the installed jars, then the
        // thread's context loader. The first hit wins.
        ArrayList<ClassLoader> loaders = new ArrayList<>();
        if (context != null) {
            loaders.add(context.getClassLoader());
        }
        loaders.add(BitmapUtil.class.getClassLoader());
        for (ClassLoader loader : loaders) {
            try {
                // initialize true runs static initialisers on load. LinkageError is caught, so a
                // class that fails to link in one loader is tried in the next.
                return Class.forName(n, true, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                // try the next place
            }
        }
        Class<?> installed = LoadedJar.findInstalled(n);
        if (installed != null) {
            return installed;
        }
        ClassLoader threadLoader = Thread.currentThread().getContextClassLoader();
        if (threadLoader != null) {
            try {
                return Class.forName(n, true, threadLoader);
            } catch (ClassNotFoundException | LinkageError e) {
                // not found anywhere
            }
        }
        throw new TypeNotPresentException(n, null);
    }

    // ---- methods and constructors ----

    /**
     * Calls the named method on target; a Class target means a static method of that class (or,
     * failing that, a method of the Class object itself).
     */
    public static Object invoke(Context context, Object target, String name, Object[] args, Aid_YuCodeX code, String block) throws Exception {
        // For String.class, "valueOf" finds a static method; "getName" finds none, so that call
        // goes to the Class object itself.
        if (target instanceof Class) {
            Class<?> cls = (Class<?>) target;
            Method method = findMethod(cls, name, args, block != null, true);
            if (method != null) {
                return call(method, null, args, code, block);
            }
            return invokeOn(Class.class, target, name, args, code, block);
        }
        if (target == null) {
            throw new NullPointerException("no object to call " + name + " on");
        }
        return invokeOn(target.getClass(), target, name, args, code, block);
    }

    /**
     * Calls the method as declared in cls (a super type of target, or any class for a static
     * method with a null target).
     */
    public static Object invoke(Context context, Object target, Class cls, String name, Object[] args, Aid_YuCodeX code, String block) throws Exception {
        return invokeOn(cls, target, name, args, code, block);
    }

    /**
     * The class name is resolved with the context's loader tried first.
     */
    public static Object invokeByClassName(Context context, Object target, String className, String name, Object[] args, Aid_YuCodeX code, String block) throws Exception {
        return invokeOn(classForName(context, className), target, name, args, code, block);
    }

    private static Object invokeOn(Class<?> cls, Object target, String name, Object[] args, Aid_YuCodeX code, String block) throws Exception {
        // A null target limits the search to static methods.
        Method method = findMethod(cls, name, args, block != null, target == null);
        if (method == null) {
            throw new NoSuchMethodException(cls.getName() + "." + name + " for " + count(args, block != null) + " arguments");
        }
        // A static method gets a null receiver even when the script passed an object.
        return call(method, Modifier.isStatic(method.getModifiers()) ? null : target, args, code, block);
    }

    private static Object call(Method method, Object target, Object[] args, Aid_YuCodeX code, String block) throws Exception {
        Object[] values = convertAll(method.getParameterTypes(), args, code, block);
        // Makes the non-public methods found through getDeclaredMethods callable.
        method.setAccessible(true);
        try {
            return method.invoke(target, values);
        } catch (InvocationTargetException e) {
            // The script sees the exception the method threw, not the reflection wrapper.
            throw unwrap(e);
        }
    }

    /**
     * A proxy for the interface whose every method runs the block (javacb).
     */
    public static Object newInstance(ClassLoader loader, Class clazz, Aid_YuCodeX code, String block) {
        return callbackProxy(clazz, loader, code, block);
    }

    /**
     * A new object of clazz from the constructor matching the arguments; for an interface with a
     * block, a callback proxy.
     */
    public static Object newInstance(Context context, Class clazz, Object[] args, Aid_YuCodeX code, String block) throws Exception {
        Class<?> cls = clazz;
        // An interface with a block and no other arguments becomes a callback proxy, since
        // interfaces have no constructors.
        if (cls.isInterface() && block != null && count(args, false) == 0) {
            return callbackProxy(cls, cls.getClassLoader(), code, block);
        }
        int n = count(args, block != null);
        Constructor<?> best = null;
        int bestScore = -1;
        // Declared constructors include non-public ones. On a tie the first one found is kept,
        // because only a strictly higher score replaces it.
        for (Constructor<?> c : cls.getDeclaredConstructors()) {
            int score = score(c.getParameterTypes(), args, n, block != null);
            if (score > bestScore) {
                best = c;
                bestScore = score;
            }
        }
        if (best == null) {
            throw new NoSuchMethodException(cls.getName() + " constructor for " + n + " arguments");
        }
        Object[] values = convertAll(best.getParameterTypes(), args, code, block);
        best.setAccessible(true);
        try {
            return best.newInstance(values);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    /**
     * Resolves the class with the context's loader tried first, then builds it as newInstance
     * does.
     */
    public static Object newInstanceByName(Context context, String className, Object[] args, Aid_YuCodeX code, String block) throws Exception {
        return newInstance(context, classForName(context, className), args, code, block);
    }

    private static Method findMethod(Class<?> cls, String name, Object[] args, boolean withBlock, boolean staticOnly) {
        int n = count(args, withBlock);
        Method best = null;
        int bestScore = -1;
        // Public methods, inherited ones included, come first, then every declared method up the
        // class chain, so non-public methods are found too. Duplicates do no harm, because a tie
        // never replaces the first match.
        ArrayList<Method> candidates = new ArrayList<>();
        for (Method m : cls.getMethods()) {
            candidates.add(m);
        }
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                candidates.add(m);
            }
        }
        for (Method m : candidates) {
            if (!m.getName().equals(name) || (staticOnly && !Modifier.isStatic(m.getModifiers()))) {
                continue;
            }
            int score = score(m.getParameterTypes(), args, n, withBlock);
            if (score > bestScore) {
                best = m;
                bestScore = score;
            }
        }
        return best;
    }

    private static int count(Object[] args, boolean withBlock) {
        // The block fills one extra trailing parameter.
        return (args == null ? 0 : args.length) + (withBlock ? 1 : 0);
    }

    /**
     * How well the values fit the parameter types, higher is closer; -1 when they don't fit.
     */
    private static int score(Class<?>[] types, Object[] args, int n, boolean withBlock) {
        // Parameter counts must match exactly; varargs get no special handling.
        if (types.length != n) {
            return -1;
        }
        // The block's slot must take an interface. It is not scored, because it always receives a
        // proxy.
        if (withBlock && !types[n - 1].isInterface()) {
            return -1;
        }
        int total = 0;
        int given = args == null ? 0 : args.length;
        // For the argument 5 (an Integer), foo(int) scores 4, foo(long) 2 and foo(String) 0, so
        // foo(int) wins. A method without parameters scores 0, which still beats no match.
        for (int i = 0; i < given; i++) {
            int s = match(types[i], args[i]);
            if (s < 0) {
                return -1;
            }
            total += s;
        }
        return total;
    }

    private static int match(Class<?> type, Object value) {
        if (value == null) {
            // null fits any reference type but no primitive.
            return type.isPrimitive() ? -1 : 2;
        }
        Class<?> boxed = box(type);
        if (boxed.isInstance(value)) {
            // 4 for the exact class and 3 for a subclass or implemented interface. A boxed value
            // against a primitive counts as exact, because box maps the type first.
            return boxed == value.getClass() ? 4 : 3;
        }
        // Any number fits any numeric type, such as a Double for an int parameter.
        if (value instanceof Number && isNumeric(boxed)) {
            return 2;
        }
        if (boxed == Character.class && value instanceof String && ((String) value).length() == 1) {
            return 2;
        }
        // Text that parses as a number fits a numeric parameter at 1, so "12" prefers foo(String)
        // at 4 over foo(int). Text that does not parse rules the numeric parameter out.
        if (value instanceof String) {
            String s = ((String) value).trim();
            if (isNumeric(boxed)) {
                try {
                    Double.parseDouble(s);
                    return 1;
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
            // Only lower-case true or false counts, after trimming.
            if (boxed == Boolean.class && (s.equals("true") || s.equals("false"))) {
                return 1;
            }
        }
        // Any other value can become text through String.valueOf, at the lowest score.
        if (type == String.class || type == CharSequence.class) {
            return 0;
        }
        return -1;
    }

    private static Object convert(Class<?> type, Object value) {
        if (value == null) {
            return null;
        }
        Class<?> boxed = box(type);
        if (boxed.isInstance(value)) {
            return value;
        }
        if (isNumeric(boxed)) {
            // Numbers go through double, so "3.9" for an int gives 3 because the cast truncates.
            double d = value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
            if (boxed == Integer.class) return (int) d;
            // Integral numbers keep their exact long value, since a double loses precision above
            // 2^53.
            if (boxed == Long.class) return value instanceof Number && !(value instanceof Double || value instanceof Float) ? ((Number) value).longValue() : (long) d;
            if (boxed == Short.class) return (short) d;
            if (boxed == Byte.class) return (byte) d;
            if (boxed == Float.class) return (float) d;
            return d;
        }
        if (boxed == Character.class) {
            // Only the first character is used; match admits only one-letter text here.
            return value.toString().charAt(0);
        }
        if (boxed == Boolean.class) {
            // Any text other than "true", ignoring case, gives false.
            return Boolean.parseBoolean(value.toString().trim());
        }
        if (type == String.class || type == CharSequence.class) {
            return String.valueOf(value);
        }
        // Other values pass unchanged, and reflection checks them.
        return value;
    }

    private static Object[] convertAll(Class<?>[] types, Object[] args, Aid_YuCodeX code, String block) {
        Object[] values = new Object[types.length];
        int given = args == null ? 0 : args.length;
        // Only the script's own values are converted; when a block is given, the trailing slot
        // gets the proxy.
        for (int i = 0; i < given; i++) {
            values[i] = convert(types[i], args[i]);
        }
        if (block != null) {
            Class<?> iface = types[types.length - 1];
            values[types.length - 1] = callbackProxy(iface, iface.getClassLoader(), code, block);
        }
        return values;
    }

    private static boolean isNumeric(Class<?> boxed) {
        return boxed == Integer.class || boxed == Long.class || boxed == Double.class
                || boxed == Float.class || boxed == Short.class || boxed == Byte.class;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == char.class) return Character.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Void.class;
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable cause = e.getCause();
        // Errors are rethrown as they are; any other cause is returned for the caller to throw.
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return cause instanceof Exception ? (Exception) cause : e;
    }

    private static Object callbackProxy(Class<?> iface, ClassLoader loader, Aid_YuCodeX code, String block) {
        if (!iface.isInterface()) {
            throw new IllegalArgumentException(iface.getName() + " is not an interface");
        }
        final Aid_YuCodeX owner = code;
        final String body = block;
        InvocationHandler handler = (proxy, method, margs) -> {
            String name = method.getName();
            int argc = margs == null ? 0 : margs.length;
            // equals, hashCode and toString are answered by identity without running the block, so
            // the proxy can sit in hash maps and be printed.
            if (method.getDeclaringClass() == Object.class) {
                if (name.equals("equals") && argc == 1) {
                    return proxy == margs[0];
                }
                if (name.equals("hashCode") && argc == 0) {
                    return System.identityHashCode(proxy);
                }
                if (name.equals("toString") && argc == 0) {
                    return iface.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                }
            }
            // Each call gets a new interpreter on the owner's context and activity, with the
            // method name and arguments stored before the block runs.
            Aid_YuCodeX run = new Aid_YuCodeX(owner.context, owner.activity);
            run.dim("st_mN", name);
            run.dim("st_aS", margs == null ? new Object[0] : margs);
            run.YuGoX(body);
            // Whatever the block does, the call returns defaultValue for the return type, such as
            // 0 for int.
            return defaultValue(method.getReturnType());
        };
        // Falls back to this class's loader when no loader is given.
        ClassLoader use = loader != null ? loader : BitmapUtil.class.getClassLoader();
        return Proxy.newProxyInstance(use, new Class<?>[]{iface}, handler);
    }

    private static Object defaultValue(Class<?> type) {
        // Reference and void returns get null.
        if (!type.isPrimitive() || type == void.class) return null;
        if (type == boolean.class) return Boolean.FALSE;
        if (type == char.class) return (char) 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        return 0;
    }

    // ---- fields ----

    /**
     * A field of the object, or a static field when target is a Class.
     */
    public static Object getField(Object target, String name) throws Exception {
        if (target instanceof Class) {
            // A Class target reads a static field with no receiver.
            return readField(findField((Class<?>) target, name), null);
        }
        return readField(findField(target.getClass(), name), target);
    }

    /**
     * The field as declared in cls, read from target (ignored for a static field).
     */
    public static Object getStaticField(Object target, Class cls, String name) {
        try {
            return readField(findField(cls, name), target);
        } catch (ReflectiveOperationException e) {
            // Reflection failures surface as an unchecked IllegalArgumentException that carries
            // the cause.
            throw new IllegalArgumentException(e);
        }
    }

    public static Object getFieldByName(Object target, String className, String name) {
        // The class is looked up without a context, starting at this class's loader.
        return getStaticField(target, classForName(className), name);
    }

    /**
     * Sets a field of the object, or a static field when target is a Class. Returns true.
     */
    public static Object setField(Object target, Object value, String name) throws Exception {
        if (target instanceof Class) {
            writeField(findField((Class<?>) target, name), null, value);
        } else {
            writeField(findField(target.getClass(), name), target, value);
        }
        return Boolean.TRUE;
    }

    public static Object setClassField(Object target, Class cls, String name, Object value) throws Exception {
        writeField(findField(cls, name), target, value);
        return Boolean.TRUE;
    }

    public static Object setClassNameField(Object target, String className, String name, Object value) throws Exception {
        return setClassField(target, classForName(className), name, value);
    }

    private static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        try {
            // getField finds public fields, inherited ones included. Otherwise each class up the
            // chain is searched for a declared field, which is then made accessible.
            return cls.getField(name);
        } catch (NoSuchFieldException e) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException ignored) {
                    // look in the super class
                }
            }
            // The first failure is rethrown when no class declares the field.
            throw e;
        }
    }

    private static Object readField(Field field, Object target) throws IllegalAccessException {
        // A static field ignores the receiver, so any target or null works.
        return field.get(Modifier.isStatic(field.getModifiers()) ? null : target);
    }

    private static void writeField(Field field, Object target, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        // A value that fits is converted, so "42" becomes 42 for an int field. A value that does
        // not fit is passed as it is, and Field.set rejects it.
        Object v = match(field.getType(), value) >= 0 ? convert(field.getType(), value) : value;
        field.set(Modifier.isStatic(field.getModifiers()) ? null : target, v);
    }

    // ---- SQLite ----

    public static boolean tableExists(SQLiteDatabase db, String table) {
        // The table name is a bound parameter here, and count(*) over sqlite_master is above 0
        // when the table exists. The try closes the cursor.
        try (Cursor c = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Creates the table from its column definitions, e.g. "id integer primary key, name text".
     */
    public static boolean createTable(SQLiteDatabase db, String table, String columns) {
        return exec(db, "CREATE TABLE " + table + " (" + columns + ")");
    }

    public static boolean dropTable(SQLiteDatabase db, String table) {
        return exec(db, "DROP TABLE " + table);
    }

    /**
     * Inserts one row: columns as "name, age", values as SQL literals "'Tom', 3".
     */
    public static boolean insert(SQLiteDatabase db, String table, String columns, String values) {
        return exec(db, "INSERT INTO " + table + " (" + columns + ") VALUES (" + values + ")");
    }

    /**
     * Deletes the rows the where clause selects, or every row when it is null.
     */
    public static boolean delete(SQLiteDatabase db, String table, String where) {
        return exec(db, "DELETE FROM " + table + (where == null ? "" : " WHERE " + where));
    }

    /**
     * Updates rows: set as "name = 'Tom', age = 3", where as a clause or null for every row.
     */
    public static boolean update(SQLiteDatabase db, String table, String set, String where) {
        return exec(db, "UPDATE " + table + " SET " + set + (where == null ? "" : " WHERE " + where));
    }

    /**
     * A cursor over the columns ("*" or "name, age") of the rows the where clause selects; null
     * when the query fails.
     */
    public static Cursor select(SQLiteDatabase db, String columns, String table, String where) {
        try {
            // The caller owns the returned cursor and must close it.
            return db.rawQuery("SELECT " + columns + " FROM " + table + (where == null ? "" : " WHERE " + where), null);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs the statement the script's own table, column and clause texts make up.
     */
    private static boolean exec(SQLiteDatabase db, String sql) {
        try {
            // Failures are printed and reported as false.
            db.execSQL(sql);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    // ---- bitmaps ----

    /**
     * The image file decoded, or null.
     */
    public static Bitmap loadBitmap(String path) {
        // decodeFile returns null when the file is missing or not an image.
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /**
     * Scaled by a percentage: 50 halves, 200 doubles each side.
     */
    public static Bitmap scale(Bitmap bitmap, int percent) {
        // 640x480 at 50 gives 320x240, and percent 0 still gives 1x1, as createScaledBitmap
        // rejects a zero size.
        int w = Math.max(1, Math.round(bitmap.getWidth() * percent / 100f));
        int h = Math.max(1, Math.round(bitmap.getHeight() * percent / 100f));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        // Sizes below 1 become 1.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    /**
     * Rotated clockwise by the degrees; the result grows to hold the turned image.
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        // createBitmap fits the turned bounds, so 90 degrees on 640x480 gives 480x640; filtering
        // smooths angles that are not right angles.
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Mirrored: mode 0 left to right, any other mode top to bottom.
     */
    public static Bitmap flip(int mode, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        if (mode == 0) {
            // A negative scale mirrors the image, and createBitmap shifts the result back into
            // view. Filtering is off because a flip moves pixels one for one.
            matrix.preScale(-1f, 1f);
        } else {
            matrix.preScale(1f, -1f);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Writes the bitmap as PNG or WEBP when the path ends so, JPEG otherwise, at the quality
     * given (0-100, ignored by PNG). Folders are created.
     */
    public static boolean saveBitmap(Bitmap bitmap, int quality, String path) {
        // Locale.ROOT keeps the extension check independent of the device language, so "PHOTO.PNG"
        // gives PNG on every device.
        String lower = path.toLowerCase(Locale.ROOT);
        Bitmap.CompressFormat format;
        if (lower.endsWith(".png")) {
            format = Bitmap.CompressFormat.PNG;
        } else if (lower.endsWith(".webp")) {
            format = Bitmap.CompressFormat.WEBP;
        } else {
            format = Bitmap.CompressFormat.JPEG;
        }
        FileHelper.prepareFile(path, false);
        try (OutputStream out = new FileOutputStream(path)) {
            // Quality is clamped, so 150 becomes 100; the stream closes even when compress fails.
            return bitmap.compress(format, Math.max(0, Math.min(100, quality)), out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
