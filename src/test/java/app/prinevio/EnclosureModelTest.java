package app.prinevio;

import static org.junit.Assert.assertEquals;

import app.chamber.layout.ChamberSpec;
import app.geometry.Vector2D;
import app.graph.types.ChamberLayout;
import app.graph.types.Dimension;
import app.graph.types.EnclosureType;
import app.model2.ProjectAddVolume;
import com.ralderia.classes.OptionalValue;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class EnclosureModelTest {

    // A closed box of 300 x 200 mm section and 18 mm walls, 500 mm deep, whose height the
    // model solves so that 20 L stay free beside a 2 L added volume.
    @Test
    public void closedBoxIsSolvedToItsNetVolumeBesideAnAddedVolume() {
        EnclosureModel model = new DefaultEnclosureFactory().createBox(EnclosureType.closed, ChamberLayout.none, 1);
        model.getDoubleList().get(0).onNext(20.0);
        model.getShapesObservable().onNext(Arrays.asList(new Vector2D(0, 0), new Vector2D(300, 0), new Vector2D(300, 200), new Vector2D(0, 200)));
        // As the enclosure screen binds them: the material width, then the bound width.
        model.getOffset().onNext(18.0);
        model.getWidthObservable().onNext(500.0);
        model.getCountsObservable().onNext(Arrays.asList(0, 3, 1, 2));
        model.getSettingsObservable().onNext(Dimension.height);
        model.getPassiveDimsObservable().onNext(OptionalValue.of(new BoxCovers(Arrays.asList(false, true, false, true),
                Arrays.asList(false, false, false, false), Arrays.asList(false, false, false, false))));
        model.getMountsObservable().onNext(Collections.singletonList(new ProjectAddVolume(1, 1, 2.0, 1, "", 0, 0)));

        ChamberSpec spec = model.getFiltersObservable().filter(OptionalValue::isPresent).timeout(10, TimeUnit.SECONDS)
                .blockingFirst().getValue();

        assertEquals(2.0, spec.getAddsDv().get(0), 1e-9);
        assertEquals(20.0, spec.getUsefulVol(), 0.05);
        assertEquals(22.0, spec.getFullVol() - spec.getMatVol(), 0.05);
    }
}
