/*
 * Event with a String tag and an Object payload type and no declared constructor, identified by
 * event_trainer_experience_information_updated from getId.
 */
package com.alvolor.watchxpetandroid.models.events;

import androidx.annotation.NonNull;

import com.alvolor.sharedlibs.event.Event;
import com.alvolor.watchxpetandroid.R;

public class TrainerExperienceInformationUpdatedEvent extends Event<String, Object> {
    @Override
    @NonNull
    public int getId() {
        return R.string.event_trainer_experience_information_updated;
    }
}
