package com.rennetix.library.core.common.entity;

import java.io.Serializable;

/**
 * CacheObject 缓存对象: the cached value and the facts a removal strategy ranks entries by
 * (when it entered, when it was last used, how often it was used).
 */
public class CacheObject<V> implements Serializable {

    /**
     * Changing this value makes previously serialized entries unreadable.
     */
    private static final long serialVersionUID = 1L;

    // 缓存的数据
    private V data;
    // 进入缓存的时间
    private long enterTime;
    // 最后使用的时间
    private long lastUsedTime;
    // 使用次数
    private long usedCount;

    public CacheObject() {
        this(null);
    }

    /**
     * Entry and last-use time start at the same instant, in ms since the epoch, and the use count
     * starts at 0.
     */
    public CacheObject(V data) {
        this.data = data;
        this.enterTime = System.currentTimeMillis();
        this.lastUsedTime = enterTime;
    }

    public V getData() {
        return data;
    }

    public void setData(V data) {
        this.data = data;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    public long getLastUsedTime() {
        return lastUsedTime;
    }

    public void setLastUsedTime(long lastUsedTime) {
        this.lastUsedTime = lastUsedTime;
    }

    public long getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(long usedCount) {
        this.usedCount = usedCount;
    }
}
