/*
 * Builds a TreeViewAdapter whose methods are supplied at run time as Clojure functions kept in a
 * map keyed by method name. Each override fetches the function under its own name, calls it with
 * the adapter followed by the method's arguments, and converts the result to the declared return
 * type. Some methods fall back to the inherited method when nothing is mapped.
 * completePathForName, currentPath, getCount, getItem, getItemId, getView, parentDirectoryPresent,
 * replaceData and setGetViewDelegate never call super and throw UnsupportedOperationException
 * instead. __initClojureFnMappings sets the map and __updateClojureFnMappings later merges into
 * it.
 */
package it.tornevia.lib.cjutils.fileutils.treeviewadapter.proxy$it.tornevia.lib.cjutils.fileutils;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import it.tornevia.lib.cjutils.fileutils.GetViewDelegate;
import it.tornevia.lib.cjutils.fileutils.TreeViewAdapter;

import java.util.Map;

public class TreeViewAdapter$ff19274a extends TreeViewAdapter implements IProxy {

	/**
	 * Volatile so that a map installed or merged on one thread is visible, without locking, to the
	 * thread that later calls the adapter.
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
		// Merges m into the current map, a function in m replacing any stored under the same name;
		// cons is called on the current map, so __initClojureFnMappings must run first.
		__clojureFnMap = (IPersistentMap) (__clojureFnMap.cons( m ));
	}
	
	@Override
	public boolean areAllItemsEnabled(  ) {
    Object fst =  RT.get( __clojureFnMap, "areAllItemsEnabled" );
    // The result is cast to Boolean and unboxed, so the function must return a Boolean; nil or any
    // other value makes this call throw.
    if ( fst != null )
      return (Boolean) ((IFn) (fst)).invoke( this );
    else
      return super.areAllItemsEnabled(  );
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
	public String completePathForName( String name ) {
    Object fst =  RT.get( __clojureFnMap, "completePathForName" );
    // With no mapping there is no fallback, so the map must supply this function, as it must for
    // every method here that throws when the lookup fails.
    if ( fst == null )
      throw new UnsupportedOperationException("completePathForName");
    else
      return (String) ((IFn) (fst)).invoke( this, name );
    }
    
	@Override
	public String currentPath(  ) {
    Object fst =  RT.get( __clojureFnMap, "currentPath" );
    if ( fst == null )
      throw new UnsupportedOperationException("currentPath");
    else
      return (String) ((IFn) (fst)).invoke( this );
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
	public CharSequence[] getAutofillOptions(  ) {
    Object fst =  RT.get( __clojureFnMap, "getAutofillOptions" );
    if ( fst != null )
      return (CharSequence[]) ((IFn) (fst)).invoke( this );
    else
      return super.getAutofillOptions(  );
    }
    
	@Override
	public int getCount(  ) {
    Object fst =  RT.get( __clojureFnMap, "getCount" );
    if ( fst == null )
      throw new UnsupportedOperationException("getCount");
    else
      return ((Number) ((IFn) (fst)).invoke( this )).intValue();
    }
    
	@Override
	public View getDropDownView( int position, View convertView, ViewGroup parent ) {
    Object fst =  RT.get( __clojureFnMap, "getDropDownView" );
    // The int position is boxed to an Integer before the call, so the function receives it as an
    // object, along with the possibly null convertView and the parent.
    if ( fst != null )
      return (View) ((IFn) (fst)).invoke( this, position, convertView, parent );
    else
      return super.getDropDownView( position, convertView, parent );
    }
    
	@Override
	public Object getItem( int position ) {
    Object fst =  RT.get( __clojureFnMap, "getItem" );
    if ( fst == null )
      throw new UnsupportedOperationException("getItem");
    else
      return ((IFn) (fst)).invoke( this, position );
    }
    
	@Override
	public long getItemId( int position ) {
    Object fst =  RT.get( __clojureFnMap, "getItemId" );
    if ( fst == null )
      throw new UnsupportedOperationException("getItemId");
    else
      return ((Number) ((IFn) (fst)).invoke( this, position )).longValue();
    }
    
	@Override
	public int getItemViewType( int position ) {
    Object fst =  RT.get( __clojureFnMap, "getItemViewType" );
    // Android requires the returned type to lie between 0 and getViewTypeCount() minus one, so a
    // mapped function must agree with whatever getViewTypeCount yields, mapped or inherited.
    if ( fst != null )
      return ((Number) ((IFn) (fst)).invoke( this, position )).intValue();
    else
      return super.getItemViewType( position );
    }
    
	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
    Object fst =  RT.get( __clojureFnMap, "getView" );
    if ( fst == null )
      throw new UnsupportedOperationException("getView");
    else
      return (View) ((IFn) (fst)).invoke( this, position, convertView, parent );
    }
    
	@Override
	public int getViewTypeCount(  ) {
    Object fst =  RT.get( __clojureFnMap, "getViewTypeCount" );
    if ( fst != null )
      return ((Number) ((IFn) (fst)).invoke( this )).intValue();
    else
      return super.getViewTypeCount(  );
    }
    
	@Override
	public boolean hasStableIds(  ) {
    Object fst =  RT.get( __clojureFnMap, "hasStableIds" );
    if ( fst != null )
      return (Boolean) ((IFn) (fst)).invoke( this );
    else
      return super.hasStableIds(  );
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
	public boolean isEmpty(  ) {
    Object fst =  RT.get( __clojureFnMap, "isEmpty" );
    if ( fst != null )
      return (Boolean) ((IFn) (fst)).invoke( this );
    else
      return super.isEmpty(  );
    }
    
	@Override
	public boolean isEnabled( int position ) {
    Object fst =  RT.get( __clojureFnMap, "isEnabled" );
    if ( fst != null )
      return (Boolean) ((IFn) (fst)).invoke( this, position );
    else
      return super.isEnabled( position );
    }
    
	@Override
	public void notifyDataSetChanged(  ) {
    Object fst =  RT.get( __clojureFnMap, "notifyDataSetChanged" );
    // When a function is mapped, the inherited notifyDataSetChanged is skipped, so any work it
    // does must be repeated by the function.
    if ( fst != null )
      ((IFn) (fst)).invoke( this );
    else
      super.notifyDataSetChanged(  );
    }
    
	@Override
	public void notifyDataSetInvalidated(  ) {
    Object fst =  RT.get( __clojureFnMap, "notifyDataSetInvalidated" );
    if ( fst != null )
      ((IFn) (fst)).invoke( this );
    else
      super.notifyDataSetInvalidated(  );
    }
    
	@Override
	public boolean parentDirectoryPresent(  ) {
    Object fst =  RT.get( __clojureFnMap, "parentDirectoryPresent" );
    if ( fst == null )
      throw new UnsupportedOperationException("parentDirectoryPresent");
    else
      return (Boolean) ((IFn) (fst)).invoke( this );
    }
    
	@Override
	public void registerDataSetObserver( DataSetObserver observer ) {
    Object fst =  RT.get( __clojureFnMap, "registerDataSetObserver" );
    // A mapped function takes over registration entirely and the inherited method is skipped, so
    // the function must keep the observer itself if notifications are to reach it.
    if ( fst != null )
      ((IFn) (fst)).invoke( this, observer );
    else
      super.registerDataSetObserver( observer );
    }
    
	@Override
	public void replaceData( Map data ) {
    Object fst =  RT.get( __clojureFnMap, "replaceData" );
    // The function's return value is discarded, as the method is void.
    if ( fst == null )
      throw new UnsupportedOperationException("replaceData");
    else
      ((IFn) (fst)).invoke( this, data );
    }
    
	@Override
	public void setAutofillOptions( CharSequence[] options ) {
    Object fst =  RT.get( __clojureFnMap, "setAutofillOptions" );
    if ( fst != null )
      ((IFn) (fst)).invoke( this, options );
    else
      super.setAutofillOptions( options );
    }
    
	@Override
	public void setGetViewDelegate( GetViewDelegate delegate ) {
    Object fst =  RT.get( __clojureFnMap, "setGetViewDelegate" );
    // The delegate goes to the function as given, and nothing here stores it, so keeping it is
    // left entirely to the function.
    if ( fst == null )
      throw new UnsupportedOperationException("setGetViewDelegate");
    else
      ((IFn) (fst)).invoke( this, delegate );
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
	public void unregisterDataSetObserver( DataSetObserver observer ) {
    Object fst =  RT.get( __clojureFnMap, "unregisterDataSetObserver" );
    if ( fst != null )
      ((IFn) (fst)).invoke( this, observer );
    else
      super.unregisterDataSetObserver( observer );
    }

}
