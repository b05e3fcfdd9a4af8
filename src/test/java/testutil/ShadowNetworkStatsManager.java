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
 * records of its network type (and uid) whose time falls in [start, end]; a per-uid query hands
 * out each of those records as its own bucket.
 */
@Implements(NetworkStatsManager.class)
public class ShadowNetworkStatsManager {
    /** {networkType, uid (-1 for the device), time, rxBytes, txBytes} */
    public static final List<long[]> RECORDS = new ArrayList<>();

    /** The records of the network type and uid (-1 for all) whose time falls in [start, end]. */
    public static List<long[]> matching(int networkType, int uid, long start, long end) {
        List<long[]> found = new ArrayList<>();
        for (long[] record : RECORDS) {
            if (record[0] == networkType && (uid == -1 || record[1] == uid) && record[2] >= start && record[2] <= end) {
                found.add(record);
            }
        }
        return found;
    }

    @Implementation
    protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long startTime, long endTime) {
        long rx = 0;
        long tx = 0;
        for (long[] record : matching(networkType, -1, startTime, endTime)) {
            rx += record[3];
            tx += record[4];
        }
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        ReflectionHelpers.setField(bucket, "mRxBytes", rx);
        ReflectionHelpers.setField(bucket, "mTxBytes", tx);
        return bucket;
    }

    @Implementation
    protected NetworkStats queryDetailsForUid(int networkType, String subscriberId, long startTime, long endTime, int uid) {
        NetworkStats stats = Shadow.newInstanceOf(NetworkStats.class);
        ShadowNetworkStats shadow = Shadow.extract(stats);
        shadow.buckets.addAll(matching(networkType, uid, startTime, endTime));
        return stats;
    }

    /** Hands out one bucket per matching record. */
    @Implements(NetworkStats.class)
    public static class ShadowNetworkStats {
        public final List<long[]> buckets = new ArrayList<>();

        @Implementation
        protected boolean getNextBucket(NetworkStats.Bucket out) {
            if (buckets.isEmpty()) {
                return false;
            }
            long[] record = buckets.remove(0);
            ReflectionHelpers.setField(out, "mRxBytes", record[3]);
            ReflectionHelpers.setField(out, "mTxBytes", record[4]);
            return true;
        }
    }
}
