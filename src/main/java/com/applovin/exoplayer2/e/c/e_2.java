package com.applovin.exoplayer2.e.c;

import com.applovin.exoplayer2.ai_2;
import com.applovin.exoplayer2.e.x_2;
import com.applovin.exoplayer2.l.v_2;
import com.applovin.exoplayer2.l.y_2;

final class e_2 extends d_2 {
    // Size in bytes of each NAL unit length field
    private int d;
    // Whether the format has been written to the output
    private boolean e;
    // Whether a keyframe has been written to the output
    private boolean f;
    // Frame type taken from the tag header
    private int g;
    // NAL unit start code written before each unit
    private final y_2 b = new y_2(v_2.a);
    // Scratch buffer for reading a NAL unit length
    private final y_2 c = new y_2(4);

    public e_2(x_2 output) {
        super(output);
    }

    @Override
    public boolean a(y_2 data) throws d_2.a_2 {
        // The first byte packs frame type in the high nibble and codec id in the low one: 0x17
        // gives frame type 1, codec 7.
        int header = data.h();
        int frameType = (header >> 4) & 15;
        int codecId = header & 15;
        if (codecId == 7) {
            this.g = frameType;
            // Frame type 5 makes the tag be skipped.
            return frameType != 5;
        }
        throw new d_2.a_2("Video format not supported: " + codecId);
    }

    @Override
    public boolean a(y_2 data, long timeUs) throws ai_2 {
        int packetType = data.h();
        // The offset read from the packet is in milliseconds: 40 adds 40000 µs to the tag time.
        long sampleTimeUs = (data.n() * 1000L) + timeUs;
        // Only the first config packet is used; later ones fall through and are dropped.
        if (packetType == 0 && !this.e) {
            y_2 config = new y_2(new byte[data.a()]);
            data.a(config.d(), 0, data.a());
            com.applovin.exoplayer2.m.a_2 avcConfig = com.applovin.exoplayer2.m.a_2.a(config);
            // Length field size from the config; the NAL loop reads this many bytes per unit.
            this.d = avcConfig.b;
            this.a.a(new com.applovin.exoplayer2.v_2.a_2().f("video/avc").d(avcConfig.f).g(avcConfig.c).h(avcConfig.d).b(avcConfig.e).a(avcConfig.a).a());
            this.e = true;
            return false;
        } else if (packetType != 1 || !this.e) {
            return false;
        } else {
            int flags = this.g == 1 ? 1 : 0;
            // Samples before the first keyframe are dropped so output starts at a decodable frame.
            if (!this.f && flags == 0) {
                return false;
            }
            byte[] lengthBytes = this.c.d();
            // The high bytes stay zero so a shorter length field reads as a 4-byte int: with d=2
            // the field fills bytes 2 and 3.
            lengthBytes[0] = 0;
            lengthBytes[1] = 0;
            lengthBytes[2] = 0;
            int offset = 4 - this.d;
            int sampleSize = 0;
            while (data.a() > 0) {
                data.a(this.c.d(), offset, this.d);
                this.c.d(0);
                int nalLength = this.c.w();
                this.b.d(0);
                // Each length field is replaced by the 4-byte start code.
                this.a.a(this.b, 4);
                this.a.a(data, nalLength);
                // Units of 10 and 20 bytes give 4+10+4+20 = 38.
                sampleSize = sampleSize + 4 + nalLength;
            }
            this.a.a(sampleTimeUs, flags, sampleSize, 0, null);
            this.f = true;
            return true;
        }
    }
}
