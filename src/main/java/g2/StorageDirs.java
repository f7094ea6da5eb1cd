package g2;

import android.content.Context;

import java.io.File;

/**
 * Where the native core keeps its data and where the logs go, both inside the app's private files.
 */
public final class StorageDirs {

    public static String getRootDir(Context context) {
        return dir(context.getFilesDir(), "trace");
    }

    public static String getLogDir(Context context) {
        return dir(new File(getRootDir(context)), "logs");
    }

    private static String dir(File parent, String name) {
        File dir = new File(parent, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
