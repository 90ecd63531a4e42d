/*
 * Builds a Lua library whose functions let scripts reach the Android app: reading asset text,
 * measuring the screen, looking up string resources, sending local broadcasts, passing a table to
 * a registered result handler, copying an asset into internal storage, and reading or writing
 * stored options. Loading it runs call, which puts a fresh table of eight functions into the given
 * environment under the name cardboardtheater. Each function gets the application context or the
 * option storage from static accessors on CardboardTheaterApp when it runs, so the functions keep
 * no state of their own. Scripts can use them only after call has run.
 */
package it.tornevia.lua;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.common.base.Optional;

import it.tornevia.apps.cardboardcinema.CardboardTheaterApp;
import it.tornevia.lib.configuration.ConfigItem;
import it.tornevia.lib.configuration.InfoStorage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.OneArgFunction;
import org.luaj.vm2.lib.TwoArgFunction;
import org.luaj.vm2.lib.ZeroArgFunction;

import util.Checks;
import broadcast.LocalBroadcaster;

public class cardboardtheater extends TwoArgFunction
{
    /**
     * The same string is the log tag and the name of the Lua global, so renaming it also renames
     * the table that scripts use.
     */
    private final static String TAG = "cardboardtheater";

    public cardboardtheater()
    {

    }


    @Override
    public LuaValue call(LuaValue modname, LuaValue env)
    {
        // A new table is built on each load, then both stored in env and returned, so scripts see
        // it under the global name and through the loader's return value.
        LuaValue library = tableOf();
        library.set( "get_right_file", new GetRightFile() );
        library.set( "get_screen_size", new GetScreenSize() );
        library.set( "get_string_resource", new GetStringResource() );
        library.set( "local_intent", new LocalIntent() );
        library.set( "generic_callback", new GenericCallback() );
        library.set( "get_internal_copy", new GetInternalCopy() );
        library.set( "get_option", new GetOption() );
        library.set( "set_option", new SetOption() );
        env.set( TAG, library );
        return library;
    }

    private static class GetRightFile extends OneArgFunction
    {
        GetRightFile()
        {

        }

        @Override
        public LuaValue call( final LuaValue file)
        {
            try
            {
                // The Lua value is turned into an asset path with toString; a read failure gives
                // nil, so scripts test for nil instead of catching an error.
                return valueOf(CardboardTheaterApp.readAssetText(CardboardTheaterApp.getAppContext(),file.toString()) );
            }
            catch ( final IOException e)
            {
                return NIL;
            }
        }
    }

    private static class GetScreenSize extends ZeroArgFunction
    {
        @Override
        public LuaValue call()
        {
            final Context context = CardboardTheaterApp.getAppContext();
            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = -1, height = -1;
            // Android 11 (API 30) and later read the current window bounds; older versions fall
            // back to the deprecated Display.getSize, and both paths overwrite the -1 defaults.
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R )
            {
                final Rect bounds = wm.getCurrentWindowMetrics().getBounds();
                width = bounds.width();
                height = bounds.height();
            }
            else
            {
                final Display display = wm.getDefaultDisplay();
                final Point size = new Point();
                display.getSize( size );

                width = size.x;
                height = size.y;

            }
            final DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // pixels / dots-per-inch gives inches, times 2.54 gives centimetres
            final double x = (double) width * 2.54 / (double) dm.xdpi;
            // Each axis uses its own dpi, for example 1080 px at an xdpi of 420 gives 1080 * 2.54
            // / 420, about 6.53 cm.
            final double y = (double) height * 2.54 / (double) dm.ydpi;
            Log.d(TAG, "Computed width (cm) -> " + x);
            Log.d(TAG, "Computed height (cm) -> " + y );
            // The table carries the raw pixel sizes, the centimetre sizes and both dpi values, so
            // scripts can do their own conversions.
            final LuaValue result = tableOf();
            result.set( "width", width );
            result.set( "height", height );
            result.set( "width_cm", x );
            result.set( "height_cm", y );
            result.set( "xdpi", dm.xdpi );
            result.set( "ydpi", dm.ydpi );
            return result;
        }
    }

    static class GetStringResource extends OneArgFunction
    {
        @Override
        public LuaValue call( final LuaValue name )
        {
            final Context context = CardboardTheaterApp.getAppContext();
            // getIdentifier returns 0 when the app package has no string resource of that name,
            // and that case becomes nil.
            final int id = context.getResources().getIdentifier( name.toString(), "string", context.getPackageName() );
            return (id == 0) ? NIL : valueOf( context.getString( id ) );
        }
    }

    public static class LocalIntent extends OneArgFunction
    {
        /**
         * Returns null for anything but a table, which call turns into false without sending
         * anything.
         */
        private Intent buildIntent( final LuaValue table )
        {
            if( !table.istable() )
            {
                return null;
            }
            // Every broadcast from Lua uses this one action, so receivers tell messages apart only
            // by the extras.
            final Intent intent = new Intent( "cardboardtheater.action_lua" );
            // Keys are iterated as String, so the Lua table is expected to have string keys; only
            // String, Integer, Double and Boolean values are copied, and values of any other type
            // are skipped.
            final Map jtable = (Map) LuaScriptRunner.toJava( table, table );
            if( jtable != null )
            {
                final Bundle bundle = new Bundle();
                final Set<String> keyset = jtable.keySet();
                for( final String key : keyset )
                {
                    final Object cur = jtable.get( key );

                    // The checks are separate ifs, but the types exclude one another, so each
                    // entry is written at most once.
                    if( cur instanceof String )
                    {
                        bundle.putString( key, (String) cur );
                    }
                    if( cur instanceof Integer )
                    {
                        bundle.putInt( key, (Integer) cur );
                    }
                    if( cur instanceof Double )
                    {
                        bundle.putDouble( key, (Double) cur );
                    }
                    if( cur instanceof Boolean )
                    {
                        bundle.putBoolean( key, (Boolean) cur );
                    }
                }
                // Extras are attached only when at least one value was copied, so an empty table
                // still sends an intent carrying only the action.
                if( bundle.size() != 0 )
                {
                    intent.putExtras( bundle );
                }
            }
            return intent;
        }

        @Override
        public LuaValue call( final LuaValue arg )
        {
            final Intent intent = buildIntent( arg );
            if( intent == null )
            {
                return FALSE;
            }
            // Returns true once the intent is handed to the local broadcaster, whether or not any
            // receiver handles it.
            LocalBroadcaster.getInstance( CardboardTheaterApp.getAppContext() ).sendBroadcast( intent );
            return TRUE;
        }
    }

    private static class GenericCallback extends OneArgFunction
    {
        @Override
        public LuaValue call( final LuaValue arg )
        {
            // With no listener registered the result is nil, which scripts can tell apart from a
            // false returned by a handler.
            final Optional<ResultHandler> optResultHandler = ResultHandler.ListenerHolder.getListener();
            if( !optResultHandler.isPresent() )
            {
                return NIL;
            }
            // The Lua argument is converted to a Java Map, and the handler's boolean answer comes
            // back as a Lua boolean.
            final Map map = (Map) LuaScriptRunner.toJava( arg, arg );
            final boolean val = optResultHandler.get().onCallback( map );
            if( val )
            {
                return TRUE;
            }
            return FALSE;
        }
    }

    private static class GetInternalCopy extends OneArgFunction
    {
        /**
         * Creates the folders named in the asset path under the files directory, for example
         * "shaders/gl/a.frag" yields filesDir/shaders/gl, while a name with no separator creates
         * nothing.
         */
        private void makeParentDirs(final Context in, final String name )
        {
            final File fd = in.getFilesDir();
            // Pattern.quote makes split treat the separator literally instead of as a regular
            // expression.
            final String [] sep = name.split( Pattern.quote( File.separator ) );
            if( sep.length > 1 )
            {
                String path = fd.getAbsolutePath();
                for( int i = 0; i < sep.length - 1; ++i )
                {
                    path += File.separator + sep[ i ];
                }
                new File( path ).mkdirs();
            }
        }
        @Override
        public LuaValue call( final LuaValue arg )
        {
            final Context context = CardboardTheaterApp.getAppContext();
            final String name = arg.tojstring();
            InputStream in = null;
            // The asset is opened first, so a missing asset returns nil before any folder or file
            // is created.
            try
            {
                in = context.getAssets().open( name );
            }
            catch( final IOException e )
            {
                Log.d( TAG, "Error opening the input file while trying to copy the data from " + name
                        + " to " + context.getFilesDir() + ": " + e );
                return NIL;
            }
            makeParentDirs( context, name );
            // The destination mirrors the asset path inside internal storage, and FileOutputStream
            // replaces any file already there.
            final File dest = new File( context.getFilesDir() + File.separator + name );
            FileOutputStream out = null;
            try
            {
                out = new FileOutputStream( dest );
            }
            catch( final FileNotFoundException e )
            {
                // The input stream is closed here because the finally block below does not cover
                // this early return.
                try
                {
                    in.close();
                }
                catch( final IOException e2 )
                {

                }
                Log.d( TAG, "Error opening the output file while trying to copy the data from " + name
                        + " to " + context.getFilesDir() + ": " + e );
                return NIL;
            }
            // The finally block closes both streams whether the copy succeeds or fails.
            try
            {
                IOUtils.copy( in, out );
            }
            catch( final IOException e )
            {
                e.printStackTrace();
                Log.d( TAG, "Error copying the data from " + name
                        + " to " + dest.getAbsolutePath() + ": " + e );
                return NIL;
            }
            finally
            {
                IOUtils.closeQuietly( in );
                IOUtils.closeQuietly( out );
            }
            // On success scripts get the absolute path of the copy, which they can use with
            // ordinary file APIs.
            return valueOf( dest.getAbsolutePath() );
        }
    }

    private static class GetOption extends OneArgFunction
    {
        /**
         * Turns a set into a Lua table used as a set, for example {"a","b"} becomes {a=true,
         * b=true}.
         */
        private static LuaTable toLuaTable( final Set<String> set )
        {
            final LuaTable table = tableOf();
            for( final String st : set )
            {
                table.set( st, TRUE );
            }
            return table;
        }

        @Override
        public LuaValue call( final LuaValue arg )
        {
            final String name = arg.toString();
            final InfoStorage storage = CardboardTheaterApp.getStorage();
            final ConfigItem item = storage.getConfigItem( name );
            // The stored option type picks the Lua type of the result, and STRING and EXCLUSIVE
            // options are both returned as strings.
            switch( item.getOptionType() )
            {
                case BOOLEAN:
                {
                    return valueOf( item.getBoolean() );
                }
                case INTEGER:
                {
                    return valueOf( item.getInteger() );
                }
                case FLOAT:
                {
                    return valueOf( item.getDouble() );
                }
                case STRING:
                case EXCLUSIVE:
                {
                    return valueOf( item.getString() );
                }
                case MULTIPLE:
                {
                    return toLuaTable( item.getSet() );
                }
            }
            // Reached only for an option type that no case above handles.
            throw new IllegalStateException( "Unexpected OptionType" );
        }
    }

    private static class SetOption extends TwoArgFunction
    {
        /**
         * Collects the table's values, not its keys, as strings, so an array such as {"a","b"}
         * gives the set {"a","b"}.
         */
        private static Set toJavaSet( final LuaTable table )
        {
            final Set res = new HashSet();
            LuaValue k = NIL;
            while( true )
            {
                // Traversal starts from the nil key, and each call to next returns the following
                // key and value until the key comes back nil.
                final Varargs n = table.next( k );
                if( (k = n.arg1() ).isnil() )
                {
                    break;
                }
                final LuaValue v = n.arg(2);
                res.add( v.toString() );
            }
            return res;
        }

        @Override
        public LuaValue call( final LuaValue first, final LuaValue other )
        {
            final String name = first.toString();
            final InfoStorage storage = CardboardTheaterApp.getStorage();
            // Passing nil resets the option to its default value instead of storing nil.
            if( other.isnil() )
            {
                storage.changeConfigValueForKey( name, storage.getDefaultItem( name ).getValue() );
                return NIL;
            }
            Object value = null;
            // The integer test comes before the general number test because integers also count as
            // numbers, so 3 is stored as the long 3 and 2.5 as a double.
            if( other.isint() )
            {
                value = (long) other.toint();
            }
            else if( other.isnumber() )
            {
                value = other.todouble();
            }
            else if( other.isstring() )
            {
                value = other.toString();
            }
            else if( other.isboolean() )
            {
                value = other.toboolean();
            }
            else if( other.istable() )
            {
                value = toJavaSet( (LuaTable) other );
            }
            else
            {
                // Functions, userdata and other Lua types cannot be stored and raise an error back
                // into the script.
                throw new IllegalArgumentException( "Strange value from lua received!" );
            }
            Checks.validate( value );
            storage.changeConfigValueForKey( name, value );
            return NIL;
        }
    }
}
