/*
 * Builds the process-wide SoccerApi from the native trace_android library and shares it through
 * the companion. The web service scheme, host, API path, client token and secret come from string
 * resources. getInstance builds the client on its first call, then sets up LoggerHub and the
 * native log in the storage log directory. getApi reads the stored instance, so getInstance must
 * have run before it.
 */
package app.trace;

import android.content.Context;

import app.barcode.LoggerHub;

import com.sytevel.trace.lib.AndroidEventLoop;
import com.sytevel.trace.lib.AndroidHttp;
import com.sytevel.trace.lib.AndroidThreadLauncher;
import com.sytevel.trace.lib.HttpConfig;
import com.sytevel.trace.lib.Log;
import com.sytevel.trace.lib.SoccerApi;
import com.sytevel.traceteams.R;

import kotlin.jvm.internal.Intrinsics;
import g2.StorageDirs;
import kd.DefaultHandler;

public final class TraceClient {
  public static final TraceClientCompanion companion = new TraceClientCompanion();
  /**
   * Set only by getInstance, on its first call.
   */
  public static TraceClient instance;
  
  public SoccerApi api;
  
  public static final class TraceClientCompanion {
    public final TraceClient getInstance(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      if (TraceClient.instance == null) {
        TraceClient.instance = new TraceClient(context);
        LoggerHub.init(context, new DefaultHandler());
        // the instance is already set here, so this call returns at once
        companion.getInstance(context);
        // The native log writes to a file named tracelog inside the directory from
        // StorageDirs.getLogDir.
        Log.initLog("clog", StorageDirs.getLogDir(context) + "/tracelog");
        Log.setLogLevel(1);
      }
      // On later calls the block above is skipped, and the stored client comes straight back.
      TraceClient traceClient = TraceClient.instance;
      Intrinsics.checkNotNull(traceClient);
      return traceClient;
    }
    
    public final SoccerApi getApi() {
      TraceClient traceClient = TraceClient.instance;
      Intrinsics.checkNotNull(traceClient);
      return traceClient.api;
    }
  }
  
  public TraceClient(Context context) {
    String rootDir = StorageDirs.getRootDir(context);
    AndroidHttp http = new AndroidHttp(context.getApplicationContext());
    // The last two configuration values are passed as empty strings.
    HttpConfig httpConfig = new HttpConfig(context.getString(R.string.arwebservice_scheme), context.getString(R.string.arwebservice_host),
        context.getString(R.string.arwebservice_api_uri), context.getString(R.string.arwebservice_client_token),
        context.getString(R.string.arwebservice_client_secret), "", "");
  
    SoccerApi api = SoccerApi.createApi(rootDir, httpConfig, http, new AndroidEventLoop(), new AndroidThreadLauncher());
    Intrinsics.checkNotNullExpressionValue(api, "createApi(rootDir, httpC…inThread, threadLauncher)");
    this.api = api;
    api.getSettingBoolForKey("debug_mode");
  }
  
  static {
    // Loads the native library during class initialization, so it is in place before any
    // TraceClient is constructed.
    System.loadLibrary("trace_android");
  }
}
