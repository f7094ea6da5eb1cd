package app.utils;

import android.os.Looper;
import android.view.MotionEvent;

public final class ViewUtils {
	
	public static final ViewUtils INSTANCE = new ViewUtils();
	
	public final static boolean hasSource
			(MotionEvent event, int source) {
		// source is a bit mask. The result is true only if all of its bits are set in the event's
		// source.
		return (source & event.getSource()) == source;
	}
	
	public final static boolean isMainThread() {
	// This is also false on a thread without a Looper, because myLooper then returns null.
	return Looper.myLooper() == Looper.getMainLooper();
}
	
}
