/*
 * Stateless checks on touch event sources and on the current thread, plus a b2_2 implementation.
 */
package app.utils;

import android.os.Looper;
import android.view.MotionEvent;

import f7.b2_2;
import f7.q;

import java.util.List;

import y6.j8_2;
import y6.m8_2;

public final class ViewUtils implements b2_2 {
	
	public static final ViewUtils INSTANCE = new ViewUtils();
	
	/**
	 * True only if every bit of source is set in the event's source, so a combined mask needs all
	 * of its bits present.
	 */
	public final static boolean hasSource
			(MotionEvent event, int source) {
		return (source & event.getSource()) == source;
	}
	
	@Override
	public Object a() {
		List list = q.a;
		return ((m8_2) j8_2.j.a()).b();
	}
	
	/**
	 * A thread without a looper gets null here, which never equals the main looper.
	 */
	public final static boolean isMainThread() {
	return Looper.myLooper() == Looper.getMainLooper();
}
	
}
