/*
 * Saves, lists, opens, rates and deletes a project through VideoRepository built by Wiring,
 * online. The same SpeakerProject object is reused throughout: the first save gives it an id, and
 * the later calls use that id.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model2.SpeakerProject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Projects through ProjectRepository as ServiceModule builds it (online, as at tier 0). */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {
    private Wiring w;

    @After
    public void stop() {
        w.server.stop();
    }

    @Test
    public void projectIsSavedListedOpenedSharedRatedAndDeleted() throws Exception {
        w = new Wiring(false);
        VideoRepository projects = w.projects();
        SpeakerProject project = new SpeakerProject();
        project.setName("Sub box");

        // A project with id 0 is created, then saved again under its new id.
        assertTrue(projects.unlikeVideo(project).blockingGet());
        // The id is read from the same object after the save, so saving writes the new id back
        // into it.
        long id = project.getId();
        assertTrue(id > 0);
        project.setName("Sub box 2");
        assertTrue(projects.unlikeVideo(project).blockingGet());

        // Another user's shared project is not among mine.
        Object other = w.server.seed("users", Wiring.record("email", "other@mail.test", "password", "secret12")).get("id");
        // Seeded for a second user with shared set, it must not appear in this user's list.
        w.server.seed("projects", Wiring.record("userId", other, "name", "Their box", "shared", 1L));
        List<SpeakerProject> list = projects.queryVideos(ProjectSortField.DateAdd, SortOrder.Desc, 0, 10).blockingGet();
        assertEquals(1, list.size());
        assertEquals("Sub box 2", list.get(0).getName());
        // The project is opened by both its id and its uuid.
        assertEquals("Sub box 2", projects.findVideo(id, project.getUuid(), false).blockingGet().getValue().getName());

        assertTrue(projects.saveVideoTitle(id, 1, "shared").blockingGet());
        // After saveVideoTitle with 1, the stats read with the same 1 report one positive rate.
        assertEquals(1, projects.getVideoStats(id, 1).blockingGet().getPosRates());

        assertTrue(projects.hideVideo(project).blockingGet());
        // After hideVideo, the user's list must be empty.
        assertTrue(projects.queryVideos(ProjectSortField.DateAdd, SortOrder.Desc, 0, 10).blockingGet().isEmpty());
    }
}
