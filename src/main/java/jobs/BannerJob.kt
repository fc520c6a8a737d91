package jobs

/** The job a banner load runs under; cancelling it stops the load. */
typealias BannerJob = kotlinx.coroutines.CompletableJob
