package androidx.databinding;

/**
 * The app's merged binder mapper, which DataBindingUtil looks up under this name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evvinex.android.DataBinderMapperImpl());
  }
}
