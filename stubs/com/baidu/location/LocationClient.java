// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient). The position is a device's, so it comes
// from Java system properties, read at each start():
//   zbmm.location.lat       latitude (decimal degrees)   } both needed: without them start() reports nothing
//   zbmm.location.lng       longitude (decimal degrees)  }
//   zbmm.location.city      city name       (optional, else null)
//   zbmm.location.province  province name   (optional, else null)
//   zbmm.location.citycode  city code       (optional, else null)
// start() reports one fix to every registered listener, posted on the main looper; stop() drops a fix not yet
// delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Context context;
    private LocationClientOption option;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        String lat = System.getProperty("zbmm.location.lat");
        String lng = System.getProperty("zbmm.location.lng");
        if (lat == null || lng == null) {
            return;
        }
        final BDLocation location = new BDLocation(Double.parseDouble(lat), Double.parseDouble(lng),
                System.getProperty("zbmm.location.city"), System.getProperty("zbmm.location.province"),
                System.getProperty("zbmm.location.citycode"));
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
