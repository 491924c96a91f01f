/* Stand-in for support-v13's ActivityCompat (gone from support-v13 27): support-v4's, under the old name. */
package android.support.v13.app;

public class ActivityCompat extends android.support.v4.app.ActivityCompat {
}
