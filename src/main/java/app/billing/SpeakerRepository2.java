/*
 * Declares a lookup of one optional SpeakerFilter by id and two refresh operations that return a
 * Boolean.
 */
package app.billing;

import app.model2.SpeakerFilter;

import com.ralderia.classes.OptionalValue;

import io.reactivex.rxjava3.core.Single;

public interface SpeakerRepository2
{

    Single<OptionalValue<SpeakerFilter>> getSpeaker(long id);

    Single<Boolean> refreshManufacturers(long entityId);

    Single<Boolean> refreshSpeakers(long id);

}
