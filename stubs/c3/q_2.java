// Stand-in for androidx.core's internal type-face utilities, under its obfuscated name: maps a
// font file into memory.
package c3;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Maps the file behind a content URI into memory read-only, and gives null on any I/O or runtime
 * failure.
 */
public final class q_2 {

    public static ByteBuffer e(Context context, Uri uri) {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
             FileInputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private q_2() {}
}
