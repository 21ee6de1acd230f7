package androidx.databinding;

/**
 * DataBindingUtil does {@code new androidx.databinding.DataBinderMapperImpl()}; the
 * databinding-runtime AAR does not ship this class (the data-binding compiler generates it in the
 * app). It merges the mappers of all modules that have data-binding layouts: only the door plate
 * app's (appbaselibrary's layouts are view bindings).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gartanix.viidoorplate.DataBinderMapperImpl());
  }
}
