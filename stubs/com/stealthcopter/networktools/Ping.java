// Stand-in for AndroidNetworkTools' Ping (not served here): times InetAddress.isReachable for each ping.
package com.stealthcopter.networktools;

import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Ping {
    public interface PingListener {
        void onResult(PingResult pingResult);
        void onFinished(PingStats pingStats);
        void onError(Exception e);
    }

    private final InetAddress address;
    private int timeOutMillis = 1000;
    private int times = 1;

    private Ping(InetAddress address) { this.address = address; }

    public static Ping onAddress(String host) throws UnknownHostException {
        return new Ping(InetAddress.getByName(host));
    }

    public Ping setTimeOutMillis(int timeOutMillis) { this.timeOutMillis = timeOutMillis; return this; }

    public Ping setTimes(int times) { this.times = times; return this; }

    public PingResult doPing() throws java.io.IOException {
        long start = System.nanoTime();
        // Only isReachable is used here, while the library first tries the system ping command.
        boolean reachable = address.isReachable(timeOutMillis);
        return new PingResult(address, reachable, (System.nanoTime() - start) / 1e6f);
    }

    public Ping doPing(final PingListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long lost = 0;
                    float min = 0, max = 0, total = 0;
                    // A times of 0 runs no ping here and reports empty stats, while the library
                    // keeps pinging until cancelled.
                    for (int i = 0; i < times; i++) {
                        PingResult r = doPing();
                        listener.onResult(r);
                        if (!r.isReachable) { lost++; continue; }
                        float t = r.getTimeTaken();
                        if (lost == i || t < min) min = t; // first reply or a faster one
                        max = Math.max(max, t);
                        total += t;
                    }
                    long replies = times - lost;
                    listener.onFinished(new PingStats(times, lost, min, replies > 0 ? total / replies : 0, max));
                } catch (Exception e) {
                    listener.onError(e);
                }
            }
        }).start();
        return this;
    }
}
