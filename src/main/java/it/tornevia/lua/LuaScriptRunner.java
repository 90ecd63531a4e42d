/*
 * Loads a Lua script through LuaJ, with files resolved from Android assets, and lets callers read
 * the script's values and call its functions. Every lookup goes through a Lua global named
 * findObject, which the script must define and which returns a table with success and value
 * fields. Values cross the boundary through toLuaValue (Java to Lua) and toJava (Lua to Java),
 * where tables become Lists or Maps. Most public methods take a lock object from the caller and
 * wrap each LuaJ access in a block synchronized on it. Access is serialised only when callers
 * sharing a runner pass the same lock.
 */
package it.tornevia.lua;

import android.content.Context;
import android.util.Pair;

import it.tornevia.apps.cardboardcinema.CardboardTheaterApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaBoolean;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaFunction;
import org.luaj.vm2.LuaInteger;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.ResourceFinder;
import org.luaj.vm2.lib.jse.JsePlatform;

import util.Checks;

public class LuaScriptRunner {

    /**
     * Android context used to open script files from assets; clone reuses it and getContext
     * exposes it to the package.
     */
    private final Context context;

    /**
     * Environment of the loaded script; it is replaced only in loadScript and read and written
     * through accessors synchronized on this runner.
     */
    private Globals globals;
    /**
     * Set only after the script has run without a LuaError, so clone can load the same
     * configuration again.
     */
    private String scriptName;
    private String basePath;

    /**
     * Uses the asset folder "scripts" as the base path for any file the script opens through the
     * resource finder.
     */
    public LuaScriptRunner(final Context context, final String configuration) {
        this(context, "scripts", configuration);
    }

    /**
     * Rejects null arguments, then loads and runs the configuration at once, so every constructed
     * runner holds an environment where the script has already executed; a script error surfaces
     * as a LuaException from this constructor.
     */
    protected LuaScriptRunner(final Context context, final String basePath, final String configuration) {
        if (context == null)
            throw new RuntimeException("Context must not be null");

        if (basePath == null)
            throw new RuntimeException("The base path should not be null");

        if (configuration == null)
            throw new RuntimeException("The configuration should not be null");
        this.context = context;
        this.loadScript(configuration, basePath);
    }

    /**
     * Throws when findObject reports failure, putting the reply's value in the message, and also
     * throws on a Java null; otherwise it returns the value cast to LuaValue.
     */
    private LuaValue requireValue(final Object lock, final String key) {
        final Pair<Boolean, Object> reply = findObject(lock, key);
        if (!reply.first)
            throw new RuntimeException("Searching for " + key + ": got an error! (" + reply.second + ")");

        if (reply.second == null)
            throw new RuntimeException("Searching for " + key + ": got nil!");

        return (LuaValue) reply.second;
    }

    /**
     * Returns null rather than throwing when the value exists but is not a table, which lets
     * requireArray produce its own error.
     */
    private LuaTable findTable(final Object lock, final String key) {
        final LuaValue o = requireValue(lock, key);
        synchronized (lock) {
            return o.istable() ? (LuaTable) o : null;
        }
    }

    /**
     * Calls the script's global findObject with the key as a Lua string and reads success and
     * value from the returned table, with both the lookup and the call done under the caller's
     * lock. The reply is cast to LuaTable and success to LuaBoolean, so a reply of any other shape
     * fails with ClassCastException.
     */
    private Pair<Boolean, Object> findObject(final Object lock, final String key) {
        if (key == null)
            throw new RuntimeException("name must not be null");

        final LuaBoolean success;
        final LuaValue value;
        synchronized (lock) {
            final LuaValue func = getGlobals().get("findObject");
            if (!func.isfunction())
                throw new LuaException("'findObject' is not a function!");

            final LuaTable reply = (LuaTable) ((LuaFunction) func).call(toLuaValue(key));
            success = (LuaBoolean) getField("success", reply);
            value = getField("value", reply);
        }

        Checks.checkNotNull(value);
        return new Pair<Boolean, Object>(success.booleanValue(), value);
    }

    private static LuaValue getField(final String nameInLua, final LuaTable from) {
        return from.get(nameInLua);
    }

    /**
     * Synchronizes on the runner itself, the same monitor as setGlobals, so a reader sees the
     * environment installed by the latest loadScript.
     */
    private Globals getGlobals() {
        synchronized (this) {
            return globals;
        }
    }

    /**
     * Builds a new runner with the same context, base path and configuration, which re-runs the
     * script in a separate Lua environment; state the script has built up since it was loaded is
     * not carried over.
     */
    @Override
    public LuaScriptRunner clone() {
        return new LuaScriptRunner(context, basePath, scriptName);
    }

    /**
     * Gives other classes in this package access to a runner's private context.
     */
    static Context getContext(final LuaScriptRunner instance) {
        return instance.context;
    }

    /**
     * Installs fresh standard globals, points the resource finder at basePath, then loads and
     * immediately runs the configuration. The finder is set before the call so that any file
     * pulled in during the run resolves under basePath. The fields change only after success; a
     * LuaError becomes a LuaException.
     */
    private void loadScript(final String scriptName, final String basePath) {
        try {
            setGlobals(JsePlatform.standardGlobals());
            getGlobals().finder = new ResourceFinder() {
                 @Override
                 public InputStream findResource(final String filename) {
                     // A missing or unreadable asset yields null, which under the ResourceFinder
                     // contract means the resource was not found.
                     try {
                         // Joins the paths with a slash: basePath "scripts" and filename "a.lua"
                         // give "scripts/a.lua".
                         return CardboardTheaterApp.openAssetStream(LuaScriptRunner.this.context, basePath + "/" + filename);
                     } catch (IOException e) {
                         return null;
                     }
                 }
             };
             getGlobals().load(scriptName).call();
        } catch(LuaError e) {
            throw new LuaException("Error parsing " + scriptName + "\n: " + e);
        }

        this.scriptName = scriptName;
        this.basePath = basePath;
    }

    private synchronized void setGlobals(final Globals globals) {
        this.globals = globals;
    }

    /**
     * Resolves the name through findObject, requires a function, calls it with data converted by
     * toLuaValue, and converts the single result back with toJava. The lookup, the check and the
     * call each take the lock separately, so another holder of the same lock can run between them.
     */
    public Object callFunction(final Object lock, final String name, final Object data) {
        final LuaValue function = requireValue(lock, name);

        synchronized (lock) {
            if (!function.isfunction())
                throw new LuaException("'" + name + "' is not a function!");
        }

        final LuaValue result;
        synchronized (lock) {
            final LuaFunction luaFunction = (LuaFunction) function;
            result = luaFunction.call(toLuaValue(data));
        }
        return toJava(lock, result);
    }

    /**
     * Null becomes nil, Integer and Short become Lua integers, Long goes through LuaInteger, Float
     * and Double become Lua numbers, and Boolean, String and byte[] are passed directly. A Map
     * becomes a table keyed by string and a List becomes an array table starting at 1. Any other
     * type throws LuaException, including Number subclasses such as Byte, which fall through the
     * numeric branch.
     */
    private static LuaValue toLuaValue(final Object value) {
        if (value == null)
            return LuaValue.NIL;
        else if (value instanceof Number) {
            if (value instanceof Integer || value instanceof Short)
                return LuaValue.valueOf(((Number) value).intValue());
            else if (value instanceof Long)
                return LuaInteger.valueOf(((Long) value).longValue());
            else if (value instanceof Float)
                return LuaValue.valueOf(((Float) value).floatValue());
            else if (value instanceof Double) {
                return LuaValue.valueOf(((Double) value).doubleValue());
            }
        } else if (value instanceof Boolean)
            return LuaValue.valueOf(((Boolean) value).booleanValue());
        else if (value instanceof String)
            return LuaValue.valueOf((String) value);
        else if (value instanceof Map)
            return toLuaTable((Map) value);
        else if (value instanceof List)
            return toLuaArray((List) value);
        else if (value instanceof byte[])
            return LuaValue.valueOf((byte[]) value);

        throw new LuaException("Unsupported value '" + value + "'");
    }

    /**
     * Nil becomes null, an isint value becomes Integer, other numbers become Double, and strings
     * and booleans map directly. A table becomes a List or a Map depending on isArrayTable, and
     * anything else, such as a function, throws. Testing isint before isnumber means 3 gives
     * Integer 3 and 3.5 gives Double 3.5. Nested tables recurse.
     */
    static Object toJava(final Object lock, final LuaValue value) {
        synchronized (lock) {
            if (value.isnil())
                return null;
        }

        synchronized (lock) {
            if (value.isint())
                return Integer.valueOf(value.toint());
        }

        synchronized (lock) {
            if (value.isnumber())
                return Double.valueOf(value.todouble());
        }

        synchronized (lock) {
            if (value.isstring())
                return value.toString();
        }

        synchronized (lock) {
            if (value.isboolean())
                return Boolean.valueOf(value.toboolean());
        }

        synchronized (lock) {
            if (!value.istable())
                throw new LuaException("Unsupported lua value " + value.toString());
        }
        final LuaTable table = (LuaTable) value;
        if (!isArrayTable(lock, table))
            return toMap(lock, table);

        return toList(lock, table);
    }

    /**
     * A table is an array if its "_type" field says "array", or, lacking that
     * field, if the number of its keys equals its length.
     */
    private static boolean isArrayTable(final Object lock, final LuaTable table) {
        final LuaValue type;
        synchronized (lock) {
            type = table.get("_type");
        }

        // Any _type other than "array", for example "map", sends the table to toMap, where _type
        // is kept as an ordinary entry.
        if (type != LuaValue.NIL) {
            Checks.checkEquals(LuaValue.TSTRING, type.type());
            final String actualType;
            synchronized (lock) {
                actualType = type.toString();
            }
            return actualType.equals("array");
        } else {
            // Counts keys by walking next until it returns nil. For example, {10,20,30} has 3 keys
            // and length 3, so it is an array, while {10,20,x=1} has 3 keys but length 2, so it
            // becomes a Map. An empty table has 0 and 0, so it becomes an empty List.
            int i;
            LuaValue lastKey;
            for (i = 0, lastKey = LuaValue.NIL; ; i++) {
                final Varargs reply;
                synchronized (lock) {
                    reply = table.next(lastKey);
                    lastKey = reply == LuaValue.NIL ? LuaValue.NIL : reply.arg(1);
                }
                if (lastKey == LuaValue.NIL) {
                    synchronized (lock) {
                        return i == table.length();
                    }
                }
            }
        }
    }

    /**
     * Converts indices 1 through length, so Lua index 1 lands at Java index 0.
     */
    private static List toList(final Object lock, final LuaTable table) {
        final List list;
        synchronized (lock) {
            list = new Vector(table.length());
        }

        for (int i = 1; i <= table.length(); i++) {
            final LuaValue element;
            synchronized (lock) {
                element = table.get(i);
            }
            list.add(toJava(lock, element));
        }

        return list;
    }

    /**
     * Walks every key/value pair with next until the key is nil. Each key goes through checkstring
     * and is stored by its toString, and each value is converted recursively. HashMap keeps no
     * order.
     */
    private static Map toMap(final Object lock, final LuaTable table) {
        final Map map = new HashMap();
        LuaValue lastKey = LuaValue.NIL;
        while (true) {
            final Varargs next;
            final boolean isnil;
            synchronized (lock) {
                next = table.next(lastKey);
                lastKey = next.arg1();
                isnil = lastKey.isnil();
            }

            if (isnil)
                break;

            final LuaValue value;
            synchronized (lock) {
                value = next.arg(2);
                lastKey.checkstring();
            }
            map.put(lastKey.toString(), toJava(lock, value));
        }
        return map;
    }

    /**
     * Runs without any lock because it touches only a table it creates. For example, ["a","b"]
     * becomes {[1]="a",[2]="b"}. A null element sets nil and leaves a hole, and a null list gives
     * nil rather than an empty table.
     */
    public static LuaValue toLuaArray(final List list) {
        if (list == null)
            return LuaValue.NIL;

        final LuaTable table = new LuaTable();
        int count = 1;

        final Iterator it = list.iterator();
        while (it.hasNext()) {
            final Object object = it.next();
            table.set(count, toLuaValue(object));
            count++;
        }

        return table;
    }

    /**
     * Reads indices 1 through length into a float array. With force set, each element must be
     * non-nil and numeric, or a LuaException names its 1-based index and the identifier; without
     * force, elements go straight to tofloat.
     */
    public static float[] toFloatArray(final Object lock, final LuaTable table, final String identifier, final boolean force) {
        final float[] array = new float[table.length()];

        for (int i = 1; i <= table.length(); i++) {
            final LuaValue element;
            synchronized (lock) {
                element = table.get(i);
            }
            if (force) {
                checkNotNil(lock, element);
                final boolean isnumber;
                synchronized (lock) {
                    isnumber = element.isnumber();
                }
                if (!isnumber)
                    throw new LuaException("Element " + i + " of " + identifier + " is not a number");
            }

            synchronized (lock) {
                array[i - 1] = element.tofloat();
            }
        }
        return array;
    }

    /**
     * Each key is cast to String, so a key of any other type throws ClassCastException. Values go
     * through toLuaValue, and a null value sets nil, which leaves that key absent.
     */
    private static LuaValue toLuaTable(final Map map) {
        if (map == null) {
            return LuaValue.NIL;
        }

        final LuaValue result = new LuaTable();
        final Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            final String key = (String) it.next();
            final Object value = map.get(key);
            result.set(key, toLuaValue(value));
        }

        return result;
    }

    /**
     * Rethrows LuaJ's LuaError for nil as this runner's own LuaException, so callers see one
     * exception type.
     */
    private static void checkNotNil(final Object lock, final LuaValue expression) {
        if (expression == null)
            throw new LuaException("null argument");

        try {
            synchronized (lock) {
                expression.checknotnil();
            }
        } catch (LuaError error) {
            throw new LuaException("lua nil argument");
        }
    }

    /**
     * Throws when the name does not resolve to a table; otherwise it returns the table's Lua
     * length.
     */
    public int getArrayLength(final Object lock, final String name) {
        final LuaTable table = requireArray(lock, name);
        synchronized (lock) {
            return table.length();
        }
    }

    /**
     * Returns null, not an exception, when the value exists but is not a number; a failed lookup
     * still throws in requireValue.
     */
    public Float getFloat(final Object lock, final String name) {
        final LuaValue value = requireValue(lock, name);
        synchronized (lock) {
            if (!value.isnumber())
                return null;
            return value.tofloat();
        }
    }

    public float[] getFloatArray(final Object lock, final String name) {
        return toFloatArray(lock, requireArray(lock, name), name, true);
    }

    /**
     * Every element must be a non-nil integer, or a LuaException gives its 1-based position, for
     * example for 1.5. checkNotNil runs before the isint test, so a nil element is reported as nil
     * rather than as a non-integer.
     */
    public int[] getIntArray(final Object lock, final String name) {
        final LuaTable table = requireArray(lock, name);
        final int length;
        synchronized (lock) {
            length = table.length();
        }
        final int[] result = new int[length];
        for (int i = 1; i <= length; i++) {
            final LuaValue element;
            final boolean isint;
            synchronized (lock) {
                element = table.get(i);
                isint = element.isint();
            }
            checkNotNil(lock, element);
            if (!isint)
                throw new LuaException("Element " + i + " of " + name + " is not an integer value");

            synchronized (lock) {
                result[i - 1] = element.toint();
            }
        }

        return result;
    }

    /**
     * Returns null for a value that is not an integer, such as 2.5.
     */
    public Integer getInteger(final Object lock, final String name) {
        final LuaValue number = requireValue(lock, name);
        synchronized (lock) {
            if (!number.isint())
                return null;
            return number.toint();
        }
    }

    /**
     * Performs no type check; a failed lookup still throws.
     */
    public LuaValue getValue(final Object lock, final String key) {
        return requireValue(lock, key);
    }

    public String getString(final Object lock, final String name) {
        final LuaValue value = requireValue(lock, name);
        synchronized (lock) {
            if (!value.isstring())
                return null;
            return value.toString();
        }
    }

    /**
     * Applies the same checks as getIntArray, except that each element must satisfy isstring; the
     * result keeps the table's order.
     */
    public String[] getStringArray(final Object lock, final String name) {
        final LuaTable table = requireArray(lock, name);
        final int length;
        synchronized (lock) {
            length = table.length();
        }
        final String[] result = new String[length];
        for (int i = 1; i <= length; i++) {
            final LuaValue element;
            final boolean isString;
            synchronized (lock) {
                element = table.get(i);
                isString = element.isstring();
            }
            checkNotNil(lock, element);
            if (!isString)
                throw new LuaException("Element " + i + " of " + name + " is not a string");
            synchronized (lock) {
                result[i - 1] = element.toString();
            }
        }

        return result;
    }

    /**
     * Shared by the array getters: throws a LuaException naming the key when the value is not a
     * table.
     */
    private LuaTable requireArray(final Object lock, final String name) {
        final LuaTable result = findTable(lock, name);
        if (result == null)
            throw new LuaException(name + " is not an array");

        return result;
    }

    /**
     * Does not throw for an unsuccessful lookup. It is true only when findObject succeeded and
     * gave a value that is neither nil nor null; a null key still throws.
     */
    public boolean hasValue(final Object lock, final String key) {
        final Pair<Boolean, Object> reply = findObject(lock, key);
        return reply.first && reply.second != LuaValue.NIL && reply.second != null;
    }

    /**
     * Throws on a failed lookup instead of answering false, unlike hasValue.
     */
    public boolean isTable(final Object lock, final String key) {
        final LuaValue value = requireValue(lock, key);
        synchronized (lock) {
            return value.istable();
        }
    }

}
