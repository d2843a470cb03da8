package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. The data-binding compiler generates it per app; it
 * hands every layout lookup to the app's own mapper, which adds its dependencies in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alvolor.watchxpetandroid.DataBinderMapperImpl());
  }
}
