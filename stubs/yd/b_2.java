// Stand-in for an image-picker library's builder (yd.b_2, the name the app calls): a = source, b = MIME types,
// c/d = crop ratio, e = crop, f/g = largest width/height. a() opens the system's picker for the activity's result;
// it neither crops nor scales.
package yd;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public final class b_2 {
    /** The request code the picked image comes back under. */
    public static final int REQUEST_CODE = 2404;

    private final Activity activity;
    public zd.a_2 a = zd.a_2.GALLERY;
    public String[] b = new String[0];
    public float c;
    public float d;
    public boolean e;
    public int f;
    public int g;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public void a() {
        Intent intent;
        if (a == zd.a_2.CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            if (b.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, b);
            }
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
