package app.utils;

import com.sytevel.traceteams.R;

import java.util.Arrays;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared instance.
 */
public final class ResultUtils {
	
	public static final ResultUtils INSTANCE = new ResultUtils();
	
	public static final int[] VIEW_ATTRS = new int[] {
			R.attr.implementationMode,
			R.attr.scaleType
	};
	
	/**
	 * Wraps the exception as a failure value that throwOnFailure later rethrows.
	 */
	final public static Object failure
			(Throwable exception) {
		Intrinsics.checkNotNullParameter(exception, "exception");
		return (ResultKt.createFailure(exception));
	}
	
	final public static void throwOnFailure
			(Object result) {
		// Any other value, including null, passes without throwing.
		if (result instanceof Result.Failure)
			throw ResultUtils.<RuntimeException>sneakyThrow(((Result.Failure) result).exception);
	}
	
	public byte[] b(byte[] bytes, int offset, int length) {
		// Copies length bytes starting at offset, for example offset 2 and length 3 give bytes 2
		// to 4. A range past the end is padded with zeros.
		return Arrays.copyOfRange(bytes, offset, length + offset);
	}
	
	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because of erasure this cast is unchecked, which lets checked exceptions escape
		// undeclared.
		throw (T) thrown;
	}
	
}
