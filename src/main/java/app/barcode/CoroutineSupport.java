package app.barcode;

import java.util.ArrayList;

public final class CoroutineSupport implements va.k_2 {
    public static final ad.h_2 COMPLETING_ALREADY = new ad.h_2("COMPLETING_ALREADY");
    public static final ad.h_2 COMPLETING_WAITING_CHILDREN = new ad.h_2("COMPLETING_WAITING_CHILDREN");
    public static final ad.h_2 COMPLETING_RETRY = new ad.h_2("COMPLETING_RETRY");
    public static final ad.h_2 TOO_LATE_TO_CANCEL = new ad.h_2("TOO_LATE_TO_CANCEL");
    public static final ad.h_2 SEALED = new ad.h_2("SEALED");
    public static final mg.i0_2 FALSE_RESULT = new mg.i0_2(false);
    public static final mg.i0_2 TRUE_RESULT = new mg.i0_2(true);

    public static ta.n_2 parseJson(bb.a_2 reader) {
        boolean oldLenient = reader.j;
        reader.j = true;
        try {
            return va.l_2.a(reader);
        } catch (StackOverflowError overflow) {
            throw new ta.r_2("Failed parsing JSON source: " + reader + " to Json", overflow);
        } catch (OutOfMemoryError outOfMemory) {
            throw new ta.r_2("Failed parsing JSON source: " + reader + " to Json", outOfMemory);
        } finally {
            reader.j = oldLenient;
        }
    }

    public static final boolean isCompleteOrCancelled(int i) {
        return i == 1 || i == 2;
    }

    public static final void dispatchResume(mg.e0 task, yf.d_2 continuation, boolean z) {
        Object state = task.i();
        Throwable throwable = task.e(state);
        Object result = throwable != null ? d.a_2.d(throwable) : task.f(state);
        if (z) {
            og.c_2 dispatched = (og.c_2) continuation;
            yf.d_2 delegate = dispatched.m;
            Object threadState = dispatched.o;
            yf.f_2 context = delegate.getContext();
            Object oldValue = og.m_2.c(context, threadState);
            mg.m1 undispatched = oldValue != og.m_2.a_5 ? mg.u.a(delegate, context, oldValue) : null;
            try {
                dispatched.m.d(result);
                if (undispatched == null || undispatched.R()) {
                    og.m_2.a(context, oldValue);
                    return;
                }
                return;
            } catch (Throwable th) {
                if (undispatched == null || undispatched.R()) {
                    og.m_2.a(context, oldValue);
                }
                throw th;
            }
        }
        continuation.d(result);
    }

    public static String escapeBytes(ByteSequence bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte value = bytes.byteAt(i);
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                builder.append("");
                                break;
                            case 8:
                                builder.append("");
                                break;
                            case 9:
                                builder.append("");
                                break;
                            case 10:
                                builder.append("");
                                break;
                            case 11:
                                builder.append("");
                                break;
                            case 12:
                                builder.append("");
                                break;
                            case 13:
                                builder.append("");
                                break;
                            default:
                                if (value < 32 || value > 126) {
                                    builder.append('\\');
                                    builder.append((char) (((value >>> 6) & 3) + 48));
                                    builder.append((char) (((value >>> 3) & 7) + 48));
                                    builder.append((char) ((value & 7) + 48));
                                    break;
                                } else {
                                    builder.append((char) value);
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    public void onDelay(long j) {
    }

    @Override
    public Object c() {
        return new ArrayList();
    }
}
