/*
 * Adapter holding one i_2; casts its argument to xn.e_2 and returns i_2.s for both.
 */
package wn;

class h_2 implements tp.b_2.c_2 {

	private final i_2 a;

	public h_2(i_2 owner) {
		this.a = owner;
	}

	@Override
	public Iterable a(Object t) {
		return i_2.s(a, (xn.e_2) t);
	}
}
