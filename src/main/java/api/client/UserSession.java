/*
 * Process-wide singleton for the signed-in user. Login, sign-up and refresh requests go through
 * RestTask, and on success applyAuthToken and applyUserData copy the server's token and profile
 * into fields and storage. User id, token and last email live in shared preferences and
 * permissions in DataRepository. The member level is RSA-encrypted under an Android keystore key
 * and restored on construction. authStore and dataStore are filled through UserSessionBinder and
 * must be set before applyAuthToken or clearSession run, while the edit checks read the cached
 * role and permissions.
 */
package api.client;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import app.model2.EntityPermission;
import app.billing.SyncController;
import app.billing.SessionStore;

import com.google.android.gms.ads.AdRequest;
import com.ralderia.app.App;
import com.ralderia.classes.ListReader;
import com.ralderia.classes.MapReader;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

public class UserSession {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static UserSession instance;

    /**
     * Receives the token in applyAuthToken; it is assigned only through UserSessionBinder.
     */
    SessionStore authStore;
    /**
     * Asked to sync everything when the session is cleared.
     */
    SyncController dataStore;

    /**
     * Holds the subscription started by clearSession's sync.
     */
    CompositeDisposable requestQueue = new CompositeDisposable();


    private String email = "";
    private UserRole role = UserRole.AEUserRoleUnknown;
    private String nickName = "";
    /**
     * Cached edit permissions, never null after construction; they are reloaded from
     * DataRepository whenever applyUserData saves new ones.
     */
    private List<EntityPermission> permissions;
    /**
     * Indexed by RegisterSource.getValue(), so its order must match those codes; a code past the
     * end throws.
     */
    private static String[] sourceNames = new String[] {
            "",
            "vk",
            "facebook"
    };
    private boolean hasDonated = false;

    private Integer memberLevel = 0;
    private Integer manufAddCount = 0;
    private Integer manufEditCount = 0;
    private Integer speakerAddCount = 0;
    private Integer speakerEditCount = 0;
    private Integer pointsCount = 0;
    private int eligiblePro = 0;

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized UserSession getInstance() {
        if(instance == null) {
            instance = new UserSession();
        }

        return instance;
    }


    /**
     * Restores the encrypted member level and the stored permissions, so these two survive
     * restarts; the other profile fields stay empty until a login or refreshUser fills them.
     */
    private UserSession() {
        memberLevel = loadMemberLevel();

        loadPermissions();

    }

    // The member level is kept RSA-encrypted with a key from the Android keystore
    private int loadMemberLevel() {
        // Returns 0 below API 18, when nothing is stored, when the key entry is missing, or when
        // decryption or parsing throws.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            String base64String = App.getInstance().getPreferences().getString("_hp2_id.3538148622", "");
            if(!base64String.isEmpty()) {
                try {
                    KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
                    ks.load(null);


                    // Decrypts with the private half of the key pair that saveMemberLevel creates
                    // under the same alias.
                    KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) ks.getEntry("_hp2_id.3538148622", null);
                    if (privateKeyEntry == null) return 0;

                    Cipher input = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    input.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

                    CipherInputStream cipherInputStream = new CipherInputStream(
                        new ByteArrayInputStream(Base64.decode(base64String, Base64.DEFAULT)), input);
                    // The decrypted length is not known in advance, so bytes are collected one at
                    // a time and then copied into an array.
                    ArrayList<Byte> values = new ArrayList<>();
                    int nextByte;
                    while ((nextByte = cipherInputStream.read()) != -1) {
                        values.add((byte)nextByte);
                    }

                    byte[] bytes = new byte[values.size()];
                    for(int i = 0; i < bytes.length; i++) {
                        bytes[i] = values.get(i).byteValue();
                    }

                    String finalText = new String(bytes, 0, bytes.length, "UTF-8");
                    // saveMemberLevel stores text such as member_level_3, and stripping the prefix
                    // leaves 3 for parseInt.
                    finalText = finalText.replace("member_level_","");
                    return Integer.parseInt(finalText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    private void loadPermissions() {
        // The stored list is assigned unchecked; a missing entry gives an empty list, so the
        // permission loops need no null check.
        List list = DataRepository.getInstance().readPreference("USER_PERM_DATA_KEY", List.class);
        if (list == null) {
            permissions = new ArrayList<>();
        } else {
            permissions = list;
        }
    }

    /**
     * Only writes the converted list to DataRepository; the permissions field changes when
     * loadPermissions runs after it.
     */
    private void savePermissions(ListReader list) {
        ArrayList<EntityPermission> items = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map = list.getMap(i);
            items.add(new EntityPermission(map));
        }

        DataRepository.getInstance().writePreference("USER_PERM_DATA_KEY", items);
    }

    /**
     * commit writes synchronously, so getUserId reads the new value at once.
     */
    private void saveUserId(Long value) {
        SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
        editor.putLong("UserID", value).commit();
    }

    private void saveLastEmail(String value) {
        SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
        editor.putString("UserLastEmail", value).commit();
    }

    /**
     * isLoggedIn depends only on this stored token.
     */
    private void saveToken(String value) {
        SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
        editor.putString("UserToken", value).commit();
    }


    public UserRole getRole() {
        return role;
    }

    public Integer getSpeakerAddCount() {
        return speakerAddCount;
    }

    public Integer getSpeakerEditCount() {
        return speakerEditCount;
    }

    public Integer getPointsCount() {
        return pointsCount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Sends a log-in request with the device token. The email is saved before the request, even if
     * the request later fails. On success the response's token and user maps are applied, and the
     * callback always runs with the error, which is null on success.
     */
    public void register(String email, String password, final ResultCallbackVoid callback) {
        if(email != null && email.length() > 0) {
            saveLastEmail(email);
        }

        new RestTask(DataRepository.getInstance().getSiteUrl()).logIn(email, password,
            App.getInstance().getPreferences().getString("DEVICE_TOKEN_KEY", ""),new MapResultHandler() {
            @Override
            public void onResult(HashMap<String, Object> data, ApiError error) {
                if(error == null) {
                    MapReader mapless = new MapReader(data);

                    applyAuthToken(new MapReader(mapless.getMap("token")));
                    applyUserData(new MapReader(mapless.getMap("user")));
                }

                callback.onComplete(error);
            }
        });
    }

    /**
     * Sends password as the new nickname through updateNickname and, on success, stores it in
     * nickName before calling back.
     */
    public void changePassword(final String password, final ResultCallbackVoid callback) {
        WeakReference<UserSession> ctxt = new WeakReference<>(this);
        new RestTask(DataRepository.getInstance().getSiteUrl()).updateNickname(getUserId(), getToken(), password, error -> {
            if(error == null) {
                ctxt.get().setNickName(password);
            }
            callback.onComplete(error);
        });
    }

    /**
     * Without a token the callback is still delivered asynchronously on the main thread with no
     * error, so callers see the same timing either way.
     */
    public void refreshUser(ResultCallbackVoid callback) {
        if(getToken().length() == 0) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(null);
                }
            });
            return;
        }

        new RestTask(DataRepository.getInstance().getSiteUrl()).getUser(getUserId(), getToken(), new MapResultHandler() {
            @Override
            public void onResult(HashMap<String, Object> data, ApiError error) {
                if(error == null) {
                    applyUserData(new MapReader(data));
                }

                callback.onComplete(error);
            }
        });

        // Sent alongside getUser without waiting for it, and its result is ignored.
        new RestTask(DataRepository.getInstance().getSiteUrl())
            .markUserComeIn(getToken(), error -> {});
    }

    /**
     * 0 when no user has been saved.
     */
    public Long getUserId() {
        return App.getInstance().getPreferences().getLong("UserID", 0);
    }

    public String getLastEmail() {
        return App.getInstance().getPreferences().getString("UserLastEmail", "");
    }

    public String getToken() {
        return App.getInstance().getPreferences().getString("UserToken", "");
    }

    /**
     * Only checks that a token is stored; it is not validated with the server.
     */
    public boolean isLoggedIn() {
        return (getToken().length() > 0);
    }

    /**
     * The token goes both to preferences and to authStore, which must already be bound.
     */
    public void applyAuthToken(MapReader response) {
        saveToken(response.getString("token"));
        authStore.setToken(response.getString("token"));
    }

    /**
     * memberLevel is re-encrypted to storage, which also creates the key pair on first use.
     */
    public void applyUserData(MapReader userData) {
        saveUserId(userData.getLong("id"));

        email = userData.getString("email");
        nickName = userData.getString("nickName");

        role = UserRole.fromCode(userData.getInt("role"));

        // Saves and then reloads, so the field holds the list as DataRepository returns it.
        savePermissions(new ListReader(userData.getList("permissions")));
        loadPermissions();

        speakerAddCount = userData.getInt("speakerAddCnt");
        speakerEditCount = userData.getInt("speakerEditCnt");
        manufAddCount = userData.getInt("manufAddCnt");
        manufEditCount = userData.getInt("manufEditCnt");
        pointsCount = userData.getInt("pointsCount");
        eligiblePro = userData.getInt("eligiblePro");
        hasDonated = userData.getBoolean("hasDonate");
        saveMemberLevel(userData.getInt("memberLevel"));
    }

    /**
     * Registers the stored device token for the signed-in user; the response data is ignored and
     * only the error is passed on. Without a token it behaves like the early path of refreshUser.
     */
    public void fetchUserInfo(final ResultCallbackVoid callback) {
        if(getToken().length() == 0) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(null);
                }
            });
            return;
        }

        new RestTask(DataRepository.getInstance().getSiteUrl()).registerDevice(getToken(), App.getInstance().getPreferences().getString("DEVICE_TOKEN_KEY", ""), new MapResultHandler() {
            @Override
            public void onResult(HashMap<String, Object> data, ApiError error) {
                callback.onComplete(error);
            }
        });
    }


    /**
     * Works like register but calls signUp, using the provider name looked up from source, which
     * must not be null.
     */
    public void signUpWithSocial(String email, String password, RegisterSource source, String token, ResultCallbackVoid callback) {
        if(email != null && email.length() > 0) {
            saveLastEmail(email);
        }

        new RestTask(DataRepository.getInstance().getSiteUrl()).signUp(email, password, sourceNames[source.getValue()], token,
            App.getInstance().getPreferences().getString("DEVICE_TOKEN_KEY", ""), new MapResultHandler() {
            @Override
            public void onResult(HashMap<String, Object> data, ApiError error) {
                if(error == null) {
                    MapReader mapless = new MapReader(data);

                    applyAuthToken(new MapReader(mapless.getMap("token")));
                    applyUserData(new MapReader(mapless.getMap("user")));
                }

                callback.onComplete(error);
            }
        });
    }

    /**
     * Clears the stored id and token and the in-memory profile, then overwrites the encrypted
     * member level with 0 rather than deleting it. It also starts a full sync through dataStore,
     * and both the success and error results of that sync are ignored.
     */
    public void clearSession() {
        saveUserId(0L);
        saveToken("");

        email = "";
        role = UserRole.AEUserRoleUnknown;
        nickName = "";
        hasDonated = false;

        memberLevel = 0;
        manufAddCount = 0;
        manufEditCount = 0;
        speakerAddCount = 0;
        speakerEditCount = 0;
        pointsCount = 0;
        eligiblePro = 0;
        saveMemberLevel(0);

        requestQueue.add(dataStore.syncAll().subscribe((res) -> {

        }, (res) -> {

        }));
    }

    public void onAdEvent(AdRequest.Builder event) {

    }

    /**
     * Updates the in-memory level on every API level but persists it only from API 18. On first
     * use it creates an RSA key pair under the alias, with a three-year certificate before API 23
     * and PKCS1 encryption padding from API 23 on. Any failure is printed, and the previously
     * stored value is kept.
     */
    @TargetApi(18)
    public void saveMemberLevel(int val) {
        memberLevel = val;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
                ks.load(null);
                if (!ks.containsAlias("_hp2_id.3538148622")) {
                    KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        Calendar start = Calendar.getInstance();
                        Calendar end = Calendar.getInstance();
                        end.add(Calendar.YEAR, 3);
                        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(App.getInstance().getBaseContext())
                                .setAlias("_hp2_id.3538148622")
                                .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                                .setSerialNumber(BigInteger.ONE)
                                .setStartDate(start.getTime())
                                .setEndDate(end.getTime())
                                .build();
                        kpg.initialize(spec);
                    } else {
                        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("_hp2_id.3538148622", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                .setDigests(KeyProperties.DIGEST_SHA256)
                                .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PSS)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                                .build();
                        kpg.initialize(spec);
                    }
                    kpg.generateKeyPair();
                }
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) ks.getEntry("_hp2_id.3538148622", null);

                Cipher input = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                // Encrypts with the certificate's public key, so loadMemberLevel can decrypt with
                // the matching private key.
                input.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                CipherOutputStream cipherOutputStream = new CipherOutputStream(
                        outputStream, input);
                cipherOutputStream.write(String.format(Locale.US, "member_level_%d", val).getBytes("UTF-8"));
                // Closing finishes the cipher and flushes its output; reading outputStream before
                // this would give incomplete ciphertext.
                cipherOutputStream.close();

                SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
                editor.putString("_hp2_id.3538148622", Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Admins and moderators may edit any manufacturer. Other users need a ManufacturerEdit
     * permission whose entity id is 0, which matches every manufacturer, or equals id.
     */
    public boolean canEditManufacturer(long id) {
        if(getRole() == UserRole.AEUserRoleAdmin
            || getRole() == UserRole.AEUserRoleModerator
            ) return true;

        boolean hasPerm = false;
        for(EntityPermission perm : permissions) {
            if(perm.getEntityType() == EntityPermission.EditType.ManufacturerEdit.getCode()
                && (perm.getEntityId() == 0 || perm.getEntityId() == id)) {
                hasPerm = true;
                break;
            }
        }

        return hasPerm;
    }

    /**
     * Besides the admin and moderator roles, a ManufacturerEdit permission for mf_id, or with id
     * 0, covers every speaker of that manufacturer. A SpeakerEdit permission must name the
     * speaker's exact id, and the loop stops at the first match.
     */
    public boolean canEditSpeaker(long id, long mf_id) {
        if(getRole() == UserRole.AEUserRoleAdmin
            || getRole() == UserRole.AEUserRoleModerator
            ) return true;

        boolean hasPerm = false;
        for(EntityPermission perm : permissions) {
            switch (EntityPermission.EditType.fromCode(perm.getEntityType())) {
                case ManufacturerEdit:
                    if(perm.getEntityId() == 0 || perm.getEntityId() == mf_id) {
                        hasPerm = true;
                    }
                    break;
                case SpeakerEdit:
                    if(perm.getEntityId() == id) {
                        hasPerm = true;
                    }
                    break;
            }
            if(hasPerm) break;
        }

        return hasPerm;
    }


    public Integer getManufAddCount() {
        return manufAddCount;
    }

    public Integer getManufEditCount() {
        return manufEditCount;
    }

    /**
     * The in-memory level, loaded at construction and updated by saveMemberLevel.
     */
    public Integer getMemberLevelValue() {
        return memberLevel;
    }
}
