// Stand-in for AndroidNetworkTools' PingResult (not served here): the outcome of one timed ping.
package com.stealthcopter.networktools.ping;

import java.net.InetAddress;

public class PingResult {
    private final InetAddress ia;
    public final boolean isReachable;
    private final float timeTaken;

    public PingResult(InetAddress ia, boolean isReachable, float timeTaken) {
        this.ia = ia;
        this.isReachable = isReachable;
        this.timeTaken = timeTaken;
    }

    public InetAddress getAddress() { return ia; }

    public float getTimeTaken() { return timeTaken; }
}
