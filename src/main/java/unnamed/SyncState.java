/*
 * Sync progress in three stages: not started, started and succeeded.
 */
package unnamed;

public enum SyncState {
	SYNC_NONE,
	SYNC_START,
	SYNC_SUCCESS;
}
