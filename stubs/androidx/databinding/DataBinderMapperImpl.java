// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding build step writes for an
// app (the runtime, not served by any registry here, looks it up under this name): it reaches the app's
// mapper, com.ralderia.app.DataBinderMapperImpl. That mapper is found by name so that the runtime builds
// before all of the app's binding classes do.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.ralderia.app.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's binder mapper cannot be made", e);
        }
    }
}
