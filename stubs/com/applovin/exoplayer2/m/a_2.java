// Stand-in for an AppLovin SDK internal (its bundled ExoPlayer copy, com.applovin.exoplayer2), reached by callers under its obfuscated name.
// AVC decoder configuration record: a parses the record into its parameter sets (each prefixed with
// a start code), the NAL length field size and the codecs string. Width and height stay -1 (unknown)
// and the pixel ratio 1, because the stand-in does not decode the SPS.
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.ai_2;
import com.applovin.exoplayer2.l.v_2;
import com.applovin.exoplayer2.l.y_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class a_2 {
    public final List<byte[]> a;
    public final int b;
    public final int c;
    public final int d;
    public final float e;
    public final String f;

    private a_2(List<byte[]> initializationData, int nalUnitLengthFieldLength, int width, int height, float pixelWidthHeightRatio, String codecs) {
        this.a = initializationData;
        this.b = nalUnitLengthFieldLength;
        this.c = width;
        this.d = height;
        this.e = pixelWidthHeightRatio;
        this.f = codecs;
    }

    public static a_2 a(y_2 data) throws ai_2 {
        try {
            // Version, profile, profile compatibility and level.
            for (int i = 0; i < 4; i++) {
                data.h();
            }
            int nalUnitLengthFieldLength = (data.h() & 0x3) + 1;
            if (nalUnitLengthFieldLength == 3) {
                throw new ai_2("Unsupported NAL length field size: 3");
            }
            List<byte[]> initializationData = new ArrayList<>();
            int spsCount = data.h() & 0x1F;
            for (int i = 0; i < spsCount; i++) {
                initializationData.add(readNalUnit(data));
            }
            int ppsCount = data.h();
            for (int i = 0; i < ppsCount; i++) {
                initializationData.add(readNalUnit(data));
            }
            String codecs = null;
            if (spsCount > 0) {
                // Profile, constraint flags and level follow the start code and the NAL header.
                byte[] sps = initializationData.get(0);
                codecs = String.format(Locale.US, "avc1.%02X%02X%02X", sps[5] & 0xFF, sps[6] & 0xFF, sps[7] & 0xFF);
            }
            return new a_2(initializationData, nalUnitLengthFieldLength, -1, -1, 1f, codecs);
        } catch (ArrayIndexOutOfBoundsException ex) {
            throw new ai_2("Error parsing AVC config");
        }
    }

    private static byte[] readNalUnit(y_2 data) {
        int length = (data.h() << 8) | data.h();
        byte[] unit = new byte[v_2.a.length + length];
        System.arraycopy(v_2.a, 0, unit, 0, v_2.a.length);
        data.a(unit, v_2.a.length, length);
        return unit;
    }
}
