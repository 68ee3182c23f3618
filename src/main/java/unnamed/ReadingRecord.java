/*
 * Holds a chapter's id, status, offset, length and name; each numeric field stays -1 until
 * loadFrom copies it from a ReadingState. loadFrom also invalidates the state's cache, if present,
 * and calls commit on the state, so copying changes the source.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;

/**
 * 记录章节的ID、状态、偏移、长度和名称.
 */
public class ReadingRecord {

	public long chapterId = -1;

	public int status = -1;

	public long offset = -1;

	public long length = -1;

	/**
	 * 记录章节的名称.
	 */
	public String name;

	/**
	 * 从阅读状态复制字段,然后通知其缓存和状态.
	 */
	public void loadFrom(ReadingState state) {
		if (state == null) {
			return;
		}
		this.chapterId = state.getChapterId();
		this.status = state.getStatus();

		this.length = state.getLength();
		this.offset = state.getOffset();

		this.name = state.getName();

		// Runs after all fields are copied, so the cache is invalidated only once this record
		// holds the state's values.
		CacheHandle cache = state.getCache();
		if (cache != null) {
			cache.invalidate();
		}
		state.commit();
	}


	@Override
	public boolean equals(Object other) {
		// Any argument that is not a ReadingRecord falls back to Object's identity comparison.
		if (!(other instanceof ReadingRecord) || other == null) {
			return super.equals(other);
		}
		ReadingRecord that = (ReadingRecord) other;

		boolean chapterIdEquals = false;
		if (this.chapterId == that.chapterId) {
			chapterIdEquals = true;
		}
		boolean statusEquals = false;
		if (this.status == that.status) {
			statusEquals = true;
		}
		boolean offsetEquals = this.offset == that.offset;
		boolean nameEquals = false;
		// Null and "" count as the same name. length takes no part in equality.
		if ((TextUtils.isEmpty(this.name) && TextUtils.isEmpty(that.name)) ||
				(!TextUtils.isEmpty(this.name) && !TextUtils.isEmpty(that.name) &&
						this.name.equals(that.name))) {
			nameEquals = true;
		}
		return chapterIdEquals && statusEquals && offsetEquals && nameEquals;
	}


	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[]{this.chapterId, this.status, this.offset, this.name});
	}
}
