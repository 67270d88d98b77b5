/*
 * User roles keyed by numeric code, with AEUserRoleAdmin at 100 rather than the next number.
 */
package api.client;

import java.util.HashMap;
import java.util.Map;

public enum UserRole {
    AEUserRoleUnknown(-1),
    AEUserRoleBanned(0),
    AEUserRoleSimple(1),
    AEUserRoleModerator(2),
    AEUserRoleAdmin(100);

    private final Integer code;

    private static final Map<Integer, UserRole> BY_CODE = new HashMap<>(UserRole.values().length);
    static {
        for (UserRole s : UserRole.values()) {
            BY_CODE.put(s.code, s);
        }
    }

    private UserRole(int code) {
        this.code = code;
    }

    /**
     * Falls back to AEUserRoleUnknown for null or unknown codes, so fromCode(3) yields
     * AEUserRoleUnknown.
     */
    public static UserRole fromCode(Integer code) {
        UserRole res = BY_CODE.get(code);
        return res == null ? AEUserRoleUnknown : res;
    }
}
