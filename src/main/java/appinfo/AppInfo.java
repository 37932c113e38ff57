package appinfo;

import com.dorrotra.maiganapp.R;

public class AppInfo {

    /**
     * The app's package: the package of its manifest, which is also the package of its R.
     */
    public static String getPackageName() {
        return R.class.getPackage().getName();
    }
}
