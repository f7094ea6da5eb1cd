/*
 * Hosts the navigation screen and ties several services to the activity lifecycle. onCreate
 * creates the view models, gives the CloudViewModel an S3Uploader, registers a destination
 * listener on the NavController, and syncs the clock, scheduling a further run on a main-looper
 * handler. onResume depends on that uploader: it resumes interrupted uploads, starts the upload
 * manager and asks the update manager whether an update has been downloaded, showing a snackbar
 * when one has. onStart and onStop bind and unbind the speech service, and the connection
 * callbacks set or clear speechService. onActivityResult reports a failed update flow to
 * SlackLogger.
 */
package com.sytevel.traceteams;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.barcode.LoggerHub;
import app.main.ClockSyncRunnable;
import app.main.DestinationListener;
import app.main.RestartClickListener;
import app.main.UpdateInfoListener;
import app.time.ClockOffset;
import app.trace.ApiViewModel;
import app.trace.CloudViewModel;
import app.trace.S3Uploader;
import app.trace.SlackLogger;
import app.trace.TraceClient;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.DialogOnAnyDeniedMultiplePermissionsListener;
import com.sytevel.traceteams.shared.service.SpeechService2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainActivity extends AppCompatActivity {
  public static final int DEFAULT_VALUE = 0;

  /**
   * The main-looper Handler is first created when onCreate schedules the clock sync, and the same
   * handler is reused for this activity's lifetime.
   */
  public final Lazy handlerLazy;

  /**
   * The same instance must go to bindService in onStart and to unbindService in onStop, because
   * unbinding matches on the connection object.
   */
  public final ServiceConnection serviceConnection;

  public final int UPDATE_REQUEST_CODE;

  public final Lazy componentLazy;

  /**
   * Assigned in onCreate. onResume throws UninitializedPropertyAccessException if it is still
   * null.
   */
  public CloudViewModel uploadManager;

  public ApiViewModel viewModel;

  /**
   * Non-null only from onServiceConnected until onServiceDisconnected or onStop, so any user must
   * check for null.
   */
  public SpeechService2 speechService;

  /**
   * Holds the result of bindService. onStop unbinds only while it is true.
   */
  public boolean bound;

  public MainActivity() {
    super();
    this.handlerLazy = LazyKt.lazy(HandlerProvider.INSTANCE);
    this.serviceConnection = new ServiceConnection() {
      @Override
      public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Intrinsics.checkNotNullParameter(componentName, "componentName");
        Intrinsics.checkNotNullParameter(iBinder, "binder");
        MainActivity activity = MainActivity.this;
        SpeechService2.Companion companion = SpeechService2.Companion;
        // The cast assumes the bound service returns a SpeechService2.LocalBinder; any other
        // binder type throws ClassCastException.
        activity.speechService = ((SpeechService2.LocalBinder) iBinder).getService();
        LoggerHub.logger.info("Google SPEECH service connected");
      }

      @Override
      public final void onServiceDisconnected(ComponentName componentName) {
        Intrinsics.checkNotNullParameter(componentName, "componentName");
        MainActivity.this.speechService = null;
        LoggerHub.logger.info("Disconnected from google SPEECH service");
      }
    };
    // Lazily creates the app update manager once per process
    final class ComponentProvider extends Lambda implements Function0 {
      @Override
      public final Object invoke() {
        Context context = MainActivity.this;
        // The factory falls back to this context when getApplicationContext returns null.
        return AppUpdateManagerFactory.create(context);
      }

      public ComponentProvider() {
        super(0);
      }
    }
    this.componentLazy = LazyKt.lazy(new ComponentProvider());
    // onActivityResult checks this request code to pick out the result of the update flow.
    this.UPDATE_REQUEST_CODE = 17839;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result other than RESULT_OK (-1), cancellation included, is logged as a failure. Results
    // for other request codes are ignored.
    if (requestCode == this.UPDATE_REQUEST_CODE && resultCode != -1) {
      SlackLogger.SlackLoggerCompanion companion = SlackLogger.companion;
      SlackLogger.INSTANCE.enqueue(":x: Version Update flow failed! Result code: " + resultCode, false);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TraceClient.companion.getInstance(this);
    this.setContentView(R.layout.activity_main);
    this.viewModel = new ViewModelProvider(this).get(ApiViewModel.class);
    CloudViewModel uploadManager = this.uploadManager = new ViewModelProvider(this).get(CloudViewModel.class);
    Context applicationContext = getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
    // This must be set before onResume runs, because onResume reads awsService and throws if it is
    // missing.
    uploadManager.awsService = new S3Uploader(applicationContext);
    View hostView;
    // requireViewById exists only from API 28 on. The older branch looks the view up itself and
    // throws the same exception type when the view is absent.
    if (Build.VERSION.SDK_INT >= 28) {
      hostView = ActivityCompat.requireViewById(this, R.id.nav_host_fragment);
    } else {
      hostView = findViewById(R.id.nav_host_fragment);
      if (hostView == null) {
        throw new IllegalArgumentException("ID does not reference a View inside this Activity");
      }
    }

    NavController controller = Navigation.findNavController(hostView);
    if (controller == null) {
      throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362488");
    }

    DestinationListener listener = new DestinationListener(this, controller);
    // Reports the destination already on the back stack when the listener is registered, so the
    // listener sees the current screen too. It is skipped when the back stack is empty.
    controller.addOnDestinationChangedListener(listener);

    try {
      ClockOffset.context = this.getApplicationContext();
      // sync runs now and ClockSyncRunnable is posted to run 30 s (30000 ms) later. Both steps
      // share one try, so if sync throws, the post is skipped too and the error is only logged.
      ClockOffset.sync();
      ((Handler) this.handlerLazy.getValue()).postDelayed(ClockSyncRunnable.INSTANCE, 30000L);
    } catch (Exception exception) {
      LoggerHub.error("sntp sync exception ", exception);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    CloudViewModel uploadManager = this.uploadManager;
    if (uploadManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("uploadManager");
      throw null;
    }
    S3Uploader awsService = uploadManager.awsService;
    if (awsService == null) {
      Intrinsics.throwUninitializedPropertyAccessException("awsService");
      throw null;
    }
    // Only uploads in WAITING, IN_PROGRESS, PAUSED or WAITING_FOR_NETWORK are resumed; a null
    // state or any other state is skipped. Each resume has its own try, so one failing transfer
    // does not stop the rest.
    for (TransferObserver observer : awsService.transferUtility.getTransfersWithType(TransferType.UPLOAD)) {
      TransferState state = observer.getState();
      if (state == null || (state != TransferState.WAITING && state != TransferState.IN_PROGRESS
          && state != TransferState.PAUSED && state != TransferState.WAITING_FOR_NETWORK)) {
        continue;
      }
      try {
        awsService.transferUtility.resume(observer.getId());
      } catch (Exception exception) {
        LoggerHub.error("upload transfer resume exception ", exception);
      }
    }
    uploadManager.uploadManager.start();
    // The first call here creates the AppUpdateManager through componentLazy, and later resumes
    // reuse it. Because the check runs on every resume, a downloaded update shows the snackbar
    // again each time the activity returns.
    Task<AppUpdateInfo> appUpdateInfoTask = this.getComponent().getAppUpdateInfo();
    final class UpdateInfoHandler extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object o) {
        // install status 11: the update has been downloaded
        if (((AppUpdateInfo) o).installStatus() == 11) {
          MainActivity activity = MainActivity.this;
          int defaultValue = MainActivity.DEFAULT_VALUE;
          activity.showUpdateSnackbar();
        }
        return Unit.INSTANCE;
      }

      public UpdateInfoHandler() {
        super(1);
      }
    }
    UpdateInfoHandler handler = new UpdateInfoHandler();
    appUpdateInfoTask.addOnSuccessListener(new UpdateInfoListener(handler));
  }

  @Override
  public final void onStart() {
    Intent intent = new Intent(this, SpeechService2.class);
    ServiceConnection connection = this.serviceConnection;
    // Flag 1 is BIND_AUTO_CREATE, so the service is created if it is not already running. When
    // binding fails, bound stays false and onStop does not unbind.
    this.bound = this.bindService(intent, connection, 1);
    super.onStart();
  }

  @Override
  public final void onStop() {
    // Unbinds while bound, also when the service has not connected yet. Clearing the flag
    // afterwards stops a later onStop from unbinding twice.
    if (this.bound) {
      ServiceConnection connection = this.serviceConnection;
      this.unbindService(connection);
      this.speechService = null;
      this.bound = false;
    }

    super.onStop();
  }

  public final void askPermissions() {
    // On API 31 and above the request adds coarse location, Bluetooth scan and Bluetooth connect.
    // Below that level it asks for external storage read instead. If any permission is denied, the
    // listener shows a dialog with this title and message.
    DialogOnAnyDeniedMultiplePermissionsListener listener = DialogOnAnyDeniedMultiplePermissionsListener.Builder.withContext(this).withTitle("Fieldcam permissions").withMessage("We need location permission to get exact GPS position of your camera.\n\nCamera access is required for QR code scanning and MultiCam recording.\n\nRecord audio permission is required for Coach Notes.\n\nThank you for understanding.").withButtonText(android.R.string.ok).build();
    if (Build.VERSION.SDK_INT >= 31) {
      Dexter.withActivity(this)
          .withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA",
              "android.permission.RECORD_AUDIO", "android.permission.BLUETOOTH_SCAN",
              "android.permission.BLUETOOTH_CONNECT").withListener(listener).check();
    } else {
      Dexter.withActivity(this)
          .withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA",
              "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE")
          .withListener(listener).check();
    }
  }

  public final void showUpdateSnackbar() {
    // Duration -2 is LENGTH_INDEFINITE, so the bar stays until it is dismissed or its action is
    // pressed.
    Snackbar snackbar = Snackbar.make(this.findViewById(R.id.container), "An update has just been downloaded.", -2);
    snackbar.setAction("RESTART", new RestartClickListener(this, 0));
    int color = this.getResources().getColor(R.color.colorPrimary);
    // This relies on the snackbar view's first child being a SnackbarContentLayout, which is the
    // way to reach the action button and tint it with the primary color. Any other layout fails
    // the cast.
    SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
    Button actionView = contentLayout.getActionView();
    actionView.setTextColor(color);
    snackbar.show();
  }

  /**
   * The first call creates the manager through componentLazy; onResume makes that call.
   */
  public final AppUpdateManager getComponent() {
    return (AppUpdateManager) this.componentLazy.getValue();
  }
}
