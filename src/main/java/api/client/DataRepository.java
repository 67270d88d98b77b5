/*
 * Acts as the process-wide data layer: each network method builds a fresh RestTask on the current
 * siteUrl, turns the returned maps into model objects through MapReader, and hands the result and
 * an ApiError to the caller's callback, treating a null error as success. Local state lives in
 * SharedPreferences, either as plain values or as Java-serialized, Base64-encoded objects written
 * by writePreference and read back by readPreference. That state covers the recently used
 * speakers, the speakers queued by addToWaitReview with the timer behind shouldShowReviewPrompt,
 * and the country and genre dictionaries with their update stamps. The in-memory dictionary lists
 * are rebuilt from preferences by loadCountries and loadGenres, and cloudSync must be assigned
 * before any speaker is recorded as recently used.
 */
package api.client;

import android.content.SharedPreferences;
import android.util.Base64;

import app.billing.ProjectDataSource;
import app.model2.Country;
import app.model2.Driver;
import app.model2.Manufacturer;
import app.model2.ManufacturerEdit;
import app.model2.NamedOption;
import app.model2.Speaker;
import app.model2.SpeakerReview;

import com.ralderia.app.App;
import com.ralderia.app.R;
import com.ralderia.classes.MapReader;
import com.ralderia.classes.TextHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataRepository {
    /**
     * Display names resolved once from App string resources in the constructor; later locale
     * changes do not update them.
     */
    private List<String> categories;
    /**
     * Starts empty; loadGenres replaces it with the map read from preferences, keyed by
     * NamedOption id.
     */
    private HashMap<String, NamedOption> genresById;
    private List<NamedOption> genres;
    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls still build a
     * single instance.
     */
    private static DataRepository instance;

    /**
     * Assigned from outside this class; recordRecentlyUsed calls it unconditionally, so it must be
     * set before selectSpeaker or recordRecentlyUsed runs.
     */
    public ProjectDataSource cloudSync;

    /**
     * Dictionaries start as empty collections so their getters return empty lists or maps before
     * anything is loaded; reading strings here requires App.getInstance() to be ready when
     * getInstance is first called.
     */
    private DataRepository() {
        this.genres = new ArrayList<>();
        this.genresById = new HashMap<>();
        this.categories = null;
        this.categories = Arrays.asList(new String[]{App.getInstance().getString(R.string.car_audio), App.getInstance().getString(R.string.subwoofers), App.getInstance().getString(R.string.speakers), App.getInstance().getString(R.string.amplifiers), App.getInstance().getString(R.string.car_stereo), App.getInstance().getString(R.string.home_audio), App.getInstance().getString(R.string.home_stereo)});
        this.countries = new ArrayList<>();
        this.countriesById = new HashMap<>();
    }

    /**
     * Indexed by SortField.getValue() and SortOrder.getValue() in searchSuggestions, so those
     * values must stay within 0 to 2 and 0 to 1; for example values 1 and 1 send "view" and
     * "desc".
     */
    private static String sortFields[] = new String[]{"name", "view", "dateAdd"};
    private static String sortOrders[] = new String[]{"asc", "desc"};

    /**
     * Linear search by id using equals, so each stored Driver needs a non-null id; returns -1 for
     * a null list or when nothing matches.
     */
    private int indexOfSpeakerId(List<Driver> list, Long id) {
        if (list != null) {
            for (int i = 0; i < list.size(); ++i) {
                if (list.get(i).getId().equals(id)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private int indexOfSpeaker(List<Driver> list, Driver speaker) {
        return indexOfSpeakerId(list, speaker.getId());
    }
    public static synchronized DataRepository getInstance() {
        if (instance == null) {
            instance = new DataRepository();
        }
        return instance;
    }

    public List<String> getCategories() {
        return categories;
    }

    /**
     * On error the callback receives a null list rather than an empty one; on success every
     * returned map becomes a Manufacturer in the order the server sent them.
     */
    public void searchSuggestions(String query, Integer page, Integer limit, SortField sortField, SortOrder sortOrder, final ListResultHandler<Manufacturer> callback) {
        RestTask restTask = new RestTask(siteUrl);
        restTask.searchManufacturers(query, page, limit, sortFields[sortField.getValue()], sortOrders[sortOrder.getValue()], new ListResultHandler<HashMap<String, Object>>() {
            @Override
            public void onResult(List<HashMap<String, Object>> result, ApiError error) {
                List<Manufacturer> sugs = null;
                if (error == null) {
                    sugs = new ArrayList<>(result.size());
                    for (HashMap<String, Object> sug: result) {
                        sugs.add(new Manufacturer(new MapReader(sug)));
                    }
                }
                callback.onResult(sugs, error);
            }
        });
    }

    /**
     * A successful update restarts the timer through resetReviewTime, so shouldShowReviewPrompt
     * stays false for at least another seven days.
     */
    public void confirmReview(SpeakerReview review, ResultCallbackVoid callback) {
        RestTask restTask = new RestTask(this.siteUrl);
        restTask.updateReview(review, UserSession.getInstance().getToken(), new ResultCallbackVoid() {
            @Override
            public void onComplete(ApiError error) {
                if (error == null) {
                    DataRepository.this.resetReviewTime();
                }
                callback.onComplete(error);
            }
        });
    }

    /**
     * Sends the speaker through RestTask.saveSpeaker with the session token and parses the
     * response map as a Driver, or passes null with the error.
     */
    public void fetchSpeakerDetail(Speaker speaker, final ResultHandler<Driver> callback) {
        RestTask restTask = new RestTask(this.siteUrl);
        restTask.saveSpeaker(speaker, UserSession.getInstance().getToken(), new MapResultHandler() {
            @Override
            public void onResult(HashMap<String, Object> result, ApiError error) {
                Driver res = null;
                if (error == null) {
                    res = new Driver(new MapReader(result));
                }
                callback.onResult(res, error);
            }
        });
    }

    /**
     * Never returns null: a missing or unreadable entry gives a new empty list, and a returned
     * list is a deserialized copy, so changes to it are lost unless passed to writePreference.
     */
    public List<Driver> getRecentlySpeakers() {
        List<Driver> res = readPreference("SPEAKERS_RECENTLY_USED", List.class);
        return res == null ? new ArrayList<Driver>() : res;
    }

    /**
     * Posts the edit through saveManufacturer and parses the response map as a Manufacturer; the
     * result is null on error.
     */
    public void fetchSuggestion(ManufacturerEdit manufacturer, final ResultHandler<Manufacturer> callback) {
        RestTask restTask = new RestTask(this.siteUrl);
        restTask.saveManufacturer(manufacturer, UserSession.getInstance().getToken(), new MapResultHandler() {
            @Override
            public void onResult(HashMap<String, Object> result, ApiError error) {
                Manufacturer r = null;
                if (error == null) {
                    r = new Manufacturer(new MapReader(result));
                }
                callback.onResult(r, error);
            }
        });
    }

    public static enum UrlTarget {
        SubCalc,
        Manufs,
        Speakers
    }
    /**
     * The server address, one setting for both REST stacks (RestTask and the Retrofit clients, whose
     * base URL is this plus "/api/"). Runs and tests point it at another server with setSiteUrl
     * before the clients are built.
     */
    private static String siteUrl = "https://site.example";
    /** Base of the video-config requests (VimeoApi), a setting like siteUrl. */
    private static String videoUrl = "https://player.vimeo.com/";

    /**
     * Affects only later calls, since every method here reads siteUrl at the moment it constructs
     * its RestTask.
     */
    public static void setSiteUrl(String url) {
        siteUrl = url;
    }

    public static void setVideoUrl(String url) {
        videoUrl = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Same empty-list fallback as getRecentlySpeakers, read from the list maintained by
     * addToWaitReview and removeWaitReviewSpeaker.
     */
    public List<Driver> getWaitReviewSpeakers() {
        List<Driver> waits = readPreference("SPEAKERS_WAIT_REVIEW", List.class);
        return waits == null ? new ArrayList<Driver>() : waits;
    }
    /**
     * True only when the waiting list is non-empty and a timestamp exists. Elapsed time is
     * truncated to whole days by integer division: a stamp 6.9 days old gives 6 and false, one 7.2
     * days old gives 7 and true.
     */
    public boolean shouldShowReviewPrompt() {
        List<Driver> waits = getWaitReviewSpeakers();
        if (waits.isEmpty()) {
            return false;
        }

        SharedPreferences settings = App.getInstance().getPreferences();
        long time = settings.getLong("SPEAKERS_WAIT_REVIEW_TIME", -1);
        if (time == -1) {
            return false;
        }
        System.out.println("DAYS AFTER LAST REVIEW SHOW - " + ((new Date().getTime() - time) / (24 * 60 * 60 * 1000)));
        return ((new Date().getTime() - time) / (24 * 60 * 60 * 1000)) >= 7;
    }


    public String getSiteUrl() {
        return siteUrl;
    }

    /**
     * compareTo equal to zero means the same constant. Manufs with a null val gives siteUrl +
     * "/manufacturers", while "42" gives siteUrl + "/manufacturers/42"; SubCalc ignores val.
     */
    public String buildUrl(UrlTarget targetPage, String val) {
        String url = null;
        if (UrlTarget.Manufs.compareTo(targetPage) == 0) {
            url = val == null ? siteUrl + "/manufacturers" : siteUrl + "/manufacturers/" + val;
        } else if (UrlTarget.Speakers.compareTo(targetPage) == 0) {
            url = siteUrl + "/subwoofers/" + val;
        } else if (UrlTarget.SubCalc.compareTo(targetPage) == 0) {
            url = siteUrl + "/about";
        }

        return url;
    }
    /**
     * Each link getter returns an empty string when its key has never been stored.
     */
    public String getFacebookLink() {
        SharedPreferences settings = App.getInstance().getPreferences();
        return settings.getString("FB_LINK_KEY", "");
    }
    public String getVkLink() {
        SharedPreferences settings = App.getInstance().getPreferences();
        return settings.getString("VK_LINK_KEY", "");
    }
    public String getSiteLink() {
        SharedPreferences settings = App.getInstance().getPreferences();
        return settings.getString("SITE_LINK_KEY", "");
    }
    public String getPrivacyLink(String src) {
        return TextHelper.formatUs("%s/privacy", getSiteLink(), src);
    }
    /**
     * Stores the current time in milliseconds as the start of the seven-day wait checked by
     * shouldShowReviewPrompt; commit writes synchronously, so the stamp is saved before the method
     * returns.
     */
    public void resetReviewTime() {
        SharedPreferences settings = App.getInstance().getPreferences();
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong("SPEAKERS_WAIT_REVIEW_TIME", new Date().getTime());
        editor.commit();
        System.out.println("RESET REVIEW TIME");
    }
    /**
     * Only speakers whose getUserRating() is 0 are queued. When the list is empty the timer
     * restarts first, so the prompt can appear no sooner than seven days after the first queued
     * speaker; a speaker whose id is already queued is not added again and nothing is written.
     */
    public void addToWaitReview(Driver speaker) {
        if (speaker.getUserRating() != 0) {
            return;
        }

        List<Driver> waits = readPreference("SPEAKERS_WAIT_REVIEW", List.class);
        if (waits == null) {
            waits = new ArrayList<>();
        }

        if (waits.isEmpty()) {
            resetReviewTime();
        }

        int index = indexOfSpeaker(waits, speaker);
        if (index == -1) {
            waits.add(speaker);
            writePreference("SPEAKERS_WAIT_REVIEW", waits);
        }
    }
    /**
     * After loadCountries, the list is sorted by readable name with Country.UNKNOWN inserted at
     * index 0, and the map also holds UNKNOWN under its code.
     */
    private List<Country> countries;
    private HashMap<String, Country> countriesById;
    /**
     * Success restarts the timer but leaves the waiting list unchanged; only submitReview removes
     * a speaker from it.
     */
    public void sendRating(int rating, Long speakerId, ResultCallbackVoid callback) {
        RestTask restTask = new RestTask(siteUrl);
        restTask.rateSpeaker(rating, speakerId, UserSession.getInstance().getToken(), new ResultCallbackVoid() {
            @Override
            public void onComplete(ApiError error) {
                if (error == null) {
                    DataRepository.this.resetReviewTime();
                }
                callback.onComplete(error);
            }
        });
    }
    public void sendFeedback(int val, SpeakerReview speaker, ResultCallbackVoid callback) {

        RestTask restTask = new RestTask(siteUrl);
        restTask.rateReviewQuality(val, speaker, UserSession.getInstance().getToken(), new ResultCallbackVoid() {
            @Override
            public void onComplete(ApiError error) {
                callback.onComplete(error);
            }
        });
    }
    /**
     * Does nothing when no list is stored or the id is absent, and writes back only after an
     * actual removal.
     */
    public void removeWaitReviewSpeaker(Long id) {
        List<Driver> waits = readPreference("SPEAKERS_WAIT_REVIEW", List.class);
        if (waits == null) {
            return;
        }

        int index = indexOfSpeakerId(waits, id);
        if (index != -1) {
            waits.remove(index);
            writePreference("SPEAKERS_WAIT_REVIEW", waits);
        }
    }

    /**
     * The local history and waiting list are updated before the request is sent, so they change
     * even if the server call fails.
     */
    public void selectSpeaker(Driver speaker, ResultCallbackVoid callback) {
        recordRecentlyUsed(speaker);
        addToWaitReview(speaker);

        RestTask restTask = new RestTask(siteUrl);
        restTask.chooseSpeaker(speaker, UserSession.getInstance().getToken(), new ResultCallbackVoid() {
            @Override
            public void onComplete(ApiError error) {
                callback.onComplete(error);
            }
        });
    }
    /**
     * Keeps most-recent-first order with no size limit: with [A, B, C], selecting C gives [C, A,
     * B], and a new D then gives [D, C, A, B]. The list is written to preferences before cloudSync
     * receives it.
     */
    public void recordRecentlyUsed(Driver speaker) {
        List<Driver> recentSpeakers = readPreference("SPEAKERS_RECENTLY_USED", List.class);
        if (recentSpeakers == null) {
            recentSpeakers = new ArrayList<>();
        }

        int index = indexOfSpeaker(recentSpeakers, speaker);
        if (index != -1) {
            recentSpeakers.remove(index);
            recentSpeakers.add(0, speaker);
        } else {
            recentSpeakers.add(0, speaker);
        }

        writePreference("SPEAKERS_RECENTLY_USED", recentSpeakers);
        this.cloudSync.syncRecentlyUsed(recentSpeakers);
    }
    /**
     * On success the speaker named by the submitted item leaves the waiting list and the timer
     * restarts; on failure local state is untouched.
     */
    public void submitReview(final SpeakerReview review, final ResultCallbackVoid callback) {
        RestTask restTask = new RestTask(siteUrl);
        restTask.addReview(review, UserSession.getInstance().getToken(), new ResultCallbackVoid() {
            @Override
            public void onComplete(ApiError error) {
                if (error == null) {
                    removeWaitReviewSpeaker(review.getSpeakerId());
                    resetReviewTime();
                }
                callback.onComplete(error);
            }
        });
    }

    /**
     * Fills the in-memory dictionaries from preferences first so the getters have data at once,
     * then refreshes genres and countries from the server; the callback fires once, with the genre
     * error or else the country result.
     */
    public void loadAllDictionaries(final ResultCallbackVoid callback) {
        loadCountries();
        loadGenres();
        loadGenresFromServer(new ResultCallbackVoid() {
            @Override
            public void onComplete(ApiError error) {
                callback.onComplete(error);
            }
        });
    }
    /**
     * Does nothing when no map is stored, keeping the previous lists. The deserialized map itself
     * becomes countriesById, so the UNKNOWN entry added here lives only in memory and is not
     * written back.
     */
    public void loadCountries() {
        HashMap<String, Country> countries = readPreference("COUNTRIES_DATA_KEY", HashMap.class);
        if (countries != null) {
            countriesById = countries;
            this.countries = new ArrayList<Country>(countries.size());
            for (Country b: countries.values()) {
                this.countries.add(b);
            }
            Collections.sort(this.countries, new Comparator<Country>() {
                @Override
                public int compare(Country country, Country country2) {
                    return country.getReadableName().compareTo(country2.getReadableName());
                }
            });

            this.countries.add(0, Country.UNKNOWN);
            countriesById.put(Country.UNKNOWN.getCode(), Country.UNKNOWN);
        }
    }

    /**
     * Incremental refresh: the stored stamp, 0 on first run so the Date is the epoch, is passed to
     * getCountries, returned countries overwrite stored ones with the same code, and the version
     * from the callback becomes the new stamp. On error neither the stored map nor the stamp
     * changes.
     */
    public void loadCountriesFromServer(final ResultCallbackVoid callback) {
        SharedPreferences prefs = App.getInstance().getPreferences();
        long last = prefs.getLong("COUNTRIES_UPDATE_DATE_0_KEY_", 0);
        RestTask restTask = new RestTask(siteUrl);
        Date date = new Date(last);
        restTask.getCountries(date, new ListCallback<Map>() {
            @Override
            public void onResult(long last, List<Map> result, ApiError error) {
                if (error == null) {
                    HashMap<String, Country> countries = readPreference("COUNTRIES_DATA_KEY", HashMap.class);
                    if (countries == null) {
                        countries = new HashMap<>();
                    }

                    for (Map man : result) {
                        Country b = new Country(new MapReader(man));
                        countries.put(b.getCode(), b);
                    }
                    writePreference("COUNTRIES_DATA_KEY", countries);
                    SharedPreferences prefs = App.getInstance().getPreferences();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong("COUNTRIES_UPDATE_DATE_0_KEY_", last);
                    editor.commit();
                    loadCountries();
                }
                callback.onComplete(error);
            }
        });
    }
    /**
     * A missing key decodes to no bytes and so gives null; bad Base64 or an object that fails to
     * deserialize is logged and also gives null. The cast runs outside the try, so a stored object
     * of another type throws ClassCastException to the caller.
     */
    public <T> T readPreference(String key, Class<T> c) {
        Object result = null;
        try {
            SharedPreferences prefs = App.getInstance().getPreferences();

            String authData = prefs.getString(key, "");
            byte[] bytes = Base64.decode(authData, Base64.DEFAULT);
            if (bytes.length > 0) {
                ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
                ObjectInputStream in = new ObjectInputStream(bis);
                result = in.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c.cast(result);
    }
    /**
     * Mirrors loadCountries, sorting by readable name but adding no placeholder entry; with
     * nothing stored the old lists stay.
     */
    public void loadGenres() {
        HashMap<String, NamedOption> options = readPreference("GENRES_DATA_KEY", HashMap.class);

        if (options != null) {
            genresById = options;
            genres = new ArrayList<>(options.size());
            for (NamedOption b: options.values()) {
                genres.add(b);
            }
            Collections.sort(genres, new Comparator<NamedOption>() {
                @Override
                public int compare(NamedOption country, NamedOption country2) {
                    return country.getReadableName().compareTo(country2.getReadableName());
                }
            });
        }
    }

    /**
     * Sends the edit through saveManufacturerSuggestion and parses the response as a
     * ManufacturerEdit, or passes null with the error.
     */
    public void submitSuggestion(ManufacturerEdit speaker, final ResultHandler<ManufacturerEdit> callback) {
        RestTask restTask = new RestTask(siteUrl);
        restTask.saveManufacturerSuggestion(speaker, UserSession.getInstance().getToken(), new MapResultHandler() {
            @Override
            public void onResult(HashMap<String, Object> result, ApiError error) {
                ManufacturerEdit r = null;
                if (error == null) {
                    r = new ManufacturerEdit(new MapReader(result));
                }
                callback.onResult(r, error);
            }
        });
    }

    /**
     * Only the error reaches the caller; the response map is discarded.
     */
    public void requestPreview(Integer type, Long id, String text, ResultCallbackVoid callback) {
        RestTask task = new RestTask(siteUrl);
        task.requestPreview(type, id, text, UserSession.getInstance().getToken(), new MapResultHandler() {
            @Override
            public void onResult(HashMap<String, Object> stringObjectHashMap, ApiError error) {
                callback.onComplete(error);
            }
        });
    }

    /**
     * Pages through RestTask.getReviews for the given manufacturer id and parses each map as a
     * SpeakerReview; the list is null on error.
     */
    public void fetchSpeakersPage(Long manufId, int page, int limit, final ListResultHandler<SpeakerReview> callback) {
        new RestTask(siteUrl).getReviews(manufId, page, limit, new ListResultHandler<Map<String, Object>>() {
            @Override
            public void onResult(List<Map<String, Object>> maps, ApiError error) {
                List<SpeakerReview> sugs = null;
                if (error == null) {
                    sugs = new ArrayList<>(maps.size());
                    for (Map s : maps) {
                        sugs.add(new SpeakerReview(new MapReader(s)));
                    }
                }
                callback.onResult(sugs, error);
            }
        });
    }

    /**
     * Getters return the live fields, which loadGenres and loadCountries replace wholesale, so a
     * reference a caller keeps does not see later reloads.
     */
    public Map<String, NamedOption> getGenresById() {
        return genresById;
    }

    public List<NamedOption> getGenres() {
        return genres;
    }

    public Map<String, Country> getCountriesById() {
        return countriesById;
    }

    public List<Country> getCountries() {
        return countries;
    }

    /**
     * The object and everything it references must be serializable; any failure is logged and the
     * earlier stored value is kept.
     */
    public void writePreference(String key, Object object) {
        try {
            SharedPreferences prefs = App.getInstance().getPreferences();
            SharedPreferences.Editor editor = prefs.edit();

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);

            out.writeObject(object);

            out.flush();
            // Base64.DEFAULT may insert line breaks; readPreference decodes with the same flag.
            String data = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
            editor.putString(key, data);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setLikeDelay(int like_delay) {
        SharedPreferences settings = App.getInstance().getPreferences();
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("LIKE_DELAY_KEY", like_delay);
        editor.commit();
    }
    /**
     * Defaults to 15 until setLikeDelay stores a value.
     */
    public int getLikeDelay() {
        SharedPreferences settings = App.getInstance().getPreferences();
        return settings.getInt("LIKE_DELAY_KEY", 15);
    }

    /**
     * Unlike the other calls here, this one sends the session user id rather than the token, and
     * parses the reply as a SpeakerReview.
     */
    public void fetchSpeaker(Long id, final ResultHandler<SpeakerReview> callback) {
        RestTask fetchCell = new RestTask(siteUrl);
        fetchCell.getUserReview(id, UserSession.getInstance().getUserId(), new MapResultHandler() {
            @Override
            public void onResult(HashMap<String, Object> result, ApiError error) {
                SpeakerReview speaker = null;
                if (error == null) {
                    speaker = new SpeakerReview(new MapReader(result));
                }
                callback.onResult(speaker, error);
            }
        });
    }

    public void fetchUserProfile(Speaker speaker, final ResultHandler<Speaker> callback) {
        RestTask restTask = new RestTask(siteUrl);
        restTask.saveSpeakerSuggestion(speaker, UserSession.getInstance().getToken(), new MapResultHandler() {
            @Override
            public void onResult(HashMap<String, Object> result, ApiError error) {
                Speaker r = null;
                if (error == null) {
                    r = new Speaker(new MapReader(result));
                }
                callback.onResult(r, error);
            }
        });
    }

    /**
     * Goes through RestTask.downloadPreview without a session token and forwards only the error.
     */
    public void sendReport(String email, String comment, int speedLevel, int homeLevel, ResultCallbackVoid callback) {
        RestTask restTask = new RestTask(siteUrl);
        restTask.downloadPreview(email, comment, speedLevel, homeLevel, new ResultCallbackVoid() {
            @Override
            public void onComplete(ApiError error) {
                callback.onComplete(error);
            }
        });
    }

    /**
     * Same incremental scheme as loadCountriesFromServer, keyed by NamedOption id. Success chains
     * into the country refresh and reports its result; a genre error ends the chain at once, so
     * countries are not refreshed.
     */
    public void loadGenresFromServer(final ResultCallbackVoid callback) {
        SharedPreferences prefs = App.getInstance().getPreferences();
        long last = prefs.getLong("GENRES_UPDATE_DATE_0_KEY_", 0);
        RestTask restTask = new RestTask(siteUrl);
        Date date = new Date(last);
        restTask.getGenres(date, new ListCallback<Map>() {
            @Override
            public void onResult(long last, List<Map> maps, ApiError error) {
                if (error == null) {
                    HashMap<String, NamedOption> genres = readPreference("GENRES_DATA_KEY", HashMap.class);
                    if (genres == null) {
                        genres = new HashMap<>();
                    }

                    for (Map man : maps) {
                        NamedOption b = new NamedOption(new MapReader(man));
                        genres.put(b.getId(), b);
                    }
                    writePreference("GENRES_DATA_KEY", genres);
                    SharedPreferences prefs = App.getInstance().getPreferences();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong("GENRES_UPDATE_DATE_0_KEY_", last);
                    editor.commit();
                    loadGenres();

                    loadCountriesFromServer(new ResultCallbackVoid() {
                        @Override
                        public void onComplete(ApiError error) {
                            callback.onComplete(error);
                        }
                    });
                } else {
                    callback.onComplete(error);
                }
            }
        });
    }
}
