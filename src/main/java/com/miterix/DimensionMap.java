package com.miterix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynovik.KoreHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Map view over data. put and set also push each change into every map handed out by
 * makeTrackedMap.
 */
public class DimensionMap implements Map<String, Object> {
  public KoreHashMap<String, Object> data = new KoreHashMap();


  /**Request a new Map that will automatically be updated whenever contents change.<br>
   * The idea is to quickly create maps that can then be tracked until changed.<br>
   * Any maps that have been returned should eventually be returned to the pool via {@link InternalPools#returnMap(KoreHashMap)}
   * @see #set(String, Object)
   * @see #clearTrackedObjects()
   * @return Map&lt;K,V&gt; that has been prepared for dimension tracking
   */
  public KoreHashMap<String,Object> makeTrackedMap(){
    KoreHashMap<String,Object> ret = this.makeUntrackedMap();
    trackedMaps.add(ret);
    return ret;
  }
  /**Request a new Map that will not automatically be updated whenever contents change.<br>
   * This will copy all the contents over.
   * Useful if you wish to persist the content underlying and use it elsewhere without changing a dimension map.
   * @see InternalPools#getMap()
   * @see #set(String, Object)
   * @see #makeTrackedMap()
   * @return Map&lt;K,V&gt; holding a copy of the current contents
   */
  public KoreHashMap<String,Object> makeUntrackedMap(){
    KoreHashMap ret = InternalPools.getMap();
    // Copies a snapshot of the current contents into a pooled map. Later changes to data are not
    // reflected in it.
    for (String k : this.data.keySet()) ret.put(k,this.data.get(k));
    return ret;
  }

  public void release(){
    // After release, every method that reads data throws a NullPointerException.
    this.data = null;
  }
  public final ArrayList<KoreHashMap> trackedMaps = new ArrayList<>();

  /**Clear the tracked objects and return them to the available object pool.
   * @see #makeTrackedMap()
   */
  public void clearTrackedObjects(){
    // Each tracked map goes back to the pool, so callers must not keep using maps from
    // makeTrackedMap after this.
    for (KoreHashMap m : this.trackedMaps) {
      InternalPools.returnMap(m);
    }
    this.trackedMaps.clear();
  }

  public boolean deepEquals(Map<String,Object> m){
    if (this.data.size()!=m.size()) return false;
    for (Entry<String,Object> dm : this.data.entrySet()){
      String key = dm.getKey();
      Object o = dm.getValue();
      // Only non-null values are compared. A null value in data matches any value stored under the
      // same key in m.
      if (!m.containsKey(key) || (o!=null && !o.equals(m.get(key)))) return false;
    }
    return true;
  }

  public Object get(String key){
    return this.data.get(key);
  }

  public void clear() {
    this.data.clear();
  }

  public boolean containsKey(@Nullable Object key) {
    return this.data.containsKey(key);
  }

  public boolean containsValue(@Nullable Object value) {
    return this.data.containsValue(value);
  }

  @NonNull
  public Set<Entry<String, Object>> entrySet() {
    return this.data.entrySet();
  }

  public boolean isEmpty() {
    return this.data.isEmpty();
  }

  @NonNull
  public Set<String> keySet() {
    return this.data.keySet();
  }

  @Nullable
  public Object put(String key, Object value) {
    // Updates both data and the tracked maps. remove and clear only touch data, so tracked maps
    // keep their old entries.
    Object previousValue = this.data.put(key,value);
    for (KoreHashMap m : this.trackedMaps)
      m.put(key,value);
    return previousValue;
  }

  @Nullable
  public Object remove(@Nullable Object key) {
    return this.data.remove(key);
  }

  /**
   * Writes to data and to the tracked maps. It skips the write when data already holds an
   * equal value, and two nulls count as equal.
   */
  public void set(String key, Object value) {
    boolean valueIsSame = false;
    if (this.data.containsKey(key)){
      Object currentValue = this.data.get(key);
      if (currentValue!=null)
        valueIsSame = currentValue.equals(value);
      else if (value==null)
        valueIsSame = true;
    }
    if (!valueIsSame) {
      this.data.put(key,value);
      for (KoreHashMap m : this.trackedMaps)
        m.put(key,value);
    }
  }

  public int size() {
    return this.data.size();
  }

  @NonNull
  public Collection<Object> values() {
    return this.data.values();
  }

  @Override
  public void putAll(@NonNull Map<? extends String, ?> map) {
    throw new RuntimeException("not implemented");
  }

  @Nullable
  @Override
  public Object get(@Nullable Object key) {
    return this.data.get(key);
  }
}
