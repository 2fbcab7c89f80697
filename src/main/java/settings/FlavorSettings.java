package settings;

import com.miteren.kidsdrawingboard.BuildConfig;

/**
 * The build type comes from the flavour's name, "KidsDrawingBoard_Free_Google" giving "Free". It is
 * interned, so callers may compare it with BUILD_TYPE_FREE by reference.
 */
public class FlavorSettings {
    public static final String BUILD_TYPE_FREE = "Free";
    public static final String BUILD_TYPE = BuildConfig.FLAVOR.split("_")[1].intern();
}
