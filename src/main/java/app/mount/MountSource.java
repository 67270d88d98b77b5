/*
 * Contract for turning a speaker project into its list of drivers; AllMountSource and MountLoader
 * both implement it.
 */
package app.mount;

import app.graph.types.Driver;
import app.model2.SpeakerProject;

import java.util.List;

public interface MountSource {

  List<Driver> loadMounts(SpeakerProject p);
}
