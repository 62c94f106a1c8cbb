/*
 * Checks write access to external storage and, when it is not granted, asks the user for it under
 * request code 1133.
 */
package utilities;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHandler {
    public static boolean RequestPermission(Activity ac)
    {
        boolean ok = true;
        int permission = ContextCompat.checkSelfPermission(ac,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> permissions = new ArrayList<>();
        if (permission != PackageManager.PERMISSION_GRANTED)
        {
            ok = false;
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissions.isEmpty())
        {
            ActivityCompat.requestPermissions(ac,
                    permissions.toArray(new String[permissions.size()]),
                    1133);
        }
        // False means a request was sent. The user's answer arrives later in the activity's
        // permission result callback, so false is not yet a refusal.
        return ok;
    }
}
