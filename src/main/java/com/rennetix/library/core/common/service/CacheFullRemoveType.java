/*
 * Serializable comparison of two cache objects, named as the strategy for removing entries.
 */
package com.rennetix.library.core.common.service;

import com.rennetix.library.core.common.entity.CacheObject;

import java.io.Serializable;

/**
 * 缓存从缓存中移除的策略实现
 */
public interface CacheFullRemoveType<V> extends Serializable {
	public int compare(CacheObject<V> first, CacheObject<V> second);
}
