package app.trace;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.lifecycle.MutableLiveData;

import com.sytevel.traceteams.MainApplication;

/**
 * The phone's GPS position as LiveData: while updates are requested through locationManager with
 * locationListener, every fix is posted to locationSource.
 */
public final class LocationTracker {
    public static final LocationTracker INSTANCE = new LocationTracker();

    public final MutableLiveData<Location> locationSource = new MutableLiveData<>();
    public final LocationManager locationManager =
            (LocationManager) MainApplication.instance.getSystemService(Context.LOCATION_SERVICE);
    public final LocationListener locationListener = locationSource::postValue;
    public boolean isUpdating;
}
