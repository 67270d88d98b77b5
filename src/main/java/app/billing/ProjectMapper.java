/*
 * Serves as an RxJava Function that copies a loaded speaker onto a given SpeakerProject. When the
 * OptionalValue holds a Driver, the project receives its manufacturer name, its name and the
 * Driver itself. The same project instance is returned whether or not a speaker was present, so
 * loadProject continues with it either way.
 */
package app.billing;

import app.model2.Driver;
import app.model2.SpeakerProject;

import com.ralderia.classes.OptionalValue;
import io.reactivex.rxjava3.functions.Function;


public final class ProjectMapper implements Function {
    public final SpeakerProject project;

    public ProjectMapper(SpeakerProject speakerProject) {
        this.project = speakerProject;
    }

    @Override
    public final Object apply(Object obj) {
        SpeakerProject speakerProject = this.project;
        OptionalValue optionalValue = (OptionalValue) obj;
        if (optionalValue.hasValue()) {
            speakerProject.setSpeakerManufName(((Driver) optionalValue.getValue()).getManufName());
            speakerProject.setSpeakerName(((Driver) optionalValue.getValue()).getName());
            speakerProject.setSpeaker((Driver) optionalValue.getValue());
        }
        return speakerProject;
    }
}
