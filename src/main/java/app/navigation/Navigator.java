/*
 * Static helpers that each build an Intent for one screen, attach that screen's arguments, and
 * start it from the given context. The methods share no state and can be called in any order.
 * Arguments travel as Bundle extras under string keys that the receiving activity must read with
 * the same name and type. Some keys are reused with different types: "SPEAKER_KEY" carries a
 * Serializable for the edit screens but a long for openSpeaker, and "MANUF_KEY" carries a
 * ManufacturerEdit for editing but a long for openManufacturer.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.model2.Driver;
import app.model2.Manufacturer;
import app.model2.ManufacturerEdit;
import app.model2.SpeakerFilter;
import app.model2.SpeakerProject;
import app.model2.SpeakerReview;
import app.model2.Speaker;

import com.google.gson.Gson;

import com.ralderia.app.EditManufacturerActivity;
import com.ralderia.app.EditReviewActivity;
import com.ralderia.app.EditSpeakerActivity;
import com.ralderia.app.LoginActivity;
import com.ralderia.app.RegisterActivity;
import com.ralderia.app.ViewReviewActivity;
import com.ralderia.app.findvolume.FindVolumeActivity;
import com.ralderia.ui.box3d.Box3DActivity;
import com.ralderia.ui.favorites.FavoritesActivity;
import com.ralderia.ui.filter.FilterActivity;
import com.ralderia.ui.graphs.basic.GraphsActivity;
import com.ralderia.ui.graphs.GraphsBaseFragment;
import com.ralderia.ui.graphs.varying.VaryingGraphsActivity;
import com.ralderia.ui.main.MainTabsActivity;
import com.ralderia.ui.manufacturer.ManufacturerActivity;
import com.ralderia.ui.manufacturers.ManufacturersActivity;
import com.ralderia.ui.pro.full.PROActivity;
import com.ralderia.ui.projects.ProjectsActivity;
import com.ralderia.ui.settings.varying.SettingsVaryingActivity;
import com.ralderia.ui.sharedproject.SharedProjectActivity;
import com.ralderia.ui.speaker.SpeakerActivity;
import com.ralderia.ui.speakers.SpeakersActivity;
import com.ralderia.ui.splash.SplashActivity;

public class Navigator {

    public static void openMainTabs(Context context) {
        // Builds the intent from the application context rather than the caller. setFlags replaces
        // any existing flags with FLAG_ACTIVITY_CLEAR_TOP, so activities stacked above an existing
        // MainTabsActivity in the task are cleared instead of another copy piling on top.
        Intent i = new Intent(context.getApplicationContext(), MainTabsActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    public static void openBox3D(Context context) {
        context.startActivity(new Intent(context, Box3DActivity.class));
    }

    public static void openEditManufacturer(Context context, Manufacturer manufacturer, ManufacturerEdit manufacturerEdit) {
        Intent intent = new Intent(context, EditManufacturerActivity.class);
        Bundle bundle = new Bundle();
        // Both arguments go under the same "MANUF_KEY". When both are non-null, the wrapped
        // manufacturer is written second and replaces manufacturerEdit. When both are null, the
        // bundle has no "MANUF_KEY" at all.
        if (manufacturerEdit != null) {
            bundle.putSerializable("MANUF_KEY", manufacturerEdit);
        }
        if (manufacturer != null) {
            bundle.putSerializable("MANUF_KEY", new ManufacturerEdit(manufacturer));
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openEditReview(Context context, Driver speaker, SpeakerReview speakerReview) {
        Intent intent = new Intent(context, EditReviewActivity.class);
        Bundle bundle = new Bundle();
        // The speaker is stored even when null. The review is added only when present, so its
        // absence tells the screen there is no existing review.
        bundle.putSerializable("SPEAKER_KEY", speaker);

        if (speakerReview != null) {
            bundle.putSerializable("REVIEW_KEY", speakerReview);
        }

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openEditSpeaker(Context context, Driver driver, Speaker speaker) {
        Intent intent = new Intent(context, EditSpeakerActivity.class);
        Bundle bundle = new Bundle();
        // Both cases share "SPEAKER_KEY". A non-null driver is wrapped in a new Speaker and
        // written last, so it wins over a passed speaker.
        if (speaker != null) {
            bundle.putSerializable("SPEAKER_KEY", speaker);
        }
        if (driver != null) {
            bundle.putSerializable("SPEAKER_KEY", new Speaker(driver));
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openFavorites(Context context) {
        context.startActivity(new Intent(context, FavoritesActivity.class));
    }

    public static void openFilter(Context context, SpeakerFilter filter, long manufId, int tag) {
        Intent intent = new Intent(context, FilterActivity.class);
        Bundle b = new Bundle();

        // The filter is optional, but manufId and tag are always sent, so the receiver can read
        // them unconditionally.
        if (filter != null) {
            b.putSerializable("FILTER_KEY", filter);
        }

        b.putLong("MANUFID_KEY", manufId);
        b.putInt("TAG_KEY", tag);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    public static void openFindVolume(Context context) {
        context.startActivity(new Intent(context, FindVolumeActivity.class));
    }

    public static void openGraphs(Context context, SpeakerProject driver, int openTab) {
        Bundle b = new Bundle();

        // The project is not put into the bundle as Serializable. It is converted with toMap and
        // then to a Gson JSON string, so the graphs screen must parse JSON from that key.
        if (driver != null) {
            // The project is passed as a serialized string
            b.putString(GraphsBaseFragment.Companion.getProjectKey(), new Gson().toJson(driver.toMap()));
        }

        // Both key names come from the Kotlin companions of the receiving classes, which keeps
        // sender and receiver in step.
        b.putInt(GraphsActivity.Companion.getTYPE_KEY(), openTab);

        Intent intent = new Intent(context, GraphsActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    public static void openVaryingGraphs(Context context) {
        context.startActivity(new Intent(context, VaryingGraphsActivity.class));
    }

    public static void openLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void openManufacturer(Context context, long dbId) {
        Intent intent = new Intent(context, ManufacturerActivity.class);
        // Sends a raw database id as a long under "MANUF_KEY", not the ManufacturerEdit that the
        // edit screen uses under the same key name.
        intent.putExtra("MANUF_KEY", dbId);
        context.startActivity(intent);
    }

    public static void openManufacturers(Context context) {
        context.startActivity(new Intent(context, ManufacturersActivity.class));
    }

    public static void openPro(Context context) {
        context.startActivity(new Intent(context, PROActivity.class));
    }

    public static void openProjects(Context context) {
        context.startActivity(new Intent(context, ProjectsActivity.class));
    }

    public static void openRegister(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    public static void openViewReview(Context context, SpeakerReview review) {
        Intent intent = new Intent(context, ViewReviewActivity.class);
        Bundle b = new Bundle();
        // The review is stored even if null; there is no presence check here.
        b.putSerializable("REVIEW_KEY", review);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    public static void openSettingsVarying(Context context) {
        context.startActivity(new Intent(context, SettingsVaryingActivity.class));
    }

    public static void openSharedProject(Context context, long iD) {
        Bundle b = new Bundle();
        b.putLong("ID_KEY", iD);
        Intent intent = new Intent(context, SharedProjectActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    public static void openSpeaker(Context context, long speakerId) {
        Intent intent = new Intent(context, SpeakerActivity.class);
        Bundle bundle = new Bundle();
        // Here "SPEAKER_KEY" holds a long id, unlike the Serializable Speaker or Driver stored
        // under the same name by the edit helpers.
        bundle.putLong("SPEAKER_KEY", speakerId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openSpeakers(Context context, long manufId, SpeakerFilter filter) {
        Intent intent = new Intent(context, SpeakersActivity.class);
        Bundle b = new Bundle();
        // The id goes in through putSerializable, so it is stored as a boxed Long under "Manuf".
        // The filter is added only when non-null.
        b.putSerializable("Manuf", manufId);

        if (filter != null) {
            b.putSerializable("FILTER_KEY", filter);
        }

        intent.putExtras(b);
        context.startActivity(intent);
    }

    public static void openSplash(Context context, int blockType) {
        Intent i = new Intent(context, SplashActivity.class);
        Bundle b = new Bundle();
        b.putInt("BLOCK_TYPE_KEY", blockType);
        i.putExtras(b);
        context.startActivity(i);
    }

}
