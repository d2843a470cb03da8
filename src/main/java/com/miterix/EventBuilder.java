/*
 * Collects an event name, attributes and dimensions, and logNow hands the builder to
 * PhoenixCloud.receiveLogEvent. Both maps start null and are taken from InternalPools on the first
 * set call. Setters return this for chaining, and makeClone copies the entries into fresh pooled
 * maps under a new name.
 */
package com.miterix;

import androidx.annotation.NonNull;

import com.cynovik.KoreHashMap;

import java.util.Map;

import javax.annotation.Nullable;

public class EventBuilder {

  // ------------------------------------
  // Attributes
  public final String eventName;
  public Map<String, Object> attributes;
  public KoreHashMap dimensions;
  public boolean template;

  // ------------------------------------
  // Construction
  public EventBuilder(String eventName) {
    this(eventName, null);
  }

  public EventBuilder(String eventName, @Nullable Map<String, Object> attributes) {
    this.eventName = eventName;
    // The caller's map is stored by reference, so later setAttribute calls write into that same
    // map.
    this.attributes = attributes;
    this.dimensions = null;
    this.template = false;
  }

  public EventBuilder makeClone(@NonNull String name){
    // A clone under the same name returns this builder itself, so changes to it also change the
    // original.
    if (name.equals(this.eventName))return this;
    EventBuilder newBuilder = new EventBuilder(name);
    if (this.attributes!=null && !this.attributes.isEmpty()){
      // Null or empty maps stay null in the clone. The template flag is not copied, so the clone
      // starts as false.
      KoreHashMap m = InternalPools.getMap();
      m.union(this.attributes);
      newBuilder.attributes=m;
    }
    if (this.dimensions!=null && !this.dimensions.isEmpty()){
      KoreHashMap m = InternalPools.getMap();
      m.union(this.dimensions);
      newBuilder.dimensions=m;
    }
    return newBuilder;
  }

  // ----------------------------------
  // Logging Methods
  public void logNow() {
    PhoenixCloud.receiveLogEvent(this);
  }

  // ------------------------------------
  // Attribute Setting
  public EventBuilder setAttribute(@NonNull String key, @Nullable Object value) {
    if (attributes == null) {
      attributes = InternalPools.getMap();
    }
    attributes.put(key, value);
    return this;
  }

  public EventBuilder setDimension(@NonNull String key, @Nullable Object value) {
    if (dimensions == null) {
      dimensions = InternalPools.getMap();
    }
    dimensions.put(key, value);
    return this;
  }

  // ------------------------------------
  // Attribute Access
  public Map<String, Object> getDimensions() {
    // Returns the live map, or null if no dimension has been set.
    return dimensions;
  }


  public boolean isTemplate() {
    return template;
  }

  // ------------------------------------
  // Attribute Retrieval
  public String getEventName() {
    return eventName;
  }

  public Map<String, Object> getAttributes() {
    return attributes;
  }


  public void setIsTemplate(boolean b) {
    this.template=b;
  }
}
