package com.rennetix.library.core.common.service;

import com.rennetix.library.core.common.entity.CacheObject;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Cache 缓存
 */
public interface Cache<K, V> {
    // 清除缓存中的所有对象
    public void clear();

    // 使用给定的key查询缓存中的对象是否存在
    public boolean containsKey(K key);

    // 返回实体缓存对象集合
    public Set<Map.Entry<K, CacheObject<V>>> entrySet();

    // 使用给定的key得到缓存中的对象
    public CacheObject<V> get(K key);

    // 缓存命中率
    public double getHitRate();

    // 缓存当前大小
    public int getSize();

    // 返回缓存键值
    public Set<K> keySet();

    // 缓存参数键值
    public CacheObject<V> put(K key, CacheObject<V> value);

    // 缓存参数键值
    public CacheObject<V> put(K key, V value);

    // 把一组数据放置到缓存中
    public void putAll(Cache<K, V> cache);

    // 从缓存中删除给定key对应的对象
    public CacheObject<V> remove(K key);

    // 把缓存放置到集合中
    public Collection<CacheObject<V>> values();
}
