// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// Byte array read from a position up to a limit.
package com.applovin.exoplayer2.l;

public final class y_2 {
    private final byte[] data;
    private final int limit;
    private int position;

    public y_2(int length) {
        this(new byte[length]);
    }

    public y_2(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    // Bytes left to read.
    public int a() {
        return limit - position;
    }

    public byte[] d() {
        return data;
    }

    public void d(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("Position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    // Unsigned byte.
    public int h() {
        return data[position++] & 0xFF;
    }

    // Signed 24-bit big-endian value.
    public int n() {
        int value = (data[position] << 16) | ((data[position + 1] & 0xFF) << 8) | (data[position + 2] & 0xFF);
        position += 3;
        return value;
    }

    // Unsigned 32-bit big-endian value that must fit in an int.
    public int w() {
        int value = ((data[position] & 0xFF) << 24) | ((data[position + 1] & 0xFF) << 16) | ((data[position + 2] & 0xFF) << 8) | (data[position + 3] & 0xFF);
        position += 4;
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    public void a(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
