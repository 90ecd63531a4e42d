/*
 * Implements a java.io.Writer that is also IDeref, dispatching each Writer, Object and IDeref
 * method it overrides to the function stored under that method's name in a shared persistent map,
 * with this as the first argument. If the name is missing, methods that have a superclass body use
 * it, while close, flush, deref and write(char[], int, int) throw UnsupportedOperationException.
 * Unlike the PrettyFlush variant, this type has no ppflush method.
 */
package clojure.pprint.proxy$java.io;

import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.io.IOException;
import java.io.Writer;

public class Writer$IDeref$e595a7c1 extends Writer implements IProxy, IDeref {
    private volatile IPersistentMap __clojureFnMap;

    public Writer$IDeref$e595a7c1() {
		super();
    }

    public IPersistentMap __getClojureFnMappings() {
        return __clojureFnMap;
    }

    public void __initClojureFnMappings(IPersistentMap m) {
        __clojureFnMap = m;
    }

    /**
     * Requires a prior __initClojureFnMappings call, since cons on a null map throws
     * NullPointerException. The map's cons adds the entries of m, overriding any function already
     * stored under the same name.
     */
    public void __updateClojureFnMappings(IPersistentMap m) {
        __clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m);
    }

	public Writer append(char c) throws IOException {
		IFn f = (IFn) RT.get(__clojureFnMap, "append");
		if (f != null)
			return (Writer) f.invoke(this, c);
		else
			return super.append(c);
		}

	public Object clone() throws CloneNotSupportedException {
		IFn f = (IFn) RT.get(__clojureFnMap, "clone");
		if (f != null)
			return f.invoke(this);
		else
			return super.clone();
		}

	public void close() {
		IFn f = (IFn) RT.get(__clojureFnMap, "close");
		if (f != null)
			f.invoke(this);
		else
			throw new UnsupportedOperationException("close");
		}

	public Object deref() {
		IFn f = (IFn) RT.get(__clojureFnMap, "deref");
		if (f != null)
			return f.invoke(this);
		else
			throw new UnsupportedOperationException("deref");
		}

	/**
	 * The function's result is cast to Boolean and then unboxed, so returning null or a
	 * non-Boolean throws instead of answering false.
	 */
	public boolean equals(Object obj) {
		IFn f = (IFn) RT.get(__clojureFnMap, "equals");
		if (f != null)
			return (Boolean) f.invoke(this, obj);
		else
			return super.equals(obj);
		}

	public void flush() {
		IFn f = (IFn) RT.get(__clojureFnMap, "flush");
		if (f != null)
			f.invoke(this);
		else
			throw new UnsupportedOperationException("flush");
		}

	public int hashCode() {
		IFn f = (IFn) RT.get(__clojureFnMap, "hashCode");
		if (f != null)
			return ((Number) f.invoke(this)).intValue();
		else
			return super.hashCode();
		}

	public String toString() {
		IFn f = (IFn) RT.get(__clojureFnMap, "toString");
		if (f != null)
			return (String) f.invoke(this);
		else
			return super.toString();
		}

	public void write(int c) throws IOException {
		IFn f = (IFn) RT.get(__clojureFnMap, "write");
		if (f != null)
			f.invoke(this, c);
		else
			super.write(c);
		}

    /**
     * Passes lock to Writer, which synchronizes on it rather than on this; a null lock makes
     * Writer throw NullPointerException.
     */
    public Writer$IDeref$e595a7c1(Object lock) {
		super(lock);
    }

	/**
	 * Without an "append" entry, Writer writes String.valueOf(csq), so append(null) sends the
	 * four-character string "null" to the "write" function.
	 */
	public Writer append(CharSequence csq) throws IOException {
		IFn f = (IFn) RT.get(__clojureFnMap, "append");
		if (f != null)
			return (Writer) f.invoke(this, csq);
		else
			return super.append(csq);
		}

	public void write(String str) throws IOException {
		IFn f = (IFn) RT.get(__clojureFnMap, "write");
		if (f != null)
			f.invoke(this, str);
		else
			super.write(str);
		}

	public Writer append(CharSequence csq, int start, int end) throws IOException {
		IFn f = (IFn) RT.get(__clojureFnMap, "append");
		if (f != null)
			return (Writer) f.invoke(this, csq, start, end);
		else
			return super.append(csq, start, end);
		}

	public void write(String str, int off, int len) throws IOException {
		IFn f = (IFn) RT.get(__clojureFnMap, "write");
		if (f != null)
			f.invoke(this, str, off, len);
		else
			super.write(str, off, len);
		}

	public void write(char[] cbuf) throws IOException {
		IFn f = (IFn) RT.get(__clojureFnMap, "write");
		if (f != null)
			f.invoke(this, cbuf);
		else
			super.write(cbuf);
		}

	/**
	 * Without a "write" entry this throws; the inherited write fallbacks finish here, so they
	 * throw too.
	 */
	public void write(char[] cbuf, int off, int len) {
		IFn f = (IFn) RT.get(__clojureFnMap, "write");
		if (f != null)
			f.invoke(this, cbuf, off, len);
		else
			throw new UnsupportedOperationException("write");
		}

}
