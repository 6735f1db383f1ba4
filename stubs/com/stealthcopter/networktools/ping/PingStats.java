// Stand-in for AndroidNetworkTools' PingStats (not served here): count, losses and min/avg/max reply times of a run.
package com.stealthcopter.networktools.ping;

public class PingStats {
    private final long noPings, packetsLost;
    private final float minTimeTaken, averageTimeTaken, maxTimeTaken;

    public PingStats(long noPings, long packetsLost, float min, float avg, float max) {
        this.noPings = noPings;
        this.packetsLost = packetsLost;
        this.minTimeTaken = min;
        this.averageTimeTaken = avg;
        this.maxTimeTaken = max;
    }

    public long getNoPings() { return noPings; }

    public long getPacketsLost() { return packetsLost; }

    public float getMinTimeTaken() { return minTimeTaken; }

    public float getAverageTimeTaken() { return averageTimeTaken; }

    public float getMaxTimeTaken() { return maxTimeTaken; }
}
