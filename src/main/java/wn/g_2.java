/*
 * Shared stateless adapter: casts its argument to xn.b_2 and returns i_2.w of it.
 */
package wn;

class g_2 implements tp.b_2.c_2 {

	public static final g_2 a = new g_2();

	@Override
	public Iterable a(Object t) {
		return i_2.w((xn.b_2) t);
	}

	public g_2() {}
}
