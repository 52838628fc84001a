// Stands in for the Kotlin standard library's SdkVersion holder: the Android SDK level, or null off Android.
package ic;

public final class a_2 {
    public static final Integer a;

    static {
        Integer level = null;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer) level = (Integer) value;
        } catch (Throwable ignored) {
        }
        a = level;
    }
}
