package androidx.databinding;

/** DataBindingUtil loads this class by name; it hands on to the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tellevik.tech.batterycare.LayoutDataBinderMapper());
    }
}
