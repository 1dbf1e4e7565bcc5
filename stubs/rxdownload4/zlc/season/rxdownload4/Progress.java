/*
 * Stand-in for RxDownload4 (Progress), written for this app from its calls.
 * How much of a download has arrived: bytes so far over the total the server announced.
 */
package zlc.season.rxdownload4;

import java.util.Locale;

public class Progress {

    private final long downloadSize;
    private final long totalSize;

    Progress(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    /** Percent done, 0 to 100; 0 while the total is unknown. */
    public double percent() {
        return totalSize > 0 ? downloadSize * 100.0 / totalSize : 0;
    }

    public String percentStr() {
        return String.format(Locale.US, "%.2f%%", percent());
    }
}
