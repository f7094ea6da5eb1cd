/*
 * Small helpers: an executor whose lifetime is tied to a JVM shutdown hook, wrapping and
 * rethrowing of Kotlin Result failures, and a byte-range copy, plus b2_2 and p3_2 implementations
 * on one shared instance.
 */
package app.utils;

import com.sytevel.traceteams.R;

import f7.b2_2;
import f7.q;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import p9.n0_2;
import p9.o0_2;

import y6.a9_2;
import y6.p3_2;
import y6.z8_2;

public final class ResultUtils implements b2_2, p3_2 {
	
	public static final ResultUtils INSTANCE = new ResultUtils();
	
	@Override
	public Object a() {
		List list = q.a;
		return ((z8_2) a9_2.j.a()).b();
	}
	
	public static final int[] VIEW_ATTRS = new int[] {
			R.attr.implementationMode,
			R.attr.scaleType
	};
	
	/**
	 * Builds a single-thread executor whose threads come from n0_2, given the name and a counter
	 * starting at 1. It registers a shutdown hook thread that receives the same executor, so each
	 * call adds one more hook to the runtime.
	 */
	public static ExecutorService createShutdownExecutor(final String name) {
		final AtomicLong count = new AtomicLong(1L);
		ExecutorService executor = Executors.newSingleThreadExecutor(
				new n0_2(name, count));
		TimeUnit unit = TimeUnit.SECONDS;
		Runtime runtime = Runtime.getRuntime();
		Thread thread = new Thread((Runnable) (
				new o0_2(name, executor)),
				c4.d_2.a("Crashlytics Shutdown Hook for ", name));
		runtime.addShutdownHook(thread);
		return executor;
	}
	final public static Object failure
			(Throwable exception) {
		Intrinsics.checkNotNullParameter(exception, "exception");
		return (ResultKt.createFailure(exception));
	}
	
	/**
	 * Success values pass through untouched; a Failure's exception is rethrown unchanged, checked
	 * or not, through sneakyThrow.
	 */
	final public static void throwOnFailure
			(Object result) {
		if (result instanceof Result.Failure)
			throw ResultUtils.<RuntimeException>sneakyThrow(((Result.Failure) result).exception);
	}
	
	@Override
	public byte[] b(byte[] bytes, int offset, int length) {
		return Arrays.copyOfRange(bytes, offset, length + offset);
	}
	
	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
