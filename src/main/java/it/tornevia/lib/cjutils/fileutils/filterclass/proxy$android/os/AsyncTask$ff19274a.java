/*
 * Lets an AsyncTask's behaviour be supplied at run time as a map from method-name strings to
 * Clojure functions. Each override looks up its own name and, when a function is found, calls it
 * with this task followed by the method's arguments. Otherwise it runs the inherited method,
 * except doInBackground, which throws UnsupportedOperationException. __initClojureFnMappings must
 * install the map before any update merges into it.
 */
package it.tornevia.lib.cjutils.fileutils.filterclass.proxy$android.os;

import android.os.AsyncTask;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

public class AsyncTask$ff19274a extends AsyncTask implements IProxy {

	/**
	 * Volatile so a map installed or replaced on one thread is seen on the others, since AsyncTask
	 * runs doInBackground on a worker thread and the other callbacks on the main thread.
	 */
	private volatile IPersistentMap __clojureFnMap;

	@Override
	public IPersistentMap __getClojureFnMappings() {
		return __clojureFnMap;
	}

	@Override
	public void __initClojureFnMappings( IPersistentMap m ) {
		__clojureFnMap = m;
	}

	@Override
	public void __updateClojureFnMappings( IPersistentMap m ) {
		// Consing a map onto a Clojure map merges m's entries, so a function in m replaces the one
		// stored under the same name; cons is called on the current map, so init must come first.
		__clojureFnMap = (IPersistentMap) (__clojureFnMap.cons( m ));
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
    Object fst =  RT.get( __clojureFnMap, "clone" );
    if ( fst != null )
      return ((IFn) (fst)).invoke( this );
    else
      return super.clone(  );
    }
    
	@Override
	public Object doInBackground( Object ... params ) {
    Object fst =  RT.get( __clojureFnMap, "doInBackground" );
    if ( fst == null )
      throw new UnsupportedOperationException("doInBackground");
    else
      return ((IFn) (fst)).invoke( this, params );
    }
    
	@Override
	public boolean equals( Object other ) {
    Object fst =  RT.get( __clojureFnMap, "equals" );
    if ( fst != null )
      return (Boolean) ((IFn) (fst)).invoke( this, other );
    else
      return super.equals( other );
    }
    
	@Override
	public int hashCode(  ) {
    Object fst =  RT.get( __clojureFnMap, "hashCode" );
    if ( fst != null )
      return ((Number) ((IFn) (fst)).invoke( this )).intValue();
    else
      return super.hashCode(  );
    }
    
	@Override
	public void onCancelled(  ) {
    Object fst =  RT.get( __clojureFnMap, "onCancelled" );
    if ( fst != null )
      ((IFn) (fst)).invoke( this );
    else
      super.onCancelled(  );
    }
    
	@Override
	public void onPostExecute( Object result ) {
    Object fst =  RT.get( __clojureFnMap, "onPostExecute" );
    if ( fst != null )
      ((IFn) (fst)).invoke( this, result );
    else
      super.onPostExecute( result );
    }
    
	@Override
	public void onPreExecute(  ) {
    Object fst =  RT.get( __clojureFnMap, "onPreExecute" );
    if ( fst != null )
      ((IFn) (fst)).invoke( this );
    else
      super.onPreExecute(  );
    }
    
	@Override
	public void onProgressUpdate( Object[] values ) {
    Object fst =  RT.get( __clojureFnMap, "onProgressUpdate" );
    if ( fst != null )
      ((IFn) (fst)).invoke( this, values );
    else
      super.onProgressUpdate( values );
    }
    
	@Override
	public String toString(  ) {
    Object fst =  RT.get( __clojureFnMap, "toString" );
    if ( fst != null )
      return (String) ((IFn) (fst)).invoke( this );
    else
      return super.toString(  );
    }
    
	@Override
	public void onCancelled( Object result ) {
    // Both onCancelled overloads share the "onCancelled" key, so one function serves both and must
    // accept either the task alone or the task and the result.
    Object fst =  RT.get( __clojureFnMap, "onCancelled" );
    if ( fst != null )
      ((IFn) (fst)).invoke( this, result );
    else
      super.onCancelled( result );
    }

}
