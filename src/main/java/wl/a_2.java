package wl;

import mm.e_2;

import tl.h_2;

import ul.c_2;

import xl.f_2;

public abstract class a_2<T> extends h_2<T> {

	/**
	 * Runs X synchronously with a fresh observer and returns whatever that observer holds
	 * afterwards.
	 */
	public final c_2 W() {
		final e_2 observer = new e_2();
		X(observer);
		return observer.b;
	}

	public abstract void X(f_2<? super c_2> observer);
}
