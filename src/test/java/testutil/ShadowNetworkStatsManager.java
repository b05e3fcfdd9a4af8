package testutil;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Test shadow of NetworkStatsManager over a list of usage records: a query sums the bytes of the
 * records of its network type (and uid) whose time falls in [start, end].
 */
@Implements(NetworkStatsManager.class)
public class ShadowNetworkStatsManager {
    /** {networkType, uid (-1 for the device), time, rxBytes, txBytes} */
    public static final List<long[]> RECORDS = new ArrayList<>();

    public static NetworkStats.Bucket bucket(int networkType, int uid, long start, long end) {
        long rx = 0;
        long tx = 0;
        for (long[] record : RECORDS) {
            if (record[0] == networkType && (uid == -1 || record[1] == uid) && record[2] >= start && record[2] <= end) {
                rx += record[3];
                tx += record[4];
            }
        }
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        ReflectionHelpers.setField(bucket, "mRxBytes", rx);
        ReflectionHelpers.setField(bucket, "mTxBytes", tx);
        return bucket;
    }

    @Implementation
    protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long startTime, long endTime) {
        return bucket(networkType, -1, startTime, endTime);
    }

    @Implementation
    protected NetworkStats queryDetailsForUid(int networkType, String subscriberId, long startTime, long endTime, int uid) {
        NetworkStats stats = Shadow.newInstanceOf(NetworkStats.class);
        ShadowNetworkStats shadow = Shadow.extract(stats);
        shadow.bucket = bucket(networkType, uid, startTime, endTime);
        return stats;
    }

    /** Hands out its one bucket. */
    @Implements(NetworkStats.class)
    public static class ShadowNetworkStats {
        public NetworkStats.Bucket bucket;

        @Implementation
        protected boolean getNextBucket(NetworkStats.Bucket out) {
            if (bucket == null) {
                return false;
            }
            ReflectionHelpers.setField(out, "mRxBytes", bucket.getRxBytes());
            ReflectionHelpers.setField(out, "mTxBytes", bucket.getTxBytes());
            bucket = null;
            return true;
        }
    }
}
