/* Stand-in for the Mapbox Maps Android SDK (native renderer, cannot run on the JVM): only the members the app calls. */
package com.mapbox.mapboxsdk.offline;

public class OfflineRegionStatus {
    private final int downloadState;
    private final long completedResourceCount;
    private final long completedResourceSize;
    /**
     * The required count is only the tiles of the pyramid here, whereas the Mapbox SDK also counts
     * style, sprite and glyph resources.
     */
    private final long requiredResourceCount;

    OfflineRegionStatus(int downloadState, long completedResourceCount, long completedResourceSize, long requiredResourceCount) {
        this.downloadState = downloadState;
        this.completedResourceCount = completedResourceCount;
        this.completedResourceSize = completedResourceSize;
        this.requiredResourceCount = requiredResourceCount;
    }

    public int getDownloadState() { return downloadState; }

    public long getCompletedResourceCount() { return completedResourceCount; }

    public long getCompletedResourceSize() { return completedResourceSize; }

    public long getRequiredResourceCount() { return requiredResourceCount; }

    public boolean isComplete() { return completedResourceCount >= requiredResourceCount; }
}
