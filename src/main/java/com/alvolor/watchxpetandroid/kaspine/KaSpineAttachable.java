/*
 * Contract for objects attached to a named bone of a parent SpineModel, with a boolean-returning
 * onUpdate.
 */
package com.alvolor.watchxpetandroid.kaspine;

import com.alvolor.watchxpetandroid.kaspine.models.SpineModel;

public interface KaSpineAttachable {
   void attachTo(SpineModel parentModel, String boneToAttachTo);

   boolean onUpdate();
}
