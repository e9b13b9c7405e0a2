/*
 * Converts playback time to byte position and back for a stream with a 100-entry seek table. Entry
 * i holds the position reached at i percent of the duration, scaled to 256ths of dataSize. Offsets
 * are computed inside the data and then shifted by minSeekBytes to absolute positions. With no
 * table the map is unseekable, and every seek resolves to the first frame.
 */
package media.seek;

import playback.Assertions;
import playback.MediaUtil;

import extractor.SeekPoint;
import extractor.SeekPoints;

public final class VbrSeekMap implements SeekMap {
    public final long dataSize;
    public final long[] seekTable;
    public final long minSeekBytes;
    public final long endPosition;
    public final long durationUs;
    public final int firstFrameOffset;

    public VbrSeekMap(long minSeekBytes, int firstFrameOffset, long durationUs, long dataSize, long[] seekTable) {
        this.minSeekBytes = minSeekBytes;
        this.firstFrameOffset = firstFrameOffset;
        this.durationUs = durationUs;
        this.seekTable = seekTable;
        this.dataSize = dataSize;
        // An unknown size, -1, also leaves the end position unknown as -1.
        this.endPosition = dataSize != -1L ? minSeekBytes + dataSize : -1L;
    }

    @Override
    public final long getEndPosition() {
        return this.endPosition;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            // Without a table, every request goes to time 0 at the first frame's byte position.
            SeekPoint start = new SeekPoint(0L, this.minSeekBytes + this.firstFrameOffset);
            return new SeekPoints(start, start);
        }
        long durationUs = this.durationUs;
        long clampedTimeUs = MediaUtil.constrainValue(timeUs, 0L, durationUs);
        double percentDuration = (clampedTimeUs * 100.0) / durationUs;
        double percentPos = 0.0;
        // A time of 0 maps to 0 of 256, and a time at 100 percent or beyond maps to 256, the end
        // of the data.
        if (!(percentDuration <= 0.0)) {
            if (percentDuration >= 100.0) {
                percentPos = 256.0;
            } else {
                // Interpolate between neighbouring entries of the 100-entry table, whose values are scaled to 256.
                int index = (int) percentDuration;
                long[] table = this.seekTable;
                Assertions.checkNotNull(table);
                double lowerPercent = table[index];
                percentPos = (((index == 99 ? 256.0 : table[index + 1]) - lowerPercent) * (percentDuration - index)) + lowerPercent;
            }
        }
        double floor = percentPos;
        long dataStart = this.minSeekBytes;
        // Example: with dataSize 10000 and percentPos 64, round(0.25 * 10000) gives 2500, which is
        // held between firstFrameOffset and dataSize - 1 before minSeekBytes is added.
        long clampedSeekBytes = MediaUtil.constrainValue(Math.round((floor / 256.0) * this.dataSize), this.firstFrameOffset, this.dataSize - 1);
        SeekPoint point = new SeekPoint(clampedTimeUs, dataStart + clampedSeekBytes);
        return new SeekPoints(point, point);
    }

    @Override
    public final long getTimeUs(long position) {
        long bytesOffset = position - this.minSeekBytes;
        // Positions at or before the first frame, and all positions when unseekable, give time 0.
        if (isSeekable() && bytesOffset > this.firstFrameOffset) {
            long[] table = this.seekTable;
            Assertions.checkNotNull(table);
            double percentPos = (bytesOffset * 256.0) / this.dataSize;
            // Takes the last table entry not above the scaled position and interpolates linearly
            // toward the next entry's time; equal neighbouring entries give the lower entry's
            // time. Example: index 10 of a 1,000,000 us stream spans 100,000 to 110,000 us.
            int index = MediaUtil.binarySearchFloor(table, (long) percentPos, true);
            long nextIndex = ((long)index * this.durationUs) / 100;
            long bottomBytesOffset = table[index];
            int followingIndex = index + 1;
            long nextIndexTimeUs = (((long)followingIndex) * this.durationUs) / 100;
            long topBytesOffset = (index == 99) ? 256L : table[followingIndex];
            return Math.round((bottomBytesOffset != topBytesOffset ? (percentPos - bottomBytesOffset) / (topBytesOffset - bottomBytesOffset) : 0.0d) * (nextIndexTimeUs - nextIndex)) + nextIndex;
        }
        return 0L;
    }

    @Override
    public final boolean isSeekable() {
        return this.seekTable != null;
    }
}
