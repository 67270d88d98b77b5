/*
 * Holds a user's id, avatar, nick name and points count, read once from a MapReader row and
 * exposed through getters, with no setters.
 */
package app.model2;

import com.ralderia.classes.MapReader;

public class UserProfile {

    private long id;
    private String avatar;
    private String nickName;
    private long pointsCount;

    public UserProfile(MapReader mr) {
        id = mr.getLong("id");
        avatar = mr.getString("avatar");
        nickName = mr.getString("nickName");
        pointsCount = mr.getLong("pointsCount");
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public long getPointsCount() {
        return pointsCount;
    }
}
