package androidx.databinding;

/**
 * DataBindingUtil instantiates this class by name; normally generated into every app. The app's
 * mapper brings in the adapters library's mapper through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Package-private, so only code in androidx.databinding can call this constructor
        // directly.
        addMapper(new app.databinding.DataBinderMapperImpl());
    }
}
