/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package com.alvolor.watchxpetandroid.interfaces.BaseActivityListeners;

public interface MainFragmentsListener {

}
