/*
 * Holds one permission entry: id, entity type, entity id and permission value, read once from a
 * raw map through a MapReader and exposed read-only. EditType turns integer codes into named edit
 * kinds and falls back to Unknown for codes it does not list.
 */
package app.model2;

import com.ralderia.classes.MapReader;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EntityPermission implements Serializable {

	private final long id;
	private final int entityType;
	private final long entityId;
	private final int permission;

	public EntityPermission(Map<String, Object> map) {
		MapReader reader = new MapReader(map);
		id = reader.getLong("id");
		entityType = reader.getInt("entityType");
		entityId = reader.getLong("entityId");
		permission = reader.getInt("permission");
	}

	public int getEntityType() {
		return entityType;
	}

	public enum EditType {
		Unknown(-1),
		SpeakerEdit(1),
		SpeakerSuggestEdit(2),
		ManufacturerEdit(3),
		ManufacturerSuggestEdit(4);

		private static final Map<Integer, EditType> codeMap = new HashMap<>(values().length);

		static {
			for (EditType type: EditType.values()) {
				codeMap.put(type.getCode(), type);
			}
		}

		/**
		 * For example, 3 gives ManufacturerEdit, while 0 or any other unlisted code gives Unknown,
		 * so the result is never null.
		 */
		public static EditType fromCode(int code) {
			EditType type = codeMap.get(code);
			return type == null ? Unknown : type;
		}

		private final int code;

		EditType(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}
	}

	public long getEntityId() {
		return entityId;
	}

}
